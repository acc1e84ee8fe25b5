/*
 * Runs the app's main screen: a bottom TabLayout switches among four tab fragments in one
 * container, and layout click handlers open feature screens. setupTabs registers the selection
 * listener before adding tabs from TabHelper, so adding the first tab selects it and
 * switchFragment shows the home fragment. Each later selection hides every fragment created so far
 * and shows or lazily adds the chosen one. On start the user id is read and, when present, the
 * presenter refreshes user info; its type-1 replies arrive in onStatus and fill userInfo. Click
 * handlers check userId and userInfo to choose between a toast and starting an activity, and back
 * presses go through a two-press exit check.
 */
package com.lorvalin.energy.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.util.ActivityStarter;
import com.lorvalin.energy.util.LogUtil;
import com.lorvalin.energy.util.RateLimiter;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.entity.UserInfoEntity;
import com.lorvalin.energy.view.activity.my.BindAddressActivity;
import com.lorvalin.energy.view.activity.my.CityNodeActivity;
import com.lorvalin.energy.view.activity.my.CustomerServiceActivity;
import com.lorvalin.energy.view.activity.my.HelpCenterActivity;
import com.lorvalin.energy.view.activity.my.RankingActivity;
import com.lorvalin.energy.view.activity.my.RealNameActivity;
import com.lorvalin.energy.view.activity.my.ShareActivity;
import com.lorvalin.energy.view.activity.my.TaskCenterActivity;
import com.lorvalin.energy.view.activity.my.TeamActivity;
import com.lorvalin.energy.view.activity.my.UserInfoActivity;
import com.lorvalin.energy.view.activity.my.VideoTaskActivity;
import com.lorvalin.energy.view.fragment.tab.ConvenientFragment;
import com.lorvalin.energy.view.fragment.tab.HomeFragment;
import com.lorvalin.energy.view.fragment.tab.LogisticsFragment;
import com.lorvalin.energy.view.fragment.tab.MyFragment;
import com.lorvalin.energy.view.weight.TabHelper;

public class MainActivity extends BaseActivity implements StatusCallback {
    @BindView(R.id.bottom_tab_layout)
    TabLayout bottomTabLayout;

