/*
 * Binds the step label, description and nested image grid of a TaskDetailsStepsListAdapter row by
 * looking each up by id in the row view, and nulls them on unbind. A missing id, or a view of the
 * wrong type, makes the lookup throw while the row is being created. Calling unbind a second time
 * throws because the target is cleared first.
 */
package com.lorvalin.energy.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class TaskDetailsStepsListAdapter$ContentHolder_ViewBinding implements Unbinder {
  private TaskDetailsStepsListAdapter.ContentHolder target;

  @UiThread
  public TaskDetailsStepsListAdapter$ContentHolder_ViewBinding(
      TaskDetailsStepsListAdapter.ContentHolder target, View source) {
    this.target = target;

    target.stepsTv = Utils.findRequiredViewAsType(source, R.id.steps_tv, "field 'stepsTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'describeTv'", TextView.class);
    target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_recycler_view, "field 'imgRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailsStepsListAdapter.ContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepsTv = null;
    target.describeTv = null;
    target.imgRecyclerView = null;
  }
}
