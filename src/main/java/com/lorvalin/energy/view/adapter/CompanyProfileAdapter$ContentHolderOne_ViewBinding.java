/*
 * Connects the four view fields of CompanyProfileAdapter.ContentHolderOne to views in its row and
 * disconnects them on unbind. Three lookups cast to the declared types. line is found as a plain
 * View, so any view type is accepted for it.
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

public class CompanyProfileAdapter$ContentHolderOne_ViewBinding implements Unbinder {
  private CompanyProfileAdapter.ContentHolderOne target;

  @UiThread
  public CompanyProfileAdapter$ContentHolderOne_ViewBinding(
      CompanyProfileAdapter.ContentHolderOne target, View source) {
    this.target = target;

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    // This sets the holder's own itemView field, which hides the row root held by
    // RecyclerView.ViewHolder. It points to the RelativeLayout with id itemView inside the row.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.itemView, "field 'itemView'", RelativeLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyProfileAdapter.ContentHolderOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.contentTv = null;
    target.itemView = null;
    target.line = null;
  }
}
