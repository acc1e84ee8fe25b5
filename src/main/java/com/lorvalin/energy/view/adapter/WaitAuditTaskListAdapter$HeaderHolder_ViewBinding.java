/*
 * Wires the nine view fields of a WaitAuditTaskListAdapter.HeaderHolder to views found by id in an
 * inflated row, and clears them again on unbind. The constructor does all lookups at once, so the
 * row layout must contain every listed id with the matching view type. unbind then drops the
 * holder reference and nulls each field, and may be called only once.
 */
package com.lorvalin.energy.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class WaitAuditTaskListAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private WaitAuditTaskListAdapter.HeaderHolder target;

  @UiThread
  public WaitAuditTaskListAdapter$HeaderHolder_ViewBinding(WaitAuditTaskListAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error.
    target.imgGv = Utils.findRequiredViewAsType(source, R.id.img_gv, "field 'imgGv'", RecyclerView.class);
    target.disEt = Utils.findRequiredViewAsType(source, R.id.dis_et, "field 'disEt'", TextView.class);
    target.targetTv = Utils.findRequiredViewAsType(source, R.id.target_tv, "field 'targetTv'", TextView.class);
    target.taskLayout = Utils.findRequiredViewAsType(source, R.id.task_layout, "field 'taskLayout'", LinearLayout.class);
    target.rejectedTv = Utils.findRequiredViewAsType(source, R.id.rejected_tv, "field 'rejectedTv'", TextView.class);
    target.passTv = Utils.findRequiredViewAsType(source, R.id.pass_tv, "field 'passTv'", TextView.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'resultTv'", TextView.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
    target.resultLayout = Utils.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitAuditTaskListAdapter.HeaderHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGv = null;
    target.disEt = null;
    target.targetTv = null;
    target.taskLayout = null;
    target.rejectedTv = null;
    target.passTv = null;
    target.resultTv = null;
    target.btnLayout = null;
    target.resultLayout = null;
  }
}
