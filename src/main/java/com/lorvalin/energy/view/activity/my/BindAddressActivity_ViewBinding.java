/*
 * Connects BindAddressActivity's six annotated fields to views in the inflated layout. Clicks on
 * back_icon, bind_tbn and down_tv go to onViewClicked with the clicked view. Each of these three
 * clickable views is also kept in its own field, so unbind can remove its listener after nulling
 * the activity's fields. The other fields are looked up and cast in a single call.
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

public class BindAddressActivity_ViewBinding implements Unbinder {
  private BindAddressActivity target;

  /**
   * These three references serve unbind only; they hold the same views that are assigned to the
   * target's fields.
   */
  private View viewBackIcon;

  private View viewBindTbn;

  private View viewDownTv;

  @UiThread
  public BindAddressActivity_ViewBinding(final BindAddressActivity target, View source) {
    this.target = target;

    View view;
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
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
    // bind_tbn must be a Button, or castView throws during binding.
    view = Utils.findRequiredView(source, R.id.bind_tbn, "field 'bindTbn' and method 'onViewClicked'");
    target.bindTbn = Utils.castView(view, R.id.bind_tbn, "field 'bindTbn'", Button.class);
    viewBindTbn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_view is bound as a plain View, with no cast and no listener.
    target.myView = Utils.findRequiredView(source, R.id.my_view, "field 'myView'");
    view = Utils.findRequiredView(source, R.id.down_tv, "field 'downTv' and method 'onViewClicked'");
    target.downTv = Utils.castView(view, R.id.down_tv, "field 'downTv'", TextView.class);
    viewDownTv = view;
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
    BindAddressActivity target = this.target;
    // Calling unbind twice throws here, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIcon = null;
    target.titleTv = null;
    target.addressEt = null;
    target.bindTbn = null;
    target.myView = null;
    target.downTv = null;

    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewBindTbn.setOnClickListener(null);
    viewBindTbn = null;
    viewDownTv.setOnClickListener(null);
    viewDownTv = null;
  }
}
