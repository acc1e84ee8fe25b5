/*
 * Looks up the three views of a video-ad row (name, reward and watch button) by resource ID and
 * stores them in VideoAdListAdapter.HeaderHolder. unbind nulls them and throws if it is called a
 * second time.
 */
package com.lorvalin.energy.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class VideoAdListAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private VideoAdListAdapter.HeaderHolder target;

  @UiThread
  public VideoAdListAdapter$HeaderHolder_ViewBinding(VideoAdListAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.taskNameTv = Utils.findRequiredViewAsType(source, R.id.task_name_tv, "field 'taskNameTv'", TextView.class);
    target.rewardTv = Utils.findRequiredViewAsType(source, R.id.reward_tv, "field 'rewardTv'", TextView.class);
    // The watch button is looked up as a TextView, so any TextView subclass in the layout
    // satisfies this lookup.
    target.cookTv = Utils.findRequiredViewAsType(source, R.id.cook_tv, "field 'cookTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAdListAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskNameTv = null;
    target.rewardTv = null;
    target.cookTv = null;
  }
}
