/*
 * Fills the five view fields of HomeNewsAdapter.ContentHolderOne from an inflated news row,
 * throwing through ButterKnife if an id is missing. It nulls all five on unbind.
 */
package com.lorvalin.energy.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class HomeNewsAdapter$ContentHolderOne_ViewBinding implements Unbinder {
    private HomeNewsAdapter.ContentHolderOne target;

    @UiThread
    public HomeNewsAdapter$ContentHolderOne_ViewBinding(HomeNewsAdapter.ContentHolderOne target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RadiusImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
        target.timeBeforeTv = Utils.findRequiredViewAsType(source, R.id.timeBeforeTv, "field 'timeBeforeTv'", TextView.class);
        // Inside ContentHolderOne, itemView refers to this RelativeLayout with id item_view, not
        // to the root view field of the ViewHolder base class.
        target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeNewsAdapter.ContentHolderOne target = this.target;
        // Unbinding a second time throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.titleTv = null;
        target.describeTv = null;
        target.timeBeforeTv = null;
        target.itemView = null;
    }
}