    /**
     * Index of the tab last passed to switchFragment; 0 is home and 3 is My, matching TabHelper
     * order and the switch cases.
     */
    int currentTab = 0;
    /**
     * Each tab fragment stays null until its tab is first selected, then is kept and reused by
     * hide/show instead of being added again.
     */
    HomeFragment homeFragment;
    ConvenientFragment convenientFragment;
    LogisticsFragment logisticsFragment;
    MyFragment myFragment;
    /**
     * Last parsed user-info reply; null before any reply or after a reply without data, which the
     * click handlers treat as needing a new login.
     */
    UserInfoEntity userInfo;
    /**
     * Static, so it is shared by all instances; true only during the 1500 ms window after a first
     * back press.
     */
    private static boolean isExit = false;
    /**
     * Empty or null means not logged in; reassigned on every onStart.
     */
    String userId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // Skipped when no user id is known, so then no dialog is shown and no request is sent.
        if(!TextUtils.isEmpty(userId)){
            loadingDialog=new LoadingDialog(this);
            loadingDialog.show();
            presenter.loadUserInfo(userId,1);
        }

    }
    LoadingDialog loadingDialog;
    /*退出应用*/

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * Example: a back press at 0 ms sets isExit and shows the hint; a second press at 1000 ms
     * finds it true and ends the process, while a press at 2000 ms finds it already reset and
     * starts the cycle again.
     */
    private void confirmExit() {

        if (!isExit) {
            isExit = true;
            ToastUtil.showInfo("再按一次退出程序");
            mHandler.sendEmptyMessageDelayed(0, 1500);
        } else {
            this.finish();
            System.exit(0);
        }
    }

    @Override
    protected void initView() {
        // The presenter created here is used by initData and onStart; setView makes this activity
        // its StatusCallback, so replies reach onStatus and release.
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    protected void initListener() {
        setupTabs();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results only while the My tab (index 3) is current.
        if (currentTab == 3) {
            // myFragment is non-null here, because index 3 only becomes current after
            // switchFragment(3) has created or shown it.
            myFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed before super so that a dialog still showing does not outlive the activity's
        // window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();

    }

    private void setupTabs() {
        // The listener is registered before any tab is added, so adding the first tab, which
        // TabLayout selects automatically, runs switchFragment(0).
        bottomTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switchFragment(tab.getPosition());
                // Restyles every tab: the selected one gets its selected icon and dark text
                // colour, the others their normal icon and grey; the icon arrays are indexed by
                // tab position.
                for (int i = 0; i < bottomTabLayout.getTabCount(); i++) {
                    View view = bottomTabLayout.getTabAt(i).getCustomView();
                    ImageView iv = view.findViewById(R.id.iv_tabhost);
                    TextView tv = view.findViewById(R.id.tv_tabhost);
                    if (i == tab.getPosition()) {
                        iv.setImageResource(TabHelper.selectedIcons[i]);
                        tv.setTextColor(getResources().getColor(R.color.color_334E80));
                    } else {
                        iv.setImageResource(TabHelper.normalIcons[i]);
                        tv.setTextColor(getResources().getColor(R.color.color_C0C0C0));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // One tab per entry in TabHelper.tabNames, each with a custom view that holds the
        // iv_tabhost and tv_tabhost views restyled above.
        for (int i = 0; i < TabHelper.tabNames.length; i++) {
            bottomTabLayout.addTab(bottomTabLayout.newTab().setCustomView(TabHelper.createTabView(this, i)));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // super is not called for the back key, so the default finish is skipped and
            // confirmExit decides whether to quit.
            confirmExit();
            return false;   //表示事件不执行下去。
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // userId is read again each time the activity starts, so a login done in another screen is
        // seen on return.
        userId = com.xuexiang.xutil.d.a_2.a(com.xuexiang.xutil.d.a_2.a(), "USERID", "");
        com.xuexiang.xutil.d.a_2.a(com.xuexiang.xutil.d.a_2.a(), "code", "");
        //更新用户信息
        if (!TextUtils.isEmpty(userId)) {
            // A refresh is sent only when a user id exists; its reply reaches onStatus with type
            // 1.
            presenter.refreshUserInfo(1);
        }
    }

    /**
     * 功能：切换Fragment
     * 点击Tab上响应切换Fragment
     */
    private void switchFragment(int position) {
        // 获取Fragment的管理者
        FragmentManager fm = getSupportFragmentManager();
        //开启事务
        FragmentTransaction bt = fm.beginTransaction();
        // 隐藏所有的Fragment
        hideFragments(bt);
        // Set before the switch, so an index outside 0..3 still updates currentTab while every
        // fragment stays hidden.
        currentTab = position;
        switch (position) {
            case 0:
                // The first selection takes the instance from TabHelper and adds it; later
                // selections only show the hidden instance, which keeps its state.
                if (homeFragment == null) {
                    homeFragment = (HomeFragment) TabHelper.getFragments().get(position);
                    bt.add(R.id.fl_container, homeFragment);
                } else {
                    bt.show(homeFragment);
                }
                break;
            case 1:
                if (convenientFragment == null) {
                    convenientFragment = (ConvenientFragment) TabHelper.getFragments().get(position);
                    bt.add(R.id.fl_container, convenientFragment);
                } else {
                    bt.show(convenientFragment);
                }
                break;
            case 2:
                if (logisticsFragment == null) {
                    logisticsFragment = (LogisticsFragment) TabHelper.getFragments().get(position);
                    bt.add(R.id.fl_container, logisticsFragment);
                } else {
                    bt.show(logisticsFragment);
                }
                break;
            case 3:
                if (myFragment == null) {
                    myFragment = (MyFragment) TabHelper.getFragments().get(position);
                    bt.add(R.id.fl_container, myFragment);
                } else {
                    bt.show(myFragment);
                }
                break;
        }
        // Allows the commit even after the activity's state has been saved, at the cost of this
        // change possibly being lost on restore.
        bt.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有的fragment
     *
     * @param bt
     */
    private void hideFragments(FragmentTransaction bt) {
        // Only fragments already created are hidden; null ones were never added to the
        // transaction.
        if (homeFragment != null) {
            bt.hide(homeFragment);
        }
        if (convenientFragment != null) {
            bt.hide(convenientFragment);
        }
        if (logisticsFragment != null) {
            bt.hide(logisticsFragment);
        }
        if (myFragment != null) {
            bt.hide(myFragment);
        }
    }

    public void clickTeam(View v){
        // Repeated taps on the same view id are dropped by RateLimiter; after that, a missing user
        // id shows a not-logged-in toast instead of opening the screen.
        if(RateLimiter.isThrottled(v.getId()))return;
        if(TextUtils.isEmpty(userId)){
            ToastUtil.showInfo("您还未登录!");
            return;
        }
        ActivityStarter.startActivity(this,TeamActivity.class);
    }

    public void clickBill(View v){
        // No throttling and no login check; it only shows a placeholder toast.
        ToastUtil.showInfo("敬请期待!");
    }

    public void clickUserInfo(View v){
        if(RateLimiter.isThrottled(v.getId()))return;
        if(TextUtils.isEmpty(userId)){
            ToastUtil.showInfo("您还未登录!");
            return;
        }
        ActivityStarter.startActivity(this, UserInfoActivity.class);
    }

    public void clickNode(View v){

        if(RateLimiter.isThrottled(v.getId()))return;
        if(TextUtils.isEmpty(userId)){
            ToastUtil.showInfo("您还未登录!");
            return;
        }
        ActivityStarter.startActivity(this,CityNodeActivity.class);
    }

    public void clickShare(View v){
        if(RateLimiter.isThrottled(v.getId()))return;
        if(TextUtils.isEmpty(userId)){
            ToastUtil.showInfo("您还未登录!");
            return;
        }
        if(userInfo==null){
            ToastUtil.showInfo("出现异常,请重新登录!");
            return;
        }
        // Passes the user's code as the "code" extra; getData() is non-null here, because onStatus
        // sets userInfo to null when a reply has no data.
        ActivityStarter.startActivity(this, ShareActivity.class,"code",userInfo.getData().getCode());
    }

    public void clickTask(View v){
        if(RateLimiter.isThrottled(v.getId()))return;
        if(TextUtils.isEmpty(userId)){
            ToastUtil.showInfo("您还未登录!");
            return;
        }
        ActivityStarter.startActivity(this, TaskCenterActivity.class);
    }

    public void clickTask3(View v){
        if(RateLimiter.isThrottled(v.getId()))return;
        if(TextUtils.isEmpty(userId)){
            ToastUtil.showInfo("您还未登录!");
            return;
        }
        ActivityStarter.startActivity(this, VideoTaskActivity.class);
    }

    public void clickRanking(View v){
        // Needs no login; it is only throttled.
        if(RateLimiter.isThrottled(v.getId()))return;
        LogUtil.log("排行榜");
        ActivityStarter.startActivity(this, RankingActivity.class);
    }

    public void clickHelp(View v){
        if(RateLimiter.isThrottled(v.getId()))return;
        LogUtil.log("帮助中心");
        ActivityStarter.startActivity(this, HelpCenterActivity.class);
    }

    public void clickRealName(View v){
        if(RateLimiter.isThrottled(v.getId()))return;
        if(TextUtils.isEmpty(userId)){
            ToastUtil.showInfo("您还未登录!");
            return;
        }
        if(userInfo!=null){
            // A real value of 1 stops here with an error toast; any other value opens the
            // real-name screen with the pay value as the isPay extra.
            if(userInfo.getData().getReal()==1){
                ToastUtil.showError("已实名,无需重复操作");
                return;
            }
            ActivityStarter.startActivity(this, RealNameActivity.class,"isPay",userInfo.getData().getPay());
        }else{
            ToastUtil.showInfo("出现异常,请重新登录!");
        }
    }

    public void clickCustomerService(View v){
        // Opens directly, with no throttling and no login check.
        ActivityStarter.startActivity(this,CustomerServiceActivity.class);
    }

    public void clickBindAddress(View v){
        if(RateLimiter.isThrottled(v.getId()))return;
        if(TextUtils.isEmpty(userId)){
            ToastUtil.showInfo("您还未登录!");
            return;
        }
        if(userInfo==null){
            ToastUtil.showInfo("出现异常,请重新登录!");
            return;
        }
        // A non-empty hash means an address is already bound, so the bind screen opens only when
        // the hash is empty or null.
        if(!TextUtils.isEmpty(userInfo.getData().getHash())){
            ToastUtil.showInfo("您已绑定地址");
            return;
        }
        ActivityStarter.startActivity(this, BindAddressActivity.class);
    }


    @Override
    public void onStatus(String str, int type) {
        // Other types are ignored. Each type-1 response replaces userInfo; one without data leaves
        // it null, as before any reply, so the click handlers ask for a new login.
        if (type == 1) {
            userInfo = JSON.parseObject(str, UserInfoEntity.class);
            if (userInfo.getData() == null) {
                userInfo = null;
                return;
            }
        }
    }

    @Override
    public void release() {
        // StatusCallback hook that dismisses the loading dialog created in initData, if there is
        // one.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
