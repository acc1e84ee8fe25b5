/*
 * Lists company news. initData shows a loading dialog and asks ApiPresenter for the first page of
 * type "5" items, and onStatus parses the JSON reply into NewsListEntity items and hands them to
 * the adapter. Tapping a row passes that item's id to NewsDetailsActivity. The dialog is closed
 * through release, or else in onDestroy.
 */
package com.lorvalin.energy.view.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lorvalin.energy.view.adapter.CompanyProfileAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公司新闻: content/page of type "5", one row per item (time and title). A row opens its details.
 */
public class CompanyNewsActivity extends BaseActivity implements StatusCallback {

    ImageView backIcon;
    TextView titleTv;
    RecyclerView newsListview;

    CompanyProfileAdapter adapter;
    /**
     * Starts empty, and onStatus replaces it with a new list rather than filling it.
     */
    List<NewsListEntity.ItemsBean> news = new ArrayList<>();
    LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_news;
    }

    @Override
    protected void initView() {
        backIcon = findViewById(R.id.back_icon);
        titleTv = findViewById(R.id.title_tv);
        newsListview = findViewById(R.id.news_listview);
        // presenter is declared in BaseActivity, not here; setView(this) hands this activity to it
        // as the StatusCallback.
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    protected void initListener() {
        titleTv.setText("公司新闻");
        backIcon.setOnClickListener(v -> finish());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        newsListview.setLayoutManager(layoutManager);
        adapter = new CompanyProfileAdapter(this);
        newsListview.setAdapter(adapter);
        // The lambda reads the news field at click time, so it indexes the list that onStatus
        // stored last, the same one given to the adapter.
        adapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", news.get(position).getId());
            ActivityStarter.startActivity(this, NewsDetailsActivity.class, bundle);
        });
    }

    @Override
    protected void initData() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("type", "5");
        map.put("pageNum", 1);
        // Only page 1, with up to 20 items, is requested, and nothing in this class loads further
        // pages.
        map.put("pageSize", 20);
        presenter.loadNewsList(map, 1);
    }

    @Override
    public void onStatus(String result, int tag) {
        // The tag is not checked, because this screen makes a single request (tag 1).
        news = JSON.parseObject(result, NewsListEntity.class).getItems();
        adapter.setItems(news);
    }

    @Override
    public void release() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here avoids a leaked-window error if the activity is destroyed while the
        // dialog is still showing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
