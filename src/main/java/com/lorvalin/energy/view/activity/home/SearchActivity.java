/*
 * Runs a keyword news search from the keyboard's search action and lists the results with
 * HomeNewsAdapter. initView creates the presenter with this screen as its view, and initListener
 * then wires the list, the row clicks and the search action. loadNews shows a loading dialog and
 * asks for one page of results. The answer comes back to onStatus, which replaces both the held
 * list and the adapter's rows, and release dismisses the dialog.
 */
package com.lorvalin.energy.view.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.entity.NewsListEntity;
import com.lorvalin.energy.util.ActivityStarter;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.view.adapter.HomeNewsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches the home news (content/page type 1) for the typed text when the keyboard's search key
 * is pressed, and shows the results as the home list does. A row opens its details.
 */
public class SearchActivity extends BaseActivity implements StatusCallback {

    ImageView backIcon;
    TextView titleTv;
    EditText searchEt;
    RecyclerView newsListview;

    HomeNewsAdapter newsAdapter;
    /**
     * Replaced whole by each answer. A row click indexes into it, so a position always refers to
     * the item the adapter is showing.
     */
    List<NewsListEntity.ItemsBean> news = new ArrayList<>();
    /**
     * A new dialog is made for each search and only the latest is kept; release or onDestroy
     * dismisses it.
     */
    LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        backIcon = findViewById(R.id.back_icon);
        titleTv = findViewById(R.id.title_tv);
        searchEt = findViewById(R.id.search_et);
        newsListview = findViewById(R.id.news_listview);
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    protected void initListener() {
        titleTv.setText("搜索");
        backIcon.setOnClickListener(v -> finish());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        newsListview.setLayoutManager(layoutManager);
        newsAdapter = new HomeNewsAdapter(this);
        newsListview.setAdapter(newsAdapter);
        // Results carry no header item, so only content rows are clicked.
        newsAdapter.setOnHeaderClickListener(new HomeNewsAdapter.OnHeaderClickListener() {
            @Override
            public void onContentItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", news.get(position).getId());
                ActivityStarter.startActivity(SearchActivity.this, NewsDetailsActivity.class, bundle);
            }

            @Override
            public void onFirstItemClick() {

            }

            @Override
            public void onSecondItemClick() {

            }

            @Override
            public void onThirdItemClick() {

            }
        });
        // Only the keyboard's search action starts a query, and returning true consumes it. Other
        // actions return false and keep their default handling.
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadNews();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * The keys HomeFragment sends, plus the search text under "text".
     */
    public void loadNews() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        map.put("type", 1);
        // Spaces at either end are cut; an empty box is still sent, as an empty text.
        map.put("text", searchEt.getText().toString().trim());
        // Always page 1 with 20 items, so at most the first 20 matches are shown. Tag 1 is the
        // only request this screen sends.
        presenter.getNewsList(map, 1);
    }

    @Override
    public void onStatus(String result, int tag) {
        // The parsed items replace the earlier results rather than being added to them.
        news = JSON.parseObject(result, NewsListEntity.class).getItems();
        newsAdapter.setItems(news);
        // With no matches the list is emptied and a toast says so.
        if (news.size() == 0) {
            ToastUtil.showInfo("暂无相关数据");
        }
    }

    @Override
    public void release() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity
        // that owns it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
