/*
 * Shows a three-column grid of apps and an image banner, both fetched through an ApiPresenter that
 * reports back to onStatus. initView creates the presenter and registers this fragment with it, so
 * it has to run before initData or onHiddenChanged send a request. onStatus switches on 1 and 2,
 * the same codes passed to getAppList and getBannerList. Case 1 fills apps and the grid, and case
 * 2 fills banners and the banner. The apps and banners lists are shared by onStatus, the grid's
 * click handler and onHiddenChanged, which asks again for whichever list is still empty.
 */
package com.lorvalin.energy.view.fragment.tab;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.base.BaseFragment;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.entity.AppListEntity;
import com.lorvalin.energy.entity.BannerListEntity;
import com.lorvalin.energy.util.ActivityStarter;
import com.lorvalin.energy.view.activity.convenient.ExchangeActivity;
import com.lorvalin.energy.view.adapter.AppItemListAdapter;
import com.lorvalin.energy.view.adapter.BannerAdapter;
import com.xuexiang.xui.widget.banner.recycler.BannerLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 便民应用
 */

public class ConvenientFragment extends BaseFragment implements StatusCallback {
    @BindView(R.id.me_tv)
    TextView titleTv;
    @BindView(R.id.my_banner)
    BannerLayout myBanner;
    @BindView(R.id.app_listview)
    RecyclerView appListview;

    /**
     * Nothing in this class changes it, so every app request asks for page 1 with a page size of
     * 20.
     */
    int pageNum = 1;
    /**
     * Replaced as a whole in onStatus case 1. Grid clicks index into it, and when it is empty
     * onHiddenChanged asks for the apps again.
     */
    List<AppListEntity.ItemsBean> apps = new ArrayList<>();
    List<BannerListEntity.DataBean> banners = new ArrayList<>();

    LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fra_convenient;
    }

    /**
     * The null check covers a call that comes before initData or onHiddenChanged has created a
     * dialog.
     */
    @Override
    public void release() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void initData() {
        // This one dialog covers both requests started below.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();

        Map<String, Object> appsMap = new HashMap<>();
        appsMap.put("pageNum", pageNum);
        appsMap.put("pageSize", 20);

        presenter.getAppList(appsMap, 1);

        Map<String, Object> bannerMap = new HashMap<>();
        bannerMap.put("position", 1);

        presenter.getBannerList(bannerMap, 2);
    }

    @Override
    protected void initView() {
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    public void initListener() {
        titleTv.setText("便民应用");
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * When the tab is shown again, at most one request is sent, and apps take priority. For
     * example, if both lists are empty, only the apps are asked for. Banners are retried on a
     * later show, once apps holds items.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (apps.size() == 0) {
                loadingDialog = new LoadingDialog(getActivity());
                loadingDialog.show();

                Map<String, Object> appsMap = new HashMap<>();
                appsMap.put("pageNum", pageNum);
                appsMap.put("pageSize", 20);

                presenter.getAppList(appsMap, 1);
            } else if (banners.size() == 0) {
                loadingDialog = new LoadingDialog(getActivity());
                loadingDialog.show();

                Map<String, Object> bannerMap = new HashMap<>();
                bannerMap.put("position", 1);

                presenter.getBannerList(bannerMap, 2);
            }
        }
    }

    @Override
    public void onStatus(String result, int status) {
        switch (status) {
            case 1:
                // The field is reassigned rather than filled. The click listener below reads apps
                // through the field, so it always indexes the newest list.
                apps = JSON.parseObject(result, AppListEntity.class).getItems();

                // The layout manager and adapter are built again on every app reply.
                appListview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                AppItemListAdapter adapter = new AppItemListAdapter(getActivity(), apps);
                appListview.setAdapter(adapter);
                adapter.setOnItemClickListener(new AppItemListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Bundle bundle = new Bundle();
                        // The clicked position is used as an index into apps directly, and that
                        // item's id is passed as "appId".
                        bundle.putString("appId", apps.get(position).getId());
                        ActivityStarter.startActivity(getActivity(), ExchangeActivity.class, bundle);
                    }
                });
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
