// Stand-in for XUI's init (com.xuexiang.xui); not the real library.
package com.xuexiang.xui;

import android.app.Application;

public class b_2 {

    /** Init: the stand-in widgets take their Context from their views, so nothing is kept. */
    public static void a(Application application) {
    }

    /** Debug switch: the stand-in writes no log to switch. */
    public static void a(boolean debug) {
    }
}
