// Stand-in for the WeChat SDK's IWXAPI (com.tencent.mm.opensdk); sends nothing, answers each share as sent; not the real library.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseResp;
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

    /**
     * The stand-in has no channel to WeChat: the share is taken as sent (errCode 0), and that reply
     * opens the app's wxapi.WXEntryActivity, as WeChat's own does.
     */
    public boolean sendReq(SendMessageToWX.Req req) {
        context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                .putExtra("errCode", 0).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    /** Hands the reply that sendReq put in the intent to the handler; false when there is none. */
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (!intent.hasExtra("errCode")) {
            return false;
        }
        BaseResp resp = new BaseResp();
        resp.errCode = intent.getIntExtra("errCode", 0);
        handler.onResp(resp);
        return true;
    }
}
