// Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.opensdk); not the real library.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        // The app id is ignored here; the real SDK binds the API to it.
        return new IWXAPI(context);
    }
}
