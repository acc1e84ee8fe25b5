/*
 * Receives WeChat's reply intent, hands it to the SDK's handler, and closes at once without
 * showing anything. The reply's errCode goes out as a sticky EventBus event, so a subscriber that
 * registers later still receives it.
 */
package com.lorvalin.energy.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.lorvalin.energy.util.MapHolder;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * WeChat hands a share's reply to this screen. Its errCode goes to SignInActivity as a sticky
 * MapHolder under "result", then the screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(getIntent(), this);
        // Closed right after handling, so the screen never stays on top.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Map<String, Object> map = new HashMap<>();
        map.put("result", resp.errCode);
        EventBus.getDefault().postSticky(new MapHolder(map));
    }
}
