/*
 * Wires PublishTaskActivity to its layout. The back icon, the title, the three input fields for
 * name, count and score, the steps RecyclerView and the publish button are looked up by ID and
 * stored in the activity's fields. Clicks on the back icon and on the publish button both go to
 * onViewClicked(View), which switches on the view ID. unbind clears all seven fields and both
 * listeners, and it can run only once per binding.
 */
package com.lorvalin.energy.view.activity.my.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class PublishTaskActivity_ViewBinding implements Unbinder {
  private PublishTaskActivity target;

  private View backIconView;

  private View pushTaskBtnView;

  @UiThread
  public PublishTaskActivity_ViewBinding(final PublishTaskActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first so the same reference can receive the listener and be stored
    // for unbind.
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.taskNameEt = Utils.findRequiredViewAsType(source, R.id.task_name_et, "field 'taskNameEt'", EditText.class);
    target.taskCountEt = Utils.findRequiredViewAsType(source, R.id.task_count_et, "field 'taskCountEt'", EditText.class);
    target.taskScoreEt = Utils.findRequiredViewAsType(source, R.id.task_score_et, "field 'taskScoreEt'", EditText.class);
    // Only the RecyclerView itself is bound here; the activity sets its layout manager and
    // adapter.
    target.stepsListview = Utils.findRequiredViewAsType(source, R.id.steps_listview, "field 'stepsListview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.push_task_btn, "field 'pushTaskBtn' and method 'onViewClicked'");
    target.pushTaskBtn = Utils.castView(view, R.id.push_task_btn, "field 'pushTaskBtn'", Button.class);
    pushTaskBtnView = view;
    // The anonymous listener holds the activity through the final target parameter until unbind
    // detaches it.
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
    PublishTaskActivity target = this.target;
    // Throws on a second call because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIcon = null;
    target.titleTv = null;
    target.taskNameEt = null;
    target.taskCountEt = null;
    target.taskScoreEt = null;
    target.stepsListview = null;
    target.pushTaskBtn = null;

    // The listeners are detached through the stored views, since the activity's own view fields
    // were just set to null.
    backIconView.setOnClickListener(null);
    backIconView = null;
    pushTaskBtnView.setOnClickListener(null);
    pushTaskBtnView = null;
  }
}
