/*
 * Binds GetPushTaskListFragment's list and refresh fields to views found by id in the inflated
 * layout, and clears them again on unbind. The constructor must run before the fragment uses those
 * fields, and unbind may run only once.
 */
package com.lorvalin.energy.view.fragment.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;
import com.lorvalin.energy.view.weight.VerticalSwipeRefreshLayout;

public class GetPushTaskListFragment_ViewBinding implements Unbinder {
  private GetPushTaskListFragment target;

  @UiThread
  public GetPushTaskListFragment_ViewBinding(GetPushTaskListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.getPushTaskList = Utils.findRequiredViewAsType(source, R.id.getPushTaskList, "field 'getPushTaskList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", VerticalSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetPushTaskListFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why its release method checks
    // refresh before use.
    target.getPushTaskList = null;
    target.refresh = null;
  }
}
