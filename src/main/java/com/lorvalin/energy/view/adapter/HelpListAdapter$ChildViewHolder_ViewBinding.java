/*
 * Fills the single contentTv field of HelpListAdapter.ChildViewHolder from a child row and nulls
 * it on unbind. ButterKnife.bind in the holder's constructor creates this object.
 */
package com.lorvalin.energy.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class HelpListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    private HelpListAdapter.ChildViewHolder target;

    @UiThread
    public HelpListAdapter$ChildViewHolder_ViewBinding(HelpListAdapter.ChildViewHolder target, View source) {
        this.target = target;

        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpListAdapter.ChildViewHolder target = this.target;
        // Unbinding twice throws here, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentTv = null;
    }
}
