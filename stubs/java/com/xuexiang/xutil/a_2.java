// Stand-in for XUtil's init (com.xuexiang.xutil); not the real library.
package com.xuexiang.xutil;

import android.app.Application;
import android.content.Context;

public class a_2 {
    private static Application application;

    /** Keeps the application, which the other XUtil stand-ins take their Context from. */
    public static void a(Application app) {
        application = app;
    }

    public static Context getContext() {
        // Null before a(app) runs; XUtil throws there.
        return application;
    }
}
