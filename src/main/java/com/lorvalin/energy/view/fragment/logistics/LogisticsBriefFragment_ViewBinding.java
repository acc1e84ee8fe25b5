/*
 * Looks up brief_tv in the fragment's view as a TextView and stores it in
 * LogisticsBriefFragment.briefTv, failing if the id is absent. unbind clears the field and the
 * held fragment, and throws IllegalStateException if called again.
 */
package com.lorvalin.energy.view.fragment.logistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class LogisticsBriefFragment_ViewBinding implements Unbinder {
  private LogisticsBriefFragment target;

  @UiThread
  public LogisticsBriefFragment_ViewBinding(LogisticsBriefFragment target, View source) {
    this.target = target;

    target.briefTv = Utils.findRequiredViewAsType(source, R.id.brief_tv, "field 'briefTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsBriefFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.briefTv = null;
  }
}
