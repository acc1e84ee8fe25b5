// Stand-in for XUI's image loader (com.xuexiang.xui); not the real library.
package com.xuexiang.xui.widget.imageview;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    /** Loads the URL into the view with Glide. */
    public void a(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }
}
