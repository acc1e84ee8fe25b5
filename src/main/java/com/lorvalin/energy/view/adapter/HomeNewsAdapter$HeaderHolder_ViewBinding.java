/*
 * Binds the three tappable text fields of HomeNewsAdapter.HeaderHolder from the header layout and
 * nulls them on unbind. ButterKnife.bind in the holder's constructor creates this object.
 */
package com.lorvalin.energy.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class HomeNewsAdapter$HeaderHolder_ViewBinding implements Unbinder {
    private HomeNewsAdapter.HeaderHolder target;

    @UiThread
    public HomeNewsAdapter$HeaderHolder_ViewBinding(HomeNewsAdapter.HeaderHolder target, View source) {
        this.target = target;

        // item1 to item3 must all exist in the header layout, or ButterKnife throws while the
        // holder is being built.
        target.item1 = Utils.findRequiredViewAsType(source, R.id.item1, "field 'item1'", TextView.class);
        target.item2 = Utils.findRequiredViewAsType(source, R.id.item2, "field 'item2'", TextView.class);
        target.item3 = Utils.findRequiredViewAsType(source, R.id.item3, "field 'item3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeNewsAdapter.HeaderHolder target = this.target;
        // target is cleared first, so a repeated unbind fails on the check above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item1 = null;
        target.item2 = null;
        target.item3 = null;
    }
}
