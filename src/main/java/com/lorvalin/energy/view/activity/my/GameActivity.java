/*
 * Shows a static games screen that sets its title and closes when the back icon is tapped. It
 * sends no requests, so the status callback and setup hooks are empty.
 */
package com.lorvalin.energy.view.activity.my;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvalin.energy.R;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.base.BaseActivity;

public class GameActivity extends BaseActivity implements StatusCallback {
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @Override
    public void onStatus(String data, int state) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        titleTv.setText("游戏娱乐");
    }

    @Override
    public void release() {

    }

    /**
     * The binding class routes back-icon clicks here, and finish closes the screen.
     */
    @OnClick(R.id.back_icon)
    public void onViewClicked() {
        finish();
    }
}
