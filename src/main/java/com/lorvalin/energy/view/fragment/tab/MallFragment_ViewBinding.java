/*
 * Binds the title TextView of MallFragment's layout into titleTv and clears it in unbind. No click
 * listeners are set, so unbind only drops the target and that one field.
 */
package com.lorvalin.energy.view.fragment.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  @UiThread
  public MallFragment_ViewBinding(MallFragment target, View source) {
    this.target = target;

    // Fails with the quoted description if tv_title_text is missing or is not a TextView.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallFragment target = this.target;
    // The first call nulls target, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
