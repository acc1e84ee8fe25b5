/*
 * Wires the views of the login layout to UserLoginActivity's fields and click handler through
 * Butterknife. The constructor looks up each id in source, casts it and stores it on the target.
 * For five clickable ids it also attaches a DebouncingOnClickListener that forwards to
 * target.onViewClicked, and keeps those five views in its own fields. unbind reverses this: it
 * nulls the target's fields and removes each listener, and it may be called only once.
 */
package com.lorvalin.energy.view.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class UserLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private UserLoginActivity target;

  /**
   * The five view fields hold the clickable views so that unbind can detach their listeners after
   * the target's own fields are nulled. forget_pwd is kept only here, because the activity has no
   * field for it.
   */
  private View viewBackIcon;

  private View viewAgreementTv;

  private View viewLoginBtn;

  private View viewRegisterBtn;

  private View viewForgetPwd;

  @UiThread
  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView raises an error naming the description string when the id is absent.
    // A layout without back_icon therefore fails at binding time, not at the first click.
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    viewBackIcon = view;
    // Each listener forwards the clicked view itself, so onViewClicked tells the buttons apart by
    // view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no click listener, so they are looked up and cast in one call and are
    // not kept in a view field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.myCheck = Utils.findRequiredViewAsType(source, R.id.my_check, "field 'myCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.agreement_tv, "field 'agreementTv' and method 'onViewClicked'");
    target.agreementTv = Utils.castView(view, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
    viewAgreementTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    viewRegisterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // forget_pwd gets a listener but no target field, so its View reference lives only in
    // viewForgetPwd.
    view = Utils.findRequiredView(source, R.id.forget_pwd, "method 'onViewClicked'");
    viewForgetPwd = view;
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
    UserLoginActivity target = this.target;
    // A second unbind finds target already null and throws, instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is copied to a local and the field is nulled first. The lines below still reach the
    // activity through the local, while the binding already counts as cleared.
    this.target = null;

    target.backIcon = null;
    target.titleTv = null;
    target.phoneEt = null;
    target.passwordEt = null;
    target.myCheck = null;
    target.agreementTv = null;
    target.loginBtn = null;
    target.registerBtn = null;

    // Setting each listener to null drops the anonymous listener, which holds the activity through
    // its captured target.
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewAgreementTv.setOnClickListener(null);
    viewAgreementTv = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewRegisterBtn.setOnClickListener(null);
    viewRegisterBtn = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
  }
}
