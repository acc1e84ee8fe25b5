/*
 * Fills the four view fields of ExchangeItemAdapter.ViewHolder from a row view and clears them on
 * unbind. ButterKnife.bind in the holder's constructor creates one binding per inflated
 * item_exchange row.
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

public class ExchangeItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExchangeItemAdapter.ViewHolder target;

  @UiThread
  public ExchangeItemAdapter$ViewHolder_ViewBinding(ExchangeItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.priceTv1 = Utils.findRequiredViewAsType(source, R.id.priceTv1, "field 'priceTv1'", TextView.class);
    target.priceTv2 = Utils.findRequiredViewAsType(source, R.id.priceTv2, "field 'priceTv2'", TextView.class);
    // The layout id ll supplies the field itemLayout, whose background ExchangeItemAdapter
    // switches to mark the selected row.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.priceTv1 = null;
    target.priceTv2 = null;
    target.itemLayout = null;
  }
}
