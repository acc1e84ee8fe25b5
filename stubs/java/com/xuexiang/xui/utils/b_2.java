// Stand-in for XUI's density helper (com.xuexiang.xui); not the real library.
package com.xuexiang.xui.utils;

import android.content.Context;

public class b_2 {

    /** dp to px, rounded. */
    public static int b(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
