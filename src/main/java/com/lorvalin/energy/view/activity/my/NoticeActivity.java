/*
 * Shows a paged list of notices fetched through ApiPresenter, with pull-to-refresh and loading of
 * further pages when the list is scrolled to its bottom. loadNotices sends pageNum with a page
 * size of 20 under tag 1. onStatus either replaces the list or, while loadingMore is set, appends
 * the page. release and release(int) clean up when a request ends. pageNum and loadingMore are the
 * shared state: scrolling raises them, and an empty or failed page rolls pageNum back.
 */
package com.lorvalin.energy.view.activity.my;

import android.os.Handler;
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
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.entity.MessageListEntity;
import com.lorvalin.energy.util.LogUtil;
import com.lorvalin.energy.util.ScrollUtil;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.view.adapter.NoticeListAdapter;
import com.lorvalin.energy.view.weight.RecyclerMarginTop;
import com.lorvalin.energy.view.weight.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeActivity extends BaseActivity implements StatusCallback {

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.notice_listview)
    RecyclerView noticeListview;
    @BindView(R.id.refresh)
    VerticalSwipeRefreshLayout refresh;
    /**
     * Page to request next, starting at 1; it is bumped before a next-page request and undone if
     * that page comes back empty or fails.
     */
    int pageNum = 1;
    /**
     * True from a next-page request until its answer or failure; it tells onStatus to append and
     * keeps the scroll listener from asking again.
     */
    boolean loadingMore = false;
    NoticeListAdapter adapter;
    List<MessageListEntity.ItemsBean> notices = new ArrayList<>();

    @Override
    public void onStatus(String response, int tag) {
        // Only tag 1, the tag loadNotices sends with, is handled.
        if (tag == 1) {
            MessageListEntity entity = JSON.parseObject(response, MessageListEntity.class);
            List<MessageListEntity.ItemsBean> list = entity.getItems();
            if (loadingMore) {
                loadingMore = false;
                // An empty page means the previous page was the last one, so pageNum goes back,
                // e.g. from 3 to 2, and a later scroll asks for page 3 again.
                if (list.size() == 0) {
                    pageNum--;
                    ToastUtil.showInfo("暂无更多信息");
                    return;
                }
                notices.addAll(list);
                adapter.setItems(notices);
            } else {
                // A first page or a refresh replaces the list object itself, so notices now refers
                // to the freshly parsed list.
                notices = list;
                adapter.setItems(notices);
            }
        }
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        noticeListview.addItemDecoration(new RecyclerMarginTop(20));
        noticeListview.setLayoutManager(layoutManager);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add("xxxxx");
        }
        adapter = new NoticeListAdapter(this);
        noticeListview.setAdapter(adapter);
        // Pull-to-refresh restarts from page 1 and clears loadingMore so that the answer replaces
        // the list rather than appending to it.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadingMore = false;
                loadNotices();
            }
        });
        noticeListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only page further once a full page has been loaded, and not while a page is on
                // its way
                if (notices.size() < 20 || loadingMore)
                    return;
                boolean isBottom = ScrollUtil.isAtBottom(recyclerView);
                if (isBottom) {
                    LogUtil.log("加载更多");
                    // The page is bumped before the call, e.g. 40 loaded notices at page 2 ask for
                    // page 3.
                    pageNum++;
                    loadingMore = true;
                    loadNotices();
                }
            }
        });
        // The first page is requested as soon as the list and its listeners are set up.
        loadNotices();
    }

    @Override
    protected void initView() {
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initListener() {
        titleTv.setText("消息通知");
        // This listener only logs and hides the spinner after 1.5 seconds; it sends no request.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtil.log("刷新");
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh.setRefreshing(false);
                    }
                }, 1500L);
            }
        });
        // RecyclerView keeps every added scroll listener, so this one runs alongside the paging
        // one and only logs at the bottom.
        noticeListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean isBottom = ScrollUtil.isAtBottom(recyclerView);
                if (isBottom) {
                    LogUtil.log("加载更多");
                }
            }
        });
    }

    LoadingDialog loadingDialog;
    public void loadNotices() {
        // A new dialog is created for each request. Only the latest one is held here, and that is
        // the one release() and onDestroy() dismiss, so one still showing is dismissed first.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        Map<String, Object> params = new HashMap<>();
        // The server gets pageNum and a fixed page size of 20, the same 20 the scroll listener
        // checks before paging further.
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        presenter.getMessageList(params, 1);
    }

    @Override
    public void onDestroy() {
        // Dismissed here so no dialog is left showing over a finished activity.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        super.onDestroy();
    }

    @OnClick(R.id.back_icon)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void release() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if(refresh != null)
            refresh.setRefreshing(false);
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
