// Stand-in for XUI's keyboard helper (com.xuexiang.xui); not the real library.
package com.xuexiang.xui.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class c_2 {

    /** Hides the soft keyboard shown for the view. */
    public static void a(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
