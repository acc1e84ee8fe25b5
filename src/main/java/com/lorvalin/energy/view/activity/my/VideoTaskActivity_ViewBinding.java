/*
 * Binds VideoTaskActivity's back icon, title, progress bar, progress text and video list from the
 * inflated layout into the activity's fields, and routes back-icon clicks to the no-argument
 * onViewClicked. The constructor does every lookup up front, and unbind clears the fields and the
 * one stored listener view; unbind may run only once per binding.
 */
package com.lorvalin.energy.view.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class VideoTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private VideoTaskActivity target;

  private View backIconView;

  @UiThread
  public VideoTaskActivity_ViewBinding(final VideoTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks this ID, so a missing
    // view shows up here rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    // Kept so unbind can still reach the view and detach its listener after the activity's own
    // field has been nulled.
    backIconView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap on
    // the back icon is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.progressVal = Utils.findRequiredViewAsType(source, R.id.progress_val, "field 'progressVal'", TextView.class);
    target.videoListview = Utils.findRequiredViewAsType(source, R.id.video_listview, "field 'videoListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIcon = null;
    target.titleTv = null;
    target.progressbar = null;
    target.progressVal = null;
    target.videoListview = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
