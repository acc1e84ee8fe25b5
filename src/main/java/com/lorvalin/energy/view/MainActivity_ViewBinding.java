/*
 * Looks up the bottom tab layout by id in the given root view and assigns it to the activity's
 * field; the lookup fails if the view is missing or of another type. unbind clears that field and
 * the stored target, so a second unbind throws IllegalStateException.
 */
package com.lorvalin.energy.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

/**
 * @desc : view注入
 */

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.bottomTabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tab_layout, "field 'bottomTabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomTabLayout = null;
    }
}
