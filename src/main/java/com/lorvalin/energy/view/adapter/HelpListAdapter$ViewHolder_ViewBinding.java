/*
 * Fills the img and titleTv fields of HelpListAdapter.ViewHolder from a group row and nulls both
 * on unbind. ButterKnife throws if either id is missing from the row.
 */
package com.lorvalin.energy.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class HelpListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HelpListAdapter.ViewHolder target;

    @UiThread
    public HelpListAdapter$ViewHolder_ViewBinding(HelpListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpListAdapter.ViewHolder target = this.target;
        // target doubles as the bound flag: once it is null, any further unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.titleTv = null;
    }
}
