// Stand-in for XUtil's network helper (com.xuexiang.xutil); not the real library.
package com.xuexiang.xutil.e;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class a_2 {

    /** True when a network is connected. */
    public static boolean b() {
        ConnectivityManager cm = (ConnectivityManager) com.xuexiang.xutil.a_2.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
