package com.lorvalin.energy.view.activity.home;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvalin.energy.R;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.base.BaseActivity;

/**
 * 白皮书
 */
public class WhitePaperActivity extends BaseActivity  implements StatusCallback {

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_white_paper;
    }

    /**
     * Sets the fixed title. This screen sends no requests, so onStatus and release have
     * nothing to handle.
     */
    @Override
    protected void initListener() {
        titleTv.setText("白皮书");
    }


    /**
     * Closes this screen and returns to the previous one.
     */
    @OnClick(R.id.back_icon)
    public void onViewClicked() {
        finish();
    }
    @Override
    public void onStatus(String obj, int type) {

    }

    @Override
    public void release() {

    }
}
