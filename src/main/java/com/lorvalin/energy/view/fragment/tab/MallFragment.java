/*
 * Shows the mall tab. initView creates an ApiPresenter that reports back to this fragment, and
 * initListener sets the title text. Data loading, release and status handling are left empty.
 */
package com.lorvalin.energy.view.fragment.tab;

import android.widget.TextView;

import butterknife.BindView;

import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.base.BaseFragment;

public class MallFragment extends BaseFragment implements StatusCallback {


    @BindView(R.id.tv_title_text)
    TextView titleTv;

    @Override
    protected void initView() {
        // presenter is inherited; setView registers this fragment as the StatusCallback, whose
        // onStatus here ignores every result.
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // titleTv is filled by MallFragment_ViewBinding, so this must run after binding or titleTv
        // is still null.
        titleTv.setText("商城");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_mall;
    }

    @Override
    public void release() {

    }

    @Override
    public void onStatus(String msg, int mode) {

    }



}
