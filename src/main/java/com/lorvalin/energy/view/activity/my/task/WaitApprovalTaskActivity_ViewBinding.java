/*
 * Binds four fields of WaitApprovalTaskActivity to views of its layout and wires the back icon to
 * the activity's argument-free onViewClicked through a debouncing listener. unbind reverses this
 * once: it clears the activity fields, removes the back icon's listener, and throws if called
 * again.
 */
package com.lorvalin.energy.view.activity.my.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class WaitApprovalTaskActivity_ViewBinding implements Unbinder {
  private WaitApprovalTaskActivity target;

  /**
   * This binding's own reference to the back icon, so its listener can still be removed after the
   * activity field has been cleared.
   */
  private View backIconView;

  @UiThread
  public WaitApprovalTaskActivity_ViewBinding(final WaitApprovalTaskActivity target, View source) {
    this.target = target;

    View view;
    target.myView = Utils.findRequiredView(source, R.id.my_view, "field 'myView'");
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's handler takes no view argument, because the back icon is the only view
        // wired to it here.
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.approvalListview = Utils.findRequiredViewAsType(source, R.id.approval_listview, "field 'approvalListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitApprovalTaskActivity target = this.target;
    // target is nulled on the first unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myView = null;
    target.backIcon = null;
    target.titleTv = null;
    target.approvalListview = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
