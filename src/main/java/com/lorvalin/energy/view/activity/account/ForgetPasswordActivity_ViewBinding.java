/*
 * Connects ForgetPasswordActivity's fields to the views in its layout and routes taps on the back
 * icon, the code button and the submit button to its onViewClicked. The constructor finds each
 * view by id in source and assigns it to the activity's package-private field. For the three
 * clickable views it also keeps the view here and attaches a debouncing listener. unbind reverses
 * all of this exactly once, and a second call throws.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * These are kept only so that unbind can detach their click listeners after the activity's
   * fields have been cleared.
   */
  private View backIconView;
  private View getVcodeView;
  private View regeditView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the description string, if the id is missing from source.
    // castView throws likewise if the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    backIconView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until a
    // posted re-enable runs, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.vcodeEt = Utils.findRequiredViewAsType(source, R.id.vcode_et, "field 'vcodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_vcode_btn, "field 'getVcodeBtn' and method 'onViewClicked'");
    target.getVcodeBtn = Utils.castView(view, R.id.get_vcode_btn, "field 'getVcodeBtn'", Button.class);
    getVcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.passwordEt2 = Utils.findRequiredViewAsType(source, R.id.password_et2, "field 'passwordEt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regedit_btn, "field 'regeditBtn' and method 'onViewClicked'");
    target.regeditBtn = Utils.castView(view, R.id.regedit_btn, "field 'regeditBtn'", Button.class);
    regeditView = view;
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
    ForgetPasswordActivity target = this.target;
    // Clearing target right below makes this check the guard against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIcon = null;
    target.titleTv = null;
    target.phoneEt = null;
    target.vcodeEt = null;
    target.getVcodeBtn = null;
    target.passwordEt = null;
    target.passwordEt2 = null;
    target.regeditBtn = null;

    // The listeners capture the activity, so they are removed here so that the views no longer
    // reference it.
    backIconView.setOnClickListener(null);
    backIconView = null;
    getVcodeView.setOnClickListener(null);
    getVcodeView = null;
    regeditView.setOnClickListener(null);
    regeditView = null;
  }
}
