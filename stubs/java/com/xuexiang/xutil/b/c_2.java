// Stand-in for XUtil's intent helper (com.xuexiang.xutil); not the real library.
package com.xuexiang.xutil.b;

import android.content.Intent;
import android.net.Uri;

public class c_2 {

    /** The dialler, opened on the given number. */
    public static Intent a(String phoneNumber) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
    }
}
