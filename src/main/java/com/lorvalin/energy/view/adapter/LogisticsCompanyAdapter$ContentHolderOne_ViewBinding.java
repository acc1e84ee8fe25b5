/*
 * Connects a LogisticsCompanyAdapter.ContentHolderOne to the views inside its inflated row. The
 * constructor looks up the image, title, address and row layout by id and checks each against its
 * declared type, and unbind later clears them. A missing id makes the constructor throw, so the
 * row layout must contain all four.
 */
package com.lorvalin.energy.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class LogisticsCompanyAdapter$ContentHolderOne_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value afterwards marks the bindings as cleared.
   */
  private LogisticsCompanyAdapter.ContentHolderOne target;

  @UiThread
  public LogisticsCompanyAdapter$ContentHolderOne_ViewBinding(
      LogisticsCompanyAdapter.ContentHolderOne target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RadiusImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsCompanyAdapter.ContentHolderOne target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.titleTv = null;
    target.addressTv = null;
    target.itemView = null;
  }
}
