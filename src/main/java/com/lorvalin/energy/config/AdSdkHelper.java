/*
 * Initializes TTAdSdk once per process and hands out its ad manager. init must run before
 * getAdManager, which throws until then; MyApplication.onCreate calls init.
 */
package com.lorvalin.energy.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdSdkHelper {

    /**
     * Set only after TTAdSdk.init returns, so an init that throws leaves it false and a later init
     * call tries again.
     */
    private static boolean initialized;

    public static TTAdManager getAdManager() {
        if (!initialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    //接入网盟广告sdk的初始化操作
    private static void initSdk(Context context) {
        // Repeat calls after a successful init do nothing, so init can be called from more than
        // one place.
        if (!initialized) {
            TTAdSdk.init(context, buildConfig(context));
            initialized = true;
        }
    }
    public static void init(Context context) {
        initSdk(context);
    }

    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")//必填
                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(true)  //测试阶段打开，可以通过日志排查问题
                .directDownloadNetworkType(4, 3)//允许直接下载的网络状态集合
                .supportMultiProcess(true) //是否支持多进程，true支持
                .needClearTaskReset()
                .build();
    }
}
