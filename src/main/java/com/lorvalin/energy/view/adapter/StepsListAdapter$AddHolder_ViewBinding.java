/*
 * Binds the single clickable layout of a StepsListAdapter "add step" row by id, and clears it on
 * unbind. The lookup throws if the inflated row lacks that id or it is not a LinearLayout; after
 * one unbind, a second one throws.
 */
package com.lorvalin.energy.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class StepsListAdapter$AddHolder_ViewBinding implements Unbinder {
  private StepsListAdapter.AddHolder target;

  @UiThread
  public StepsListAdapter$AddHolder_ViewBinding(StepsListAdapter.AddHolder target, View source) {
    this.target = target;

    target.addStepsLayout = Utils.findRequiredViewAsType(source, R.id.add_steps_layout, "field 'addStepsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepsListAdapter.AddHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addStepsLayout = null;
  }
}
