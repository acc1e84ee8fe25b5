/*
 * Binds CityNodeActivity's six view fields to the inflated layout. Clicks on back_icon, address_et
 * and submit_btn go to onViewClicked with the clicked view. These three clickable views are also
 * kept in private fields, so unbind can detach their listeners after clearing the activity's
 * fields. unbind throws if it is called a second time.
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

public class CityNodeActivity_ViewBinding implements Unbinder {
  private CityNodeActivity target;

  private View viewBackIcon;

  private View viewAddressEt;

  private View viewSubmitBtn;

  @UiThread
  public CityNodeActivity_ViewBinding(final CityNodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if back_icon is absent, so a layout without it fails here rather
    // than later in onViewClicked.
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    viewBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    // address_et is cast to TextView, not EditText, which matches the field's type; a tap on it is
    // what opens the region picker.
    view = Utils.findRequiredView(source, R.id.address_et, "field 'addressEt' and method 'onViewClicked'");
    target.addressEt = Utils.castView(view, R.id.address_et, "field 'addressEt'", TextView.class);
    viewAddressEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // phone_et has no listener, so it is looked up and cast in one call.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    viewSubmitBtn = view;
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
    CityNodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIcon = null;
    target.titleTv = null;
    target.nameEt = null;
    target.addressEt = null;
    target.phoneEt = null;
    target.submitBtn = null;

    // The listeners capture the activity, so removing them keeps the views from holding it
    // reachable after unbind.
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewAddressEt.setOnClickListener(null);
    viewAddressEt = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
  }
}
