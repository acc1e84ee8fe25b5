/*
 * Binds GetPushTaskActivity's views from the layout and forwards back-icon and create-task clicks
 * to onViewClicked(View). The constructor must find every listed ID or it fails with that field's
 * description. unbind reverses the work by nulling the six activity fields, detaching both
 * listeners and clearing its own target, after which a further unbind throws.
 */
package com.lorvalin.energy.view.activity.my.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class GetPushTaskActivity_ViewBinding implements Unbinder {
  private GetPushTaskActivity target;

  private View backIconView;

  private View createTaskTvView;

  @UiThread
  public GetPushTaskActivity_ViewBinding(final GetPushTaskActivity target, View source) {
    this.target = target;

    View view;
    // my_view is kept as a plain View, so no cast or type check is done.
    target.myView = Utils.findRequiredView(source, R.id.my_view, "field 'myView'");
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    // Stored apart from target.backIcon so unbind can still reach the view to detach its listener.
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.create_task_tv, "field 'createTaskTv' and method 'onViewClicked'");
    target.createTaskTv = Utils.castView(view, R.id.create_task_tv, "field 'createTaskTv'", TextView.class);
    createTaskTvView = view;
    // Both listeners call the same method, and the activity's RateLimiter check then runs on top
    // of this listener's debounce.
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
    GetPushTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes the null check above the guard against repeat calls.
    this.target = null;

    target.myView = null;
    target.backIcon = null;
    target.titleTv = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.createTaskTv = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
    createTaskTvView.setOnClickListener(null);
    createTaskTvView = null;
  }
}
