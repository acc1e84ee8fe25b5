/*
 * Shows a paged list of CllDetailsEntity items, fetched 30 rows at a time through ApiPresenter
 * with request code 1. pageNum, loadingMore and items are shared by the swipe-refresh listener,
 * the scroll listener and the callbacks. A swipe refresh goes back to page 1 and replaces the
 * list. A scroll to the bottom of a full list asks for the next page and appends it. onStatus with
 * state 1 fills the adapter, while release and release(int) stop the refresh spinner, close the
 * loading dialog and roll back a pending next page.
 */
package com.lorvalin.energy.view.activity.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.util.LogUtil;
import com.lorvalin.energy.util.ScrollUtil;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.entity.CllDetailsEntity;
import com.lorvalin.energy.view.adapter.CllListAdapter;
import com.lorvalin.energy.view.weight.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CllDetailsActivity extends BaseActivity implements StatusCallback {
    @BindView(R.id.my_view)
    View myView;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    VerticalSwipeRefreshLayout refresh;
    LoadingDialog loadingDialog;
    CllListAdapter listAdapter;
    /**
     * Page number sent by loadData. It starts at 1, is raised before a load-more request, and is
     * lowered again when that page comes back empty or its request ends in release(int).
     */
    int pageNum = 1;
    /**
     * Set while a next-page request is pending. onStatus uses it to choose between appending and
     * replacing, and the scroll listener checks it so a second next-page request is not sent.
     */
    boolean loadingMore = false;
    /**
     * Rows passed to the adapter. A first page or refresh swaps in the parsed list itself, so
     * later pages are appended to that list.
     */
    List<CllDetailsEntity.ItemsBean> items = new ArrayList<>();

    @Override
    public void onStatus(String data, int state) {
        // Only state 1 is handled here; any other state leaves the list and the adapter as they
        // are.
        if (state == 1) {
            CllDetailsEntity cache = JSON.parseObject(data, CllDetailsEntity.class);
            List<CllDetailsEntity.ItemsBean> list = cache.getItems();
            // Example: with 30 rows shown, a scroll to the bottom sets pageNum to 2 and sets
            // loadingMore. An empty page 2 puts pageNum back to 1 and keeps the 30 rows; a
            // non-empty page 2 is appended, giving 30 plus its rows.
            if (loadingMore) {
                loadingMore = false;
                if (list.size() == 0) {
                    pageNum--;
                    ToastUtil.showInfo("暂无更多数据");
                    return;
                } else {
                    items.addAll(list);
                }

            } else {
                // For page 1 or a refresh, an empty result returns before setItems, so the adapter
                // keeps whatever rows it was showing.
                if (list.size() == 0) {
                    ToastUtil.showInfo("暂无数据");
                    return;
                } else {
                    items = list;
                }

            }
            // The adapter always receives the whole accumulated list, not just the page that
            // arrived.
            listAdapter.setItems(items);

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cll_details;
    }

    @Override
    protected void initView() {
        // presenter is not declared in this class; loadData calls it, so it has to be set before
        // the first load.
        presenter = new ApiPresenter();
        presenter.setView(this);

    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initListener() {
        titleTv.setText("明细");
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layout);
        listAdapter = new CllListAdapter(this);
        recyclerView.setAdapter(listAdapter);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A refresh starts again at page 1 and clears loadingMore, so the reply replaces
                // the list instead of being appended to it.
                pageNum = 1;
                loadingMore = false;
                loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // fewer than one full page means there is nothing more to load; a pending next
                // page is not asked for again
                if (items.size() < 30 || loadingMore) return;
                if (ScrollUtil.isAtBottom((recyclerView))) {
                    LogUtil.log("加载更多");
                    // The page is advanced before loadData, so the request carries the new page
                    // number.
                    pageNum++;
                    loadingMore = true;
                    loadData();
                }
            }
        });
    }


    public void loadData() {
        // Each call creates a new dialog. release and onDestroy dismiss only the one this field
        // holds last, so one still showing is dismissed first.
        if (loadingDialog != null) loadingDialog.dismiss();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // pageSize 30 matches the 30-row threshold the scroll listener checks before it asks for
        // more.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 30);
        presenter.loadCllDetails(map, 1);
    }

    @Override
    public void onDestroy() {
        // Closes the dialog left by the last loadData so it does not outlive the activity.
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDestroy();
    }


    @OnClick(R.id.back_icon)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void release() {
        // The null checks let release run even when the refresh view or the dialog has not been
        // set.
        if (refresh != null) refresh.setRefreshing(false);
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void release(int requestCode) {
        // A next page whose request failed is asked for again on the next scroll to the bottom.
        if (loadingMore && requestCode == 1) {
            loadingMore = false;
            pageNum--;
        }
        release();
    }
}
