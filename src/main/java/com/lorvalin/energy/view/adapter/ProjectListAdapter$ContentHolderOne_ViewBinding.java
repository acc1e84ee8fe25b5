/*
 * Connects a ProjectListAdapter.ContentHolderOne to a project row's icon, name and description,
 * and to the in_btn view, which is typed as a TextView. The constructor resolves each id against
 * source and throws if one is missing or has the wrong type. unbind sets the four fields and the
 * stored target to null.
 */
package com.lorvalin.energy.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class ProjectListAdapter$ContentHolderOne_ViewBinding implements Unbinder {
  private ProjectListAdapter.ContentHolderOne target;

  @UiThread
  public ProjectListAdapter$ContentHolderOne_ViewBinding(ProjectListAdapter.ContentHolderOne target,
      View source) {
    this.target = target;

    target.projectImg = Utils.findRequiredViewAsType(source, R.id.project_img, "field 'projectImg'", RadiusImageView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.projectDescribe = Utils.findRequiredViewAsType(source, R.id.project_describe, "field 'projectDescribe'", TextView.class);
    target.inBtn = Utils.findRequiredViewAsType(source, R.id.in_btn, "field 'inBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectListAdapter.ContentHolderOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call throws instead of repeating the
    // work.
    this.target = null;

    target.projectImg = null;
    target.projectName = null;
    target.projectDescribe = null;
    target.inBtn = null;
  }
}
