/*
 * Connects a LogisticsServiceItemAdapter.HeaderHolder to its row views. The constructor finds the
 * service image, name, route line and price views by id and checks each against its declared type,
 * and unbind drops those references again. A missing id or a view of another type makes
 * construction throw, so item_service must supply all four.
 */
package com.lorvalin.energy.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class LogisticsServiceItemAdapter$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a repeated unbind is detected and rejected with an
   * exception.
   */
  private LogisticsServiceItemAdapter.HeaderHolder target;

  @UiThread
  public LogisticsServiceItemAdapter$HeaderHolder_ViewBinding(
      LogisticsServiceItemAdapter.HeaderHolder target, View source) {
    this.target = target;

    target.serviceImg = Utils.findRequiredViewAsType(source, R.id.service_img, "field 'serviceImg'", RadiusImageView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'serviceName'", TextView.class);
    target.serviceLine = Utils.findRequiredViewAsType(source, R.id.service_line, "field 'serviceLine'", TextView.class);
    target.servicePrice = Utils.findRequiredViewAsType(source, R.id.service_price, "field 'servicePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsServiceItemAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceImg = null;
    target.serviceName = null;
    target.serviceLine = null;
    target.servicePrice = null;
  }
}
