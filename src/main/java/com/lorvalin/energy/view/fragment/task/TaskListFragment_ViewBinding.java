/*
 * Binds TaskListFragment's refresh layout and list fields to views found by id in the inflated
 * layout, and clears both fields on unbind, which may run only once.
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

public class TaskListFragment_ViewBinding implements Unbinder {
  private TaskListFragment target;

  @UiThread
  public TaskListFragment_ViewBinding(TaskListFragment target, View source) {
    this.target = target;

    // A missing view or one of the wrong type makes binding throw immediately.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", VerticalSwipeRefreshLayout.class);
    target.taskListview = Utils.findRequiredViewAsType(source, R.id.taskListview, "field 'taskListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListFragment target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views; release checks refresh for
    // null for this reason.
    target.refresh = null;
    target.taskListview = null;
  }
}
