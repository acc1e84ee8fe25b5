/*
 * Connects AppealTaskActivity's back icon, title, explanation field and submit button to the
 * layout. Clicks on the back icon and on the submit button both go to the single
 * onViewClicked(View), which tells them apart by view ID. The listener views are kept in their own
 * fields so unbind can detach them after clearing the activity's references.
 */
package com.lorvalin.energy.view.activity.my.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class AppealTaskActivity_ViewBinding implements Unbinder {
  private AppealTaskActivity target;

  private View backIconView;

  private View submitBtnView;

  @UiThread
  public AppealTaskActivity_ViewBinding(final AppealTaskActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout has no back_icon view.
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets onViewClicked switch on the clicked view's ID.
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.disEt = Utils.findRequiredViewAsType(source, R.id.dis_et, "field 'disEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppealTaskActivity target = this.target;
    // A second unbind finds target already null and throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIcon = null;
    target.titleTv = null;
    target.disEt = null;
    target.submitBtn = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
    // Removing the listener drops its hold on the activity, which the anonymous class captured
    // through the final target parameter.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
