/*
 * Base screen whose onCreate runs one fixed setup for every subclass. It registers with
 * ActivityStack, hides the keyboard, locks portrait and inflates the subclass layout. It then
 * binds views, applies ImmersionBar, sizes an optional statusBarView, and calls initView,
 * initListener and initData in that order. A presenter the subclass assigns is detached and
 * dropped in onDestroy.
 */
package com.lorvalin.energy.base;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.config.ActivityStack;

public abstract class BaseActivity extends UserHeartActivity {
    public ApiPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //竖屏显示
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The content view must be set before ButterKnife.bind and findViewById run, or there are
        // no views for them to find.
        setContentView(getLayoutId());
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                View view = this.findViewById(R.id.statusBarView);
                if (view != null) {

                    // The cast assumes statusBarView sits in a LinearLayout; any other parent
                    // makes it throw, and the catch only prints the error, leaving the view
                    // unsized.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.height = ImmersionBar.getStatusBarHeight(this);
                    view.setLayoutParams(layoutParams);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        initView();
        initListener();
        initData();
        // This runs after the init hooks, so on a fresh create those hooks still see loggedIn as
        // false.
        String userID = com.xuexiang.xutil.d.a_2.a(com.xuexiang.xutil.d.a_2.a(), "USERID", "");
        if (!TextUtils.isEmpty(userID)) {
            setLoggedIn(true);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();//设置布局

    protected abstract void initView();//初始化控件

    protected abstract void initListener();//初始化启动

    protected abstract void initData();//初始化数据

}
