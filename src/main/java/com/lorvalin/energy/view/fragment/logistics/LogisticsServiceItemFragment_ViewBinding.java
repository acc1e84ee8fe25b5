/*
 * Finds service_recyclerview in the fragment's layout and assigns it to
 * LogisticsServiceItemFragment.serviceRecyclerview, throwing if the view is missing or not a
 * RecyclerView. unbind releases the fragment and nulls the field, so the fragment must not touch
 * serviceRecyclerview afterwards. Calling unbind twice throws IllegalStateException.
 */
package com.lorvalin.energy.view.fragment.logistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class LogisticsServiceItemFragment_ViewBinding implements Unbinder {
  private LogisticsServiceItemFragment target;

  @UiThread
  public LogisticsServiceItemFragment_ViewBinding(LogisticsServiceItemFragment target,
      View source) {
    this.target = target;

    target.serviceRecyclerview = Utils.findRequiredViewAsType(source, R.id.service_recyclerview, "field 'serviceRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsServiceItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceRecyclerview = null;
  }
}
