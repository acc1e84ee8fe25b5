/*
 * Logs the user out after inactivity and sends them back to login. onResume sets loggedIn when
 * "USERID" is non-empty and starts a 15-minute CountDownTimer. Key events and touch-downs stamp
 * lastActiveTime, and when the timer ends it either times out or restarts. A timeout clears
 * loggedIn and passes true for "exit"; the next input then finishes the screen unless MainActivity
 * is on top, and it opens UserLoginActivity.
 */
package com.lorvalin.energy.base;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.lorvalin.energy.config.ActivityStack;
import com.lorvalin.energy.config.MyApplication;
import com.lorvalin.energy.util.LogUtil;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.view.activity.account.UserLoginActivity;

import java.util.List;

public abstract class UserHeartActivity extends FragmentActivity {
    //空闲超时时间为15分钟
    private final static long IDLE_TIME_OUT = 15 * 60 * 1000;
    /**
     * Set true by onResume or setLoggedIn and false by onIdleTimeout; while it is false, input is
     * not stamped and the "exit" branch of the dispatch methods runs instead.
     */
    protected boolean loggedIn = false;
    /**
     * Stays zero until the first input, so a timer that finishes before any input sees the whole
     * idle span as passed and times out.
     */
    protected long lastActiveTime = 0;
    private CountDownTimer idleTimer;

    protected void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    //退出登陆
    protected void onIdleTimeout() {
        //空闲时间结束，停止倒计时
        loggedIn = false;
        LogUtil.log("xxxxxx", "900000秒未操作");
        com.xuexiang.xutil.d.a_2.b(com.xuexiang.xutil.d.a_2.a(), "exit", true);
    }

    //开始倒计时
    protected void startIdleTimer() {
        com.xuexiang.xutil.d.a_2.b(com.xuexiang.xutil.d.a_2.a(), "exit", false);
        cancelIdleTimer();
        if (this.loggedIn == false) {
            return;
        }
        idleTimer = new CountDownTimer(IDLE_TIME_OUT, IDLE_TIME_OUT) {
            @Override
            public void onTick(long millisUntilFinished) {
                // do nothing
            }

            //操作间隔大于15分钟，退出登陆，如果未操作，间隔15分钟后退出登陆
            @Override
            public void onFinish() {
                long currentTime = System.currentTimeMillis();
                //当前时间 - 最后一次活动时间
                if (currentTime - lastActiveTime >= IDLE_TIME_OUT) {
                    onIdleTimeout();
                } else {
                    startIdleTimer();
                }
            }
        };
        idleTimer.start();
    }

    //停止倒计时
    protected void cancelIdleTimer() {
        if (idleTimer != null) {
            idleTimer.cancel();
        }
    }

    //点击屏幕，记录当前系统时间
    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent ev) {
        if (loggedIn) {
            lastActiveTime = System.currentTimeMillis();
        } else {
            boolean isExit = com.xuexiang.xutil.d.a_2.a(com.xuexiang.xutil.d.a_2.a(), "exit", false);
            if (isExit) {
                try {
                    String userID = com.xuexiang.xutil.d.a_2.a(com.xuexiang.xutil.d.a_2.a(), "USERID", "");
                    // Any screen whose top-task activity class name lacks "MainActivity" closes
                    // itself; with MainActivity on top, the current screen stays open.
                    if (!getTopActivityName(MyApplication.appContext).contains("MainActivity")) {
                        this.finish();
                    }
                    if (!TextUtils.isEmpty(userID)) {
                        ToastUtil.showInfo("您长时间未操作,请重新登录");
                        Intent intent = new Intent(UserHeartActivity.this, UserLoginActivity.class);
                        startActivity(intent);
                        // Returning false here skips super, so the event never reaches the views
                        // and the input does nothing else.
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reached when the top-task lookup throws. Every other stacked screen is
                    // finished and login opens regardless of USERID, and the event still goes on
                    // to super.
                    ActivityStack.getInstance().finishOthers(this);
                    ToastUtil.showInfo("您长时间未操作,请重新登录");
                    Intent intent = new Intent(UserHeartActivity.this, UserLoginActivity.class);
                    startActivity(intent);
                }

            }

        }
        return super.dispatchKeyEvent(ev);


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN counts, so a gesture stamps lastActiveTime once, while dispatchKeyEvent
        // stamps on every key event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (loggedIn) {
                lastActiveTime = System.currentTimeMillis();
            } else {
                boolean isExit = com.xuexiang.xutil.d.a_2.a(com.xuexiang.xutil.d.a_2.a(), "exit", false);
                if (isExit) {
                    try {
                        String userID = com.xuexiang.xutil.d.a_2.a(com.xuexiang.xutil.d.a_2.a(), "USERID", "");
                        if (!getTopActivityName(MyApplication.appContext).contains("MainActivity")) {
                            this.finish();
                        }
                        if (!TextUtils.isEmpty(userID)) {
                            ToastUtil.showInfo("您长时间未操作,请重新登录");
                            Intent intent = new Intent(UserHeartActivity.this, UserLoginActivity.class);
                            startActivity(intent);
                            return false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ActivityStack.getInstance().finishOthers(this);
                        ToastUtil.showInfo("您长时间未操作,请重新登录");
                        Intent intent = new Intent(UserHeartActivity.this, UserLoginActivity.class);
                        startActivity(intent);
                    }

                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer is restarted from onResume.
        cancelIdleTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Being logged in is decided from USERID on every resume, which also clears "exit" through
        // startIdleTimer.
        String userID = com.xuexiang.xutil.d.a_2.a(com.xuexiang.xutil.d.a_2.a(), "USERID", "");
        if (!TextUtils.isEmpty(userID)) {
            loggedIn = true;
            startIdleTimer();
        }
    }


    public static String getTopActivityName(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> infos = activityManager.getRunningTasks(1);
        // Only one task is requested; an empty list makes get(0) throw, and the callers catch that
        // and fall back to finishOthers.
        return infos.get(0).topActivity.getClassName();
    }
}
