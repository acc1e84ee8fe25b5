/*
 * Shows a vertical list of bills in a RecyclerView backed by BillListAdapter, filled with ten
 * identical text entries, and hooks up an ApiPresenter whose callbacks it ignores. The adapter is
 * created in initListener and used in initData, so initListener must run first.
 */
package com.lorvalin.energy.view.fragment.bill;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.base.BaseFragment;
import com.lorvalin.energy.view.adapter.BillListAdapter;

import java.util.ArrayList;
import java.util.List;

public class BillInfoFragment extends BaseFragment implements StatusCallback {

    @BindView(R.id.bill_listview)
    RecyclerView billListview;
    BillListAdapter adapter;
    /**
     * Stores type in the argument bundle under the key "type".
     */
    public static BillInfoFragment newInstance(int type) {
        BillInfoFragment billInfoFragment = new BillInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        billInfoFragment.setArguments(bundle);
        return billInfoFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_bill_info;
    }

    @Override
    public void initData() {
        // Builds ten copies of "xx" and hands them to the adapter, which throws if initListener
        // has not created it yet.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add("xx");
        }
        adapter.setItems(list);
    }

    @Override
    protected void initView() {
        // presenter reports back to onStatus, which does nothing here.
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    public void initListener() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        billListview.setLayoutManager(manager);
        adapter = new BillListAdapter(getActivity());
        billListview.setAdapter(adapter);
    }



    @Override
    public void release() {

    }

    @Override
    public void onStatus(String result, int id) {

    }
}
