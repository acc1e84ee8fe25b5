/*
 * Registers a broadcast receiver for connectivity changes and shows a toast whenever a change
 * arrives while a_2.b() returns false.
 */
package com.lorvalin.energy.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * 网络状态监听: 网络断开时提示用户
 */
public class NetworkManager {
    private static NetworkManager instance;

    public static NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    /**
     * 注册网络变化广播, 在Application中调用一次
     */
    public void init(Context context) {
        // The receiver object is not stored anywhere, and each call to init registers a new one,
        // so calling init twice shows two toasts for each change.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!com.xuexiang.xutil.e.a_2.b()) {
                    ToastUtil.showSuccess("当前无网络!");
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
