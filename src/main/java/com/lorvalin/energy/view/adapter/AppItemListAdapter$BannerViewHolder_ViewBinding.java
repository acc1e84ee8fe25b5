/*
 * Wires the four view fields of an AppItemListAdapter.BannerViewHolder to views in its row, then
 * clears them again. The constructor finds each id in source and stores the typed view on the
 * holder. unbind drops the holder reference and nulls those fields, and it can run only once per
 * binding.
 */
package com.lorvalin.energy.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class AppItemListAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private AppItemListAdapter.BannerViewHolder target;

  @UiThread
  public AppItemListAdapter$BannerViewHolder_ViewBinding(AppItemListAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or its view
    // has another type, so construction stops at the first view that doesn't match.
    target.appImg = Utils.findRequiredViewAsType(source, R.id.appImg, "field 'appImg'", ImageView.class);
    target.appLayout = Utils.findRequiredViewAsType(source, R.id.appLayout, "field 'appLayout'", RelativeLayout.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.appName, "field 'appName'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppItemListAdapter.BannerViewHolder target = this.target;
    // target is set to null on the next line, so a second call lands here and throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appImg = null;
    target.appLayout = null;
    target.appName = null;
    target.itemLayout = null;
  }
}
