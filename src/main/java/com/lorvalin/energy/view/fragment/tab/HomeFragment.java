/*
 * Shows a paged news list under a header row, with pull-to-refresh, paging on scroll to the
 * bottom, and entry points to other screens. initData calls newsAdapter.setItems, so it depends on
 * initListener having created the adapter first. initView sets up the ApiPresenter that loadNews
 * uses. onStatus handles code 1. A refresh or first load rebuilds the list as the header plus the
 * items, and a next page appends. The refresh listener, scroll listener, onStatus and release(int)
 * share pageNum and loadingMore, and between them keep pageNum at the last page actually received.
 */
package com.lorvalin.energy.view.fragment.tab;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.base.BaseFragment;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.entity.NewsListEntity;
import com.lorvalin.energy.util.ActivityStarter;
import com.lorvalin.energy.util.LogUtil;
import com.lorvalin.energy.util.RateLimiter;
import com.lorvalin.energy.util.ScrollUtil;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.view.activity.home.CompanyNewsActivity;
import com.lorvalin.energy.view.activity.home.NewsDetailsActivity;
import com.lorvalin.energy.view.activity.home.SearchActivity;
import com.lorvalin.energy.view.activity.home.ZeroInvestObjectActivity;
import com.lorvalin.energy.view.activity.my.NoticeActivity;
import com.lorvalin.energy.view.activity.my.task.GetPushTaskActivity;
import com.lorvalin.energy.view.adapter.HomeNewsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment implements StatusCallback {
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.notice_iv)
    AppCompatImageView noticeIv;
    @BindView(R.id.news_listview)
    RecyclerView newsListview;
    @BindView(R.id.me_tv)
    TextView titleTv;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    LoadingDialog loadingDialog;

    HomeNewsAdapter newsAdapter;

    /**
     * Reset to 1 on refresh, raised by one on a scroll to the bottom, and lowered again when that
     * page comes back empty or fails.
     */
    int pageNum = 1;
    /**
     * Tells onStatus whether a reply should be appended (true) or should replace the list (false).
     * It also blocks a second next-page request while one is outstanding.
     */
    boolean loadingMore = false;

    /**
     * Index 0 holds a header placeholder of type 1, so adapter positions equal list indexes.
     */
    List<NewsListEntity.ItemsBean> news = new ArrayList<>();

    String userId;

    @Override
    public int getLayoutId() {
        return R.layout.fra_home;
    }

    @Override
    public void initData() {
        // The header is inserted before any news arrive, so that onContentItemClick can use
        // news.get(position) with no offset.
        NewsListEntity.ItemsBean header = new NewsListEntity.ItemsBean();
        header.setType(1);
        news.add(0, header);
        newsAdapter.setItems(news);

        loadNews();
    }

    @Override
    protected void initView() {
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    public void initListener() {
        titleTv.setText("区块浏览器");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        newsListview.setLayoutManager(layoutManager);

        newsAdapter = new HomeNewsAdapter(getActivity());
        newsListview.setAdapter(newsAdapter);
        newsAdapter.setOnHeaderClickListener(new HomeNewsAdapter.OnHeaderClickListener() {
            @Override
            public void onContentItemClick(int position) {
                LogUtil.log(position + "");
                Bundle bundle = new Bundle();
                // The id is turned into a string with +"" and passed as "id".
                bundle.putString("id", news.get(position).getId()+"");
                ActivityStarter.startActivity(getActivity(), NewsDetailsActivity.class, bundle);

            }

            @Override
            public void onThirdItemClick() {
                LogUtil.log("赚外快");
                // Both login-gated header actions pass the same key, rootView.getId(), to
                // RateLimiter.isThrottled. A tap on either one counts against the other.
                if (RateLimiter.isThrottled(rootView.getId())) {
                    return;
                }
                // userId is set in onStart. TextUtils.isEmpty treats null the same as "", so both
                // show the not-logged-in toast.
                if (TextUtils.isEmpty(userId)) {
                    ToastUtil.showInfo("您还未登录!");
                    return;
                }
                ActivityStarter.startActivity(getActivity(), GetPushTaskActivity.class);
            }

            @Override
            public void onFirstItemClick() {
                LogUtil.log("公司新闻");
                ActivityStarter.startActivity(getActivity(), CompanyNewsActivity.class);
            }

            @Override
            public void onSecondItemClick() {
                LogUtil.log("零投资项目");
                if (RateLimiter.isThrottled(rootView.getId())) {
                    return;
                }
                if (TextUtils.isEmpty(userId)) {
                    ToastUtil.showInfo("您还未登录!");
                    return;
                }
                ActivityStarter.startActivity(getActivity(), ZeroInvestObjectActivity.class);
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing loadingMore makes onStatus replace the list with page 1 instead of
                // appending to it.
                pageNum = 1;
                loadingMore = false;
                loadNews();
            }
        });

        newsListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The count includes the header row, so 19 news items plus the header already pass
                // this check. A page on its way is not asked for again.
                if (news.size() < 20 || loadingMore) {
                    return;
                }

                if (ScrollUtil.isAtBottom(recyclerView)) {
                    LogUtil.log("加载更多");
                    // For example, on page 1 this asks for page 2 and sets loadingMore. If page 2
                    // is empty or fails, pageNum goes back to 1, so the next scroll asks for page
                    // 2 again.
                    pageNum++;
                    loadingMore = true;
                    loadNews();
                }
            }
        });
    }

    /**
     * Sends the current pageNum, a page size of 20 and type 1 under request code 1, which onStatus
     * handles. The same method serves the first load, refresh and paging, and the difference comes
     * only from pageNum and loadingMore.
     */
    public void loadNews() {
        // Only the latest dialog is held, so one still showing is dismissed first.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 20);
        map.put("type", 1);
        presenter.getNewsList(map, 1);
    }


    @Override
    public void release() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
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

    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (news.size() == 0 || news == null) {
                loadNews();
            }
        }
    }

    @Override
    public void onStatus(String result, int status) {
        switch (status) {
            case 1:
                List<NewsListEntity.ItemsBean>  items = JSON.parseObject(result, NewsListEntity.class).getItems();
                if (loadingMore) {
                    loadingMore = false;
                    // An empty next page undoes the increment, for example 3 back to 2, and leaves
                    // the adapter as it was.
                    if (items.size() == 0) {
                        pageNum--;
                        ToastUtil.showInfo("暂无更多数据");
                        return;
                    }
                    news.addAll(items);
                } else {
                    // Rebuilding the header first keeps index 0 as the header after a refresh.
                    news.clear();
                    NewsListEntity.ItemsBean header = new NewsListEntity.ItemsBean();
                    header.setType(1);
                    news.add(header);
                    news.addAll(items);
                }
                if (newsAdapter != null) {
                    // The same news list instance is handed over each time.
                    newsAdapter.setItems(news);
                }

                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so the login checks in the header listener see userId as it was
        // at the most recent start.
        userId = com.xuexiang.xutil.d.a_2.a(com.xuexiang.xutil.d.a_2.a(), "USERID", "");
    }

    @OnClick({R.id.notice_iv, R.id.search_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_layout:
                ActivityStarter.startActivity(getActivity(), SearchActivity.class);
                break;
            case R.id.notice_iv:
                ActivityStarter.startActivity(getActivity(), NoticeActivity.class);
                break;
        }
    }
}
