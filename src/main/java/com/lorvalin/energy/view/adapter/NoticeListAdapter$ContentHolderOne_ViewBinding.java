/*
 * Connects a NoticeListAdapter.ContentHolderOne to the title, content and date text views of a
 * notice row. It looks up each view by id when constructed and clears them in unbind. Every id is
 * required, so a row layout lacking one makes the constructor throw.
 */
package com.lorvalin.energy.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class NoticeListAdapter$ContentHolderOne_ViewBinding implements Unbinder {
  private NoticeListAdapter.ContentHolderOne target;

  @UiThread
  public NoticeListAdapter$ContentHolderOne_ViewBinding(NoticeListAdapter.ContentHolderOne target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListAdapter.ContentHolderOne target = this.target;
    // target doubles as the bound flag: once unbind sets it to null, any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.dateTv = null;
  }
}
