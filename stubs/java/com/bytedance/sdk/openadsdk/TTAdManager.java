// Stand-in for the ad SDK's TTAdManager (com.bytedance.sdk.openadsdk); not the real library.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    /** The stand-in needs no permission, so there is nothing to ask. */
    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
