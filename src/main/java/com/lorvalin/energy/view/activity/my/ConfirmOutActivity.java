/*
 * Shows a transfer-out screen with an amount field and an address label. The confirm button sends
 * nothing and only shows an info toast, and the back icon closes the screen. No request is made,
 * so onStatus, initView, initData and release have no work to do.
 */
package com.lorvalin.energy.view.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvalin.energy.R;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.base.BaseActivity;

public class ConfirmOutActivity extends BaseActivity implements StatusCallback {
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.count_tv)
    EditText countTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;


    @Override
    public void onStatus(String data, int state) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_out;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        titleTv.setText("转出");
    }


    @Override
    public void release() {

    }

    @OnClick({R.id.back_icon, R.id.confirm_btn})
    public void onViewClicked(View view) {
        // The back icon and the confirm button share this handler, so the id of the tapped view
        // picks the action.
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.confirm_btn:
                ToastUtil.showInfo("暂未开通,敬请期待");
                break;
        }
    }

}
