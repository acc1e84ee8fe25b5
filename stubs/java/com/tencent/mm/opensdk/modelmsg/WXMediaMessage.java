// Stand-in for the WeChat SDK's WXMediaMessage (com.tencent.mm.opensdk); not the real library.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public WXImageObject mediaObject;
}
