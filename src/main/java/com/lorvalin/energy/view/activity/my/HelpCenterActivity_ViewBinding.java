/*
 * Connects the help center screen's views to fields of its activity, routes clicks on the back
 * icon and the feedback button to the activity's onViewClicked, and undoes both in unbind. The
 * constructor needs the layout already in place, because each lookup is required and ButterKnife's
 * Utils throws when an id is missing or its view has the wrong type. unbind may run once; a second
 * call finds target null and throws.
 */
package com.lorvalin.energy.view.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;
import com.lorvalin.energy.view.weight.AnimatedExpandableListView;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  /**
   * Kept apart from target.backIcon so the listener can still be removed after the activity's
   * fields have been nulled.
   */
  private View backIconView;

  private View feedbackBtnView;

  @UiThread
  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    backIconView = view;
    // Both listeners pass the clicked view to the same handler, so it can tell back from feedback;
    // the debouncing base drops repeat clicks that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.problemListview = Utils.findRequiredViewAsType(source, R.id.problem_listview, "field 'problemListview'", AnimatedExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.feedback_btn, "field 'feedbackBtn' and method 'onViewClicked'");
    target.feedbackBtn = Utils.castView(view, R.id.feedback_btn, "field 'feedbackBtn'", Button.class);
    feedbackBtnView = view;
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
    HelpCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIcon = null;
    target.titleTv = null;
    target.problemListview = null;
    target.feedbackBtn = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
    feedbackBtnView.setOnClickListener(null);
    feedbackBtnView = null;
  }
}
