/*
 * Connects UserInfoActivity's view fields to its layout and routes clicks on both the back icon
 * and the save button to a single onViewClicked(View), which tells them apart by id. Both
 * clickable views are kept so unbind can remove their listeners. unbind clears everything once and
 * throws if called again.
 */
package com.lorvalin.energy.view.activity.my;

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

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View backIconView;

  private View saveBtnView;

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if back_icon is missing, naming the field and the method bound
    // to it.
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets onViewClicked switch on v.getId().
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.userNameEt = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'userNameEt'", EditText.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.registerDateTv = Utils.findRequiredViewAsType(source, R.id.register_date_tv, "field 'registerDateTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // Uses the untyped lookup because the same view is needed for the listener and for
    // saveBtnView, and castView then checks it is a Button.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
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
    UserInfoActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.backIcon = null;
    target.titleTv = null;
    target.userNameEt = null;
    target.phoneTv = null;
    target.registerDateTv = null;
    target.addressTv = null;
    target.saveBtn = null;

    // Detaches both click listeners, whose anonymous classes capture the activity.
    backIconView.setOnClickListener(null);
    backIconView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
