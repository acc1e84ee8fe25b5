// Stand-in for the WeChat SDK's WXImageObject (com.tencent.mm.opensdk); not the real library.
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

public class WXImageObject {

    /** The stand-in sends nothing, so the image is not kept. */
    public WXImageObject(Bitmap bitmap) {
    }
}
