/*
 * Shows a paged list of logistics companies. initData sets up the list, a pull-to-refresh that
 * reloads page 1, and a scroll listener that asks for the next page at the bottom. requestData
 * sends pageNum with a page size of 20 through the presenter under tag 1. onStatus parses the
 * reply and either appends it (when loadingMore is set) or replaces the shared items list, which
 * the adapter and the item click handler both read. release and release(int) stop the spinner and
 * the loading dialog, and release(int) also rolls pageNum back when a next-page request is
 * pending.
 */
package com.lorvalin.energy.view.activity.logistics;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.util.ActivityStarter;
import com.lorvalin.energy.util.ScrollUtil;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.entity.LogisticsListEntity;
import com.lorvalin.energy.view.adapter.LogisticsCompanyAdapter;
import com.lorvalin.energy.view.weight.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogisticsCompanyActivity extends BaseActivity implements StatusCallback {

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    VerticalSwipeRefreshLayout refresh;
    LogisticsCompanyAdapter adapter;
    LoadingDialog loadingDialog;
    /**
     * 1-based page number sent to the server. It is raised before a next-page request, reset to 1
     * on refresh, and lowered again in release(int).
     */
    int pageNum = 1;
    /**
     * True from a next-page request until its reply or release(int). It tells onStatus to append
     * instead of replace, and blocks further next-page requests.
     */
    boolean loadingMore = false;
    /**
     * The one list handed to the adapter; item clicks index into it by position, so it must always
     * match what the adapter shows.
     */
    List<LogisticsListEntity.ItemsBean> items = new ArrayList<>();

    @Override
    public void onStatus(String response, int tag) {
        // The tag is not checked, since this screen only ever sends tag 1.
        LogisticsListEntity entity = JSON.parseObject(response, LogisticsListEntity.class);
        List<LogisticsListEntity.ItemsBean> logisticsCompanyEntities = entity.getItems();
        if (loadingMore) {
            loadingMore = false;
            // An empty next page shows a toast and returns, leaving items, pageNum and the adapter
            // untouched.
            if (logisticsCompanyEntities.size() == 0) {
                ToastUtil.showInfo("暂无更多数据");
                return;
            }
            items.addAll(logisticsCompanyEntities);
        } else {
            // An empty first page or refresh keeps the old rows on screen instead of clearing
            // them.
            if (logisticsCompanyEntities.size() == 0) {
                ToastUtil.showInfo("暂无数据");
                return;
            }
            items.clear();
            items.addAll(logisticsCompanyEntities);
        }
        // The same list instance is passed on every update.
        adapter.setItems(items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_company;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        titleTv.setText("物流公司");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing loadingMore here makes the reply replace the list, even if a next-page
                // request was still pending.
                pageNum = 1;
                loadingMore = false;
                requestData();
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
                if (ScrollUtil.isAtBottom(recyclerView)) {
                    // fewer than one page loaded, nothing more to fetch; or the next page is still
                    // on its way
                    if (items.size() < 20 || loadingMore) {
                        return;
                    }
                    // With 40 items loaded and pageNum 2, this asks for page 3, and its reply is
                    // appended to make 60.
                    ++pageNum;
                    loadingMore = true;
                    requestData();
                }
            }
        });
        adapter = new LogisticsCompanyAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((position) -> {
            Bundle bundle = new Bundle();
            // The position indexes the shared items list.
            bundle.putString("companyId", items.get(position).getId());
            ActivityStarter.startActivity(this, LogisticsCompanyInfoActivity.class, bundle);
        });
        // First load, with pageNum 1 and loadingMore false, so the reply replaces the list.
        requestData();
    }

    @Override
    protected void initView() {
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    public void requestData() {
        // Each request makes a new dialog, and only the latest is kept for `release` and
        // `onDestroy` to dismiss, so one still showing is dismissed first.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // Must match the 20 in the scroll listener's check, or the next page is asked for too
        // early or never.
        map.put("pageSize", 20);
        // Tag 1 is the code release(int) checks to roll back a pending next page.
        presenter.loadLogisticsList(map, 1);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog still showing so it does not outlive the activity.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void release() {
        // refresh is null once the view bindings have been cleared.
        if (null != refresh) {
            refresh.setRefreshing(false);
        }
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void release(int requestCode) {
        // A next page whose request failed is asked for again on the next scroll to the bottom.
        if (loadingMore && requestCode == 1) {
            loadingMore = false;
            // With a request for page 3 pending, pageNum goes back to 2, so the next scroll to the
            // bottom asks for page 3 again.
            pageNum--;
        }
        release();
    }

    @OnClick(R.id.back_icon)
    public void onViewClicked() {
        finish();
    }
}
