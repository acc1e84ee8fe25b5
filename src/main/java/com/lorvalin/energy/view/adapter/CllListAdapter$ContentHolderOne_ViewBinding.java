/*
 * Binds the three text views of CllListAdapter.ContentHolderOne to views in its row by id, and
 * later releases them. The constructor assigns each field from source. unbind nulls the stored
 * holder first and then the fields, so a binding can be cleared only once.
 */
package com.lorvalin.energy.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class CllListAdapter$ContentHolderOne_ViewBinding implements Unbinder {
  private CllListAdapter.ContentHolderOne target;

  @UiThread
  public CllListAdapter$ContentHolderOne_ViewBinding(CllListAdapter.ContentHolderOne target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, throws here with the quoted field name in
    // the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.scoreTv, "field 'scoreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CllListAdapter.ContentHolderOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.dateTv = null;
    target.scoreTv = null;
  }
}
