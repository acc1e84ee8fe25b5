/*
 * Binds the views of a task-list row to the fields of TaskListAdapter.HeaderHolder, and later
 * clears them. The constructor looks up each view by resource ID in the inflated row and stores it
 * in the holder, so the holder's fields can be used as soon as construction returns. unbind
 * reverses this by nulling every field the constructor set. It can succeed only once per binding
 * object, because it clears its own reference to the holder before anything else.
 */
package com.lorvalin.energy.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

/**
 * Implements ButterKnife's Unbinder, so code that keeps the object returned by the bind call can
 * later release the holder's view references through it.
 */
public class TaskListAdapter$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; a null value here marks a binding that has
   * already been cleared.
   */
  private TaskListAdapter.HeaderHolder target;

  @UiThread
  public TaskListAdapter$HeaderHolder_ViewBinding(TaskListAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this ID or the view is not of the
    // given class, and the quoted field name appears in that error. All fifteen lookups below
    // follow the same rule, so a row layout missing any of these IDs fails during construction.
    target.taskNameTv = Utils.findRequiredViewAsType(source, R.id.task_name_tv, "field 'taskNameTv'", TextView.class);
    target.cycleTv = Utils.findRequiredViewAsType(source, R.id.cycle_tv, "field 'cycleTv'", TextView.class);
    target.outputTv = Utils.findRequiredViewAsType(source, R.id.output_tv, "field 'outputTv'", TextView.class);
    target.expendTv = Utils.findRequiredViewAsType(source, R.id.expend_tv, "field 'expendTv'", TextView.class);
    target.validTv = Utils.findRequiredViewAsType(source, R.id.valid_tv, "field 'validTv'", TextView.class);
    // exchangeCountTbv and exchangeBtn are both looked up as TextView, so the layout views behind
    // them only need to be TextView or a subclass of it.
    target.exchangeCountTbv = Utils.findRequiredViewAsType(source, R.id.exchange_count_tbv, "field 'exchangeCountTbv'", TextView.class);
    target.exchangeBtn = Utils.findRequiredViewAsType(source, R.id.exchange_btn, "field 'exchangeBtn'", TextView.class);
    target.typeLayout1 = Utils.findRequiredViewAsType(source, R.id.type_layout_1, "field 'typeLayout1'", LinearLayout.class);
    target.overTv = Utils.findRequiredViewAsType(source, R.id.over_tv, "field 'overTv'", TextView.class);
    target.typeLayout2 = Utils.findRequiredViewAsType(source, R.id.type_layout_2, "field 'typeLayout2'", LinearLayout.class);
    target.typeLayout3 = Utils.findRequiredViewAsType(source, R.id.type_layout_3, "field 'typeLayout3'", LinearLayout.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", TextView.class);
    target.completeTv = Utils.findRequiredViewAsType(source, R.id.complete_tv, "field 'completeTv'", TextView.class);
    target.getTimeTv = Utils.findRequiredViewAsType(source, R.id.get_time_tv, "field 'getTimeTv'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListAdapter.HeaderHolder target = this.target;
    // Copying the field to a local first lets the method clear this.target before nulling the
    // views; a second call then finds null and throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views; the holder object
    // itself is left in place.
    target.taskNameTv = null;
    target.cycleTv = null;
    target.outputTv = null;
    target.expendTv = null;
    target.validTv = null;
    target.exchangeCountTbv = null;
    target.exchangeBtn = null;
    target.typeLayout1 = null;
    target.overTv = null;
    target.typeLayout2 = null;
    target.typeLayout3 = null;
    target.unitTv = null;
    target.completeTv = null;
    target.getTimeTv = null;
    target.itemLayout = null;
  }
}
