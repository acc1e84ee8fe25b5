// Stand-in for the WeChat SDK's IWXAPI (com.tencent.mm.opensdk); sends nothing; not the real library.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class IWXAPI {
    private final Context context;

    IWXAPI(Context context) {
        this.context = context;
    }

    /** True when the WeChat package (com.tencent.mm) is installed. */
    public boolean isWXAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The stand-in has no channel to WeChat: the request is dropped and false answered. */
    public boolean sendReq(SendMessageToWX.Req req) {
        return false;
    }
}
