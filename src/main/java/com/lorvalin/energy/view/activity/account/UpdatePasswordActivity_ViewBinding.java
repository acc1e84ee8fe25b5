/*
 * Connects UpdatePasswordActivity's fields to its layout views and routes taps on the back icon
 * and the update button to onViewClicked. The constructor finds each view by id, assigns it, and
 * attaches a debouncing listener to the two clickable views. It keeps those two views for unbind,
 * which clears everything once and throws on a second call.
 */
package com.lorvalin.energy.view.activity.account;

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

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  /**
   * These are held only so that unbind can detach their click listeners.
   */
  private View backIconView;
  private View updateView;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.new_password_et, "field 'newPasswordEt'", EditText.class);
    target.newPasswordEt2 = Utils.findRequiredViewAsType(source, R.id.new_password_et2, "field 'newPasswordEt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.update_btn, "field 'updateBtn' and method 'onViewClicked'");
    target.updateBtn = Utils.castView(view, R.id.update_btn, "field 'updateBtn'", Button.class);
    updateView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on update starts one
    // request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // Nulling target below makes any second unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIcon = null;
    target.titleTv = null;
    target.passwordEt = null;
    target.newPasswordEt = null;
    target.newPasswordEt2 = null;
    target.updateBtn = null;

    // Removing the listeners drops the views' references to the activity, which the listeners
    // capture.
    backIconView.setOnClickListener(null);
    backIconView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
