// Stand-in for the ad SDK's TTAdSdk (com.bytedance.sdk.openadsdk); serves no ads from a network; not the real library.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager manager;

    /** The settings are not needed by the stand-in; init makes the manager. */
    public static void init(Context context, TTAdConfig config) {
        manager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
