// Stand-in for ImmersionBar (com.gyf.immersionbar); not the real library.
package com.gyf.immersionbar;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity activity;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /** Lets the content run under a see-through status bar; the screens fill it with statusBarView. */
    public void init() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /** The platform's status_bar_height, or 0 when it has none. */
    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Fragment fragment) {
        return getStatusBarHeight(fragment.getActivity());
    }
}
