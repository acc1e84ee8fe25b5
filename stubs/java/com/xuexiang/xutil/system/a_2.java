// Stand-in for XUtil's device helper (com.xuexiang.xutil); not the real library.
package com.xuexiang.xutil.system;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

public class a_2 {

    /** The Android ID; "" when the system has none. */
    public static String a() {
        String id = Settings.Secure.getString(
                com.xuexiang.xutil.a_2.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The Wi-Fi MAC address as the system reports it to apps. */
    public static String b() {
        WifiManager wifi = (WifiManager) com.xuexiang.xutil.a_2.getContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        // Only WifiInfo is read, fixed on Android 6+; the library tries other sources.
        return info == null ? "" : info.getMacAddress();
    }
}
