/*
 * Shows a searchable, paged list of logistics companies and an image banner, plus two links to
 * company screens. initView sets up the ApiPresenter, and initListener builds the company adapter
 * and the scroll and search listeners. initData shows one loading dialog and requests page 1 of
 * companies (code 1) and the banners (code 2). In onStatus, code 1 replaces or appends companies
 * depending on loadingMore, and code 2 turns the banners into a list of images. pageNum,
 * loadingMore and the search text together decide each company request, and release(int) rolls
 * back a next page that failed.
 */
package com.lorvalin.energy.view.fragment.tab;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.base.BaseFragment;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.entity.BannerListEntity;
import com.lorvalin.energy.entity.LogisticsListEntity;
import com.lorvalin.energy.util.ActivityStarter;
import com.lorvalin.energy.util.LogUtil;
import com.lorvalin.energy.util.RateLimiter;
import com.lorvalin.energy.util.ScrollUtil;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.view.activity.logistics.LogisticsCompanyActivity;
import com.lorvalin.energy.view.activity.logistics.LogisticsCompanyInfoActivity;
import com.lorvalin.energy.view.adapter.BannerAdapter;
import com.lorvalin.energy.view.adapter.LogisticsCompanyAdapter;
import com.xuexiang.xui.utils.c_2;
import com.xuexiang.xui.widget.banner.recycler.BannerLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公司物流
 */

public class LogisticsFragment extends BaseFragment implements StatusCallback {
    @BindView(R.id.me_tv)
    TextView titleTv;
    @BindView(R.id.my_banner)
    BannerLayout myBanner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.company_layout)
    LinearLayout companyLayout;
    @BindView(R.id.logistics_layout)
    LinearLayout logisticsLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.search_et)
    EditText searchEt;

    /**
     * Created in initListener. onStatus calls setItems on it without a null check, so a company
     * reply must not arrive before initListener has run.
     */
    LogisticsCompanyAdapter companyAdapter;

    /**
     * Starts at 1. It goes up on a scroll to the bottom, goes back to 1 on a search, and comes
     * back down when a next page is empty or fails.
     */
    int pageNum = 1;
    boolean loadingMore = false;

    /**
     * Filled with clear and addAll rather than replaced, so the adapter and the click listener
     * keep reading the same list instance.
     */
    List<LogisticsListEntity.ItemsBean> companies = new ArrayList<>();
    /**
     * Replaced as a whole by each banner reply. onHiddenChanged retries the banners while this
     * list is empty.
     */
    List<BannerListEntity.DataBean> banners = new ArrayList<>();

    LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fra_logistics;
    }

    @Override
    public void release() {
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
    public void initData() {
        // This one dialog covers both the company request and the banner request.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();

        loadCompanies();

        Map<String, Object> bannerMap = new HashMap<>();
        bannerMap.put("position", 5);

        // Banner position 5 is requested here, and onStatus case 2 handles the reply.
        presenter.getBannerList(bannerMap, 2);
    }

    @Override
    protected void initView() {
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    public void initListener() {
        // Applies ImmersionBar's status-bar setup for this fragment before the views are filled.
        ImmersionBar.with(this).init();
        titleTv.setText("公司物流");


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        companyAdapter = new LogisticsCompanyAdapter(getActivity());
        recyclerView.setAdapter(companyAdapter);

        companyAdapter.setOnItemClickListener(new LogisticsCompanyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // There is no header row in this list, so the position indexes companies directly.
                // The id is passed as a string under "companyId".
                bundle.putString("companyId", companies.get(position).getId() + "");
                ActivityStarter.startActivity(getActivity(), LogisticsCompanyInfoActivity.class, bundle);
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
                // Paging starts only once at least one full page of 20 companies is loaded, and a
                // page on its way is not asked for again.
                if (companies.size() < 20 || loadingMore) {
                    return;
                }

                if (ScrollUtil.isAtBottom(recyclerView)) {
                    LogUtil.log("加载更多");
                    pageNum++;
                    loadingMore = true;
                    loadCompanies();
                }
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    c_2.a(searchEt);
                    // A search lists its matches from page 1.
                    pageNum = 1;
                    loadingMore = false;
                    loadCompanies();
                    // Returning true consumes the search action. Any other action returns false
                    // and is left to the default handling.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds a page request from the current state. For example, with "abc" in the search box on
     * page 2, it sends pageNum 2, pageSize 20 and line "abc" under code 1. An empty box sends line
     * "". It does not show a dialog itself.
     */
    public void loadCompanies() {
        String line = searchEt.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 20);
        map.put("line", line);
        presenter.getLogisticsList(map, 1);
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
            if (companies.size() == 0) {
                loadingDialog = new LoadingDialog(getActivity());
                loadingDialog.show();

                Map<String, Object> map = new HashMap<>();
                map.put("pageNum", pageNum);
                map.put("pageSize", 20);

                presenter.getLogisticsList(map, 1);
            } else if (banners.size() == 0) {
                loadingDialog = new LoadingDialog(getActivity());
                loadingDialog.show();

                Map<String, Object> map = new HashMap<>();
                map.put("position", 5);

                presenter.getBannerList(map, 2);
            }
        }
    }

    @OnClick({R.id.company_layout, R.id.logistics_layout})
    public void onViewClicked(View view) {
        // Throttling is keyed by the tapped view's id.
        if (RateLimiter.isThrottled(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.logistics_layout:
                ActivityStarter.startActivity(getActivity(), LogisticsCompanyActivity.class);
                break;
            case R.id.company_layout:
                Bundle bundle = new Bundle();
                // Opens the same info screen that list clicks open, with the fixed value "ZNL"
                // under the same "companyId" key.
                bundle.putString("companyId", "ZNL");
                ActivityStarter.startActivity(getActivity(), LogisticsCompanyInfoActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onStatus(String result, int status) {
        switch (status) {
            case 1:
                List<LogisticsListEntity.ItemsBean>  items = JSON.parseObject(result, LogisticsListEntity.class).getItems();
                if (loadingMore) {
                    loadingMore = false;
                    // An empty next page undoes the increment, for example 3 back to 2, so the
                    // next scroll to the bottom asks for 3 again. The adapter is left unchanged.
                    if (items.size() == 0) {
                        pageNum--;
                        ToastUtil.showInfo("暂无更多数据");
                        return;
                    }
                    companies.addAll(items);
                } else {
                    // A first load, a search or a re-request on show replaces the contents in
                    // place.
                    companies.clear();
                    companies.addAll(items);
                }
                companyAdapter.setItems(companies);

                break;
            case 2:
                banners = JSON.parseObject(result, BannerListEntity.class).getData();
                // Only the image strings reach the banner, in the same order as banners.
                List<String> urls = new ArrayList<>();
                for (int i = 0; i < banners.size(); i++) {
                    urls.add(banners.get(i).getImage());
                }

                BannerAdapter bannerAdapter = new BannerAdapter(getActivity(), urls);
                myBanner.setAdapter(bannerAdapter);
                break;
        }
    }


}
