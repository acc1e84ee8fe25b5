// Stand-in for the WeChat SDK's SendMessageToWX (com.tencent.mm.opensdk); not the real library.
package com.tencent.mm.opensdk.modelmsg;

public class SendMessageToWX {

    public static class Req {
        /** Posts to Moments. */
        public static final int WXSceneTimeline = 1;
        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
