/*
 * Binds the menu icon, delete icon and step text of a StepsListAdapter content row by looking each
 * up by id in the row view, and nulls all three on unbind. Each lookup throws if its id is missing
 * from the row or has another view type. Unbinding twice throws because the target is cleared on
 * the first call.
 */
package com.lorvalin.energy.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class StepsListAdapter$ContentHolder_ViewBinding implements Unbinder {
  private StepsListAdapter.ContentHolder target;

  @UiThread
  public StepsListAdapter$ContentHolder_ViewBinding(StepsListAdapter.ContentHolder target,
      View source) {
    this.target = target;

    target.menuIv = Utils.findRequiredViewAsType(source, R.id.menu_iv, "field 'menuIv'", ImageView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    target.stepsTv = Utils.findRequiredViewAsType(source, R.id.steps_tv, "field 'stepsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepsListAdapter.ContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuIv = null;
    target.deleteIv = null;
    target.stepsTv = null;
  }
}
