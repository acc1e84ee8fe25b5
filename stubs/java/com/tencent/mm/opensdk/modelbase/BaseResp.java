// Stand-in for the WeChat SDK's BaseResp (com.tencent.mm.opensdk); not the real library.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    /** 0 sent, -2 cancelled, -4 denied. */
    public int errCode;
}
