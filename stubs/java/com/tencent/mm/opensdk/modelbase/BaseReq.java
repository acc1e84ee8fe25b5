// Stand-in for the WeChat SDK's BaseReq (com.tencent.mm.opensdk); not the real library.
package com.tencent.mm.opensdk.modelbase;

public class BaseReq {
}
