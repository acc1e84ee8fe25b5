/*
 * A settings screen with a back button and a single entry, which opens UpdatePasswordActivity.
 * initView finds the views, and initListener sets the title and both clicks.
 */
package com.lorvalin.energy.view.activity.my;

import android.widget.ImageView;
import android.widget.TextView;

import com.lorvalin.energy.R;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.util.ActivityStarter;
import com.lorvalin.energy.view.activity.account.UpdatePasswordActivity;

/**
 * 设置, opened from the My tab. Its one entry opens the password change screen.
 */
public class SettingActivity extends BaseActivity {

    ImageView backIcon;
    TextView titleTv;
    TextView updatePasswordTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        backIcon = findViewById(R.id.back_icon);
        titleTv = findViewById(R.id.title_tv);
        updatePasswordTv = findViewById(R.id.update_password_tv);
    }

    @Override
    protected void initListener() {
        titleTv.setText("设置");
        backIcon.setOnClickListener(v -> finish());
        // This activity is the context, so the password screen opens on top of it and back returns
        // here.
        updatePasswordTv.setOnClickListener(v -> ActivityStarter.startActivity(this, UpdatePasswordActivity.class));
    }

    @Override
    protected void initData() {

    }
}
