/*
 * Application entry that sets up the UI and utility libraries, the ad SDK, MediaLibrary with
 * LibraryConfigProvider's config and NetworkManager, and exposes the application context
 * statically. It counts started activities to detect when the whole app goes to the background and
 * comes back. With a non-empty "USERID", it stamps the time on leaving; on a return after 15
 * minutes or more, it shows a notice and opens UserLoginActivity.
 */
package com.lorvalin.energy.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;

import com.dalvanix.library.MediaLibrary;
import com.lorvalin.energy.util.NetworkManager;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.view.activity.account.UserLoginActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyApplication extends Application {
    /**
     * Set at the start of onCreate, so it is null until the application is created;
     * UserHeartActivity reads it.
     */
    public static Context appContext;

    private int activityCount = 0;
    private boolean inBackground=false;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        //初始化UI框架
        com.xuexiang.xui.b_2.a(this);
        com.xuexiang.xui.b_2.a(false);
        //初始化工具类
        com.xuexiang.xutil.a_2.a(this);
        //初始化广告SDK
        AdSdkHelper.init(this);
        MediaLibrary.init(getApplicationContext(),LibraryConfigProvider.createConfig(this));
        //监测App状态
        registerActivityCallbacks();
        NetworkManager.getInstance().init(getApplicationContext());

    }
    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Holds started minus stopped activities; it reaches 1 on the first start after
                // every screen has stopped.
                activityCount++;
                // 应用从后台unLock到前台
                if (activityCount == 1&&inBackground) {
                    String userID = com.xuexiang.xutil.d.a_2.a(com.xuexiang.xutil.d.a_2.a(), "USERID", "");
                    if (!TextUtils.isEmpty(userID)) {
                        // Cleared only when USERID is non-empty; otherwise inBackground stays true
                        // and the next return to the foreground repeats the check.
                        inBackground = false;
                        // 应用回到前台
                        // 记录当前时间是否与之前的时间相差过大（比如15分钟）。
                        long time=com.xuexiang.xutil.d.a_2.a(com.xuexiang.xutil.d.a_2.a(), "time",0L);
                        if (time>0 ) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String currentTime = sdf.format(new Date(System.currentTimeMillis()));//当前系统时间
                            String currentStartTime = sdf.format(new Date(time));
                            // Both times are formatted to seconds and parsed back, so milliseconds
                            // are dropped and the gap is counted in whole seconds. Example:
                            // stamped at 10:00:00 and back at 10:15:30 gives 930, which is at
                            // least 900, so login opens.
                            long result = DateUtil.between(DateUtil.parse(currentTime, "yyyy-MM-dd HH:mm:ss"), DateUtil.parse(currentStartTime, "yyyy-MM-dd HH:mm:ss"), DateUnit.SECOND);
                            // 应用在后台运行的时间过长，则跳转登录
                            if (result >= 15*60) {
                                ToastUtil.showInfo("您长时间未操作,请重新登录");
                                com.xuexiang.xutil.d.a_2.a(com.xuexiang.xutil.d.a_2.a(), "time1");
                                Intent intent = new Intent(activity, UserLoginActivity.class);
                                activity.startActivity(intent);
                            }
                        }
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                // 应用中所有页面都停止，即应用进入后台
                if(activityCount<=0 && !inBackground){
                    // 应用退到后台
                    String userID = com.xuexiang.xutil.d.a_2.a(com.xuexiang.xutil.d.a_2.a(), "USERID", "");
                    // Without a USERID nothing is stamped and inBackground stays false, so
                    // onActivityStarted skips the return check.
                    if (TextUtils.isEmpty(userID)) {
                        return;
                    }
                    inBackground = true;
                    //获取当前系统时间
                    long currentTime = System.currentTimeMillis();
                    //将当前系统时间保存到SharedPrefrences以便后续使用
                    com.xuexiang.xutil.d.a_2.a(com.xuexiang.xutil.d.a_2.a(), "time", Long.valueOf(currentTime));
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

            @Override
            public void onActivityResumed(Activity activity) {}

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity) {}
        });
    }
}
