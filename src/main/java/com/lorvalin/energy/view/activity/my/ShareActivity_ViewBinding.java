/*
 * Connects a ShareActivity to its inflated layout. The constructor looks up the QR image, the back
 * icon, the code text and the copy button, and stores them in the activity's fields. Clicks on the
 * back icon and the copy button go to onViewClicked through debouncing listeners. unbind reverses
 * all of this and may run only once.
 */
package com.lorvalin.energy.view.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * Kept so unbind can detach the listener it set; the activity's backIcon field holds the same
   * view.
   */
  private View backIconView;

  private View copyBtnView;

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.qr_code_iv, "field 'qrCodeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myCode = Utils.findRequiredViewAsType(source, R.id.my_code, "field 'myCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_btn, "field 'copyBtn' and method 'onViewClicked'");
    target.copyBtn = Utils.castView(view, R.id.copy_btn, "field 'copyBtn'", TextView.class);
    copyBtnView = view;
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
    ShareActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCodeIv = null;
    target.backIcon = null;
    target.myCode = null;
    target.copyBtn = null;

    // Removing the listeners drops the anonymous classes' hold on the activity as target.
    backIconView.setOnClickListener(null);
    backIconView = null;
    copyBtnView.setOnClickListener(null);
    copyBtnView = null;
  }
}
