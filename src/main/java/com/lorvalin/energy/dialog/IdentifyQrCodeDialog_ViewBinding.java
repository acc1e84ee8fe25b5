package com.lorvalin.energy.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class IdentifyQrCodeDialog_ViewBinding implements Unbinder {
  private IdentifyQrCodeDialog target;

  @UiThread
  public IdentifyQrCodeDialog_ViewBinding(IdentifyQrCodeDialog target, View source) {
    this.target = target;

    target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.qrCodeIv, "field 'qrCodeIv'", ImageView.class);
    target.identifyBtn = Utils.findRequiredViewAsType(source, R.id.identify_btn, "field 'identifyBtn'", Button.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tipsTv, "field 'tipsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyQrCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCodeIv = null;
    target.identifyBtn = null;
    target.tipsTv = null;
  }
}
