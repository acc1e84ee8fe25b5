/*
 * Loads one company's logistics services and lists them vertically through
 * LogisticsServiceItemAdapter. initData reads companyId from the arguments, sets up the list,
 * shows a LoadingDialog and asks the presenter for the first page of 20. The presenter answers
 * through onStatus, which parses the JSON and hands the items to the adapter. initView creates the
 * presenter that initData uses, so it must run first.
 */
package com.lorvalin.energy.view.fragment.logistics;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.base.BaseFragment;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.entity.CompanyServiceEntity;
import com.lorvalin.energy.view.adapter.LogisticsServiceItemAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogisticsServiceItemFragment extends BaseFragment implements StatusCallback{

    @BindView(R.id.service_recyclerview)
    RecyclerView serviceRecyclerview;
    /**
     * Only page 1 is ever requested in this class.
     */
    int pageNum = 1;
    String companyId = "";
    LogisticsServiceItemAdapter adapter;
    LoadingDialog loadingDialog;
    public static LogisticsServiceItemFragment newInstance(String companyId) {
        LogisticsServiceItemFragment logisticsServiceItemFragment = new LogisticsServiceItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("companyId", companyId);
        logisticsServiceItemFragment.setArguments(bundle);
        return logisticsServiceItemFragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fra_logistics_service;
    }

    @Override
    public void initData() {
        // getArguments is non-null only for instances made by newInstance.
        companyId = getArguments().getString("companyId");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        serviceRecyclerview.setLayoutManager(manager);
        adapter = new LogisticsServiceItemAdapter(getActivity());
        serviceRecyclerview.setAdapter(adapter);
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();

        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        params.put("companyId", companyId);
        // Request id 1 comes back to onStatus, which does not check it.
        presenter.getCompanyServiceList(params, 1);

    }

    @Override
    protected void initView() {
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the fragment's
        // window. It is null if initData never ran.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void release() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onStatus(String result, int id) {
        // result must be JSON matching CompanyServiceEntity, and the adapter receives the parsed
        // item list as is.
        CompanyServiceEntity entity = JSON.parseObject(result, CompanyServiceEntity.class);
        List<CompanyServiceEntity.ItemsBean> list = entity.getItems();
        adapter.setItems(list);
    }
}
