/*
 * Binds BillInfoFragment.billListview to the bill_listview RecyclerView in the fragment's view,
 * throwing if it is missing, and nulls the field on unbind. A second unbind throws
 * IllegalStateException.
 */
package com.lorvalin.energy.view.fragment.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class BillInfoFragment_ViewBinding implements Unbinder {
  private BillInfoFragment target;

  @UiThread
  public BillInfoFragment_ViewBinding(BillInfoFragment target, View source) {
    this.target = target;

    target.billListview = Utils.findRequiredViewAsType(source, R.id.bill_listview, "field 'billListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the reference be cleared before the field is nulled.
    BillInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billListview = null;
  }
}
