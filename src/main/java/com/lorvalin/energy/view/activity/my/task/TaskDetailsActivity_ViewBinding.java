/*
 * Connects a TaskDetailsActivity to the views of its inflated layout, and later disconnects them.
 * The constructor looks up each view by resource id inside the source view and stores it in the
 * matching activity field. For six clickable views (the back icon plus five buttons) it also
 * installs a debouncing listener that forwards the tapped view to the activity's onViewClicked.
 * Those six views are kept in this binding's own fields so that unbind, which runs once after
 * construction, can remove their listeners and clear every field it set on the activity.
 */
package com.lorvalin.energy.view.activity.my.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class TaskDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private TaskDetailsActivity target;

  /**
   * Kept apart from target.backIcon so that unbind can still detach the listener after the
   * activity field has been nulled.
   */
  private View backIconView;

  private View acceptBtnView;

  private View cancelBtnView;

  private View submitBtnView;

  private View appealBtnView;

  private View rSubmitBtnView;

  /**
   * Runs on the UI thread. Each findRequiredView call throws if the id is absent from source, so a
   * layout missing any of these ids fails here instead of leaving a null field for later; the
   * string argument only names the field and method in that error.
   */
  @UiThread
  public TaskDetailsActivity_ViewBinding(final TaskDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.myView = Utils.findRequiredView(source, R.id.my_view, "field 'myView'");
    // The view is first fetched untyped because it serves two purposes: it is cast for the field,
    // and it also receives the click listener.
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    backIconView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // released, so a fast double tap calls onViewClicked only once. Passing v lets the activity
    // tell which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.taskTitleTv = Utils.findRequiredViewAsType(source, R.id.task_title_tv, "field 'taskTitleTv'", TextView.class);
    target.deteTv = Utils.findRequiredViewAsType(source, R.id.dete_tv, "field 'deteTv'", TextView.class);
    target.targetTv = Utils.findRequiredViewAsType(source, R.id.target_tv, "field 'targetTv'", TextView.class);
    target.taskStepsListview = Utils.findRequiredViewAsType(source, R.id.task_steps_listview, "field 'taskStepsListview'", RecyclerView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.getTv = Utils.findRequiredViewAsType(source, R.id.get_tv, "field 'getTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    // The accept, cancel, submit, appeal and rSubmit buttons all share the same
    // onViewClicked(View) handler, so the handler must tell them apart by the id of v.
    view = Utils.findRequiredView(source, R.id.accept_btn, "field 'acceptBtn' and method 'onViewClicked'");
    target.acceptBtn = Utils.castView(view, R.id.accept_btn, "field 'acceptBtn'", Button.class);
    acceptBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.taskStatusTv = Utils.findRequiredViewAsType(source, R.id.task_status_tv, "field 'taskStatusTv'", TextView.class);
    target.imgGv = Utils.findRequiredViewAsType(source, R.id.img_gv, "field 'imgGv'", RecyclerView.class);
    target.disEt = Utils.findRequiredViewAsType(source, R.id.dis_et, "field 'disEt'", EditText.class);
    target.rejectedLayout = Utils.findRequiredViewAsType(source, R.id.rejected_layout, "field 'rejectedLayout'", LinearLayout.class);
    target.rejectedWhyTv = Utils.findRequiredViewAsType(source, R.id.rejected_why_tv, "field 'rejectedWhyTv'", TextView.class);
    target.taskLayout = Utils.findRequiredViewAsType(source, R.id.task_layout, "field 'taskLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.appeal_btn, "field 'appealBtn' and method 'onViewClicked'");
    target.appealBtn = Utils.castView(view, R.id.appeal_btn, "field 'appealBtn'", Button.class);
    appealBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_submit_btn, "field 'rSubmitBtn' and method 'onViewClicked'");
    target.rSubmitBtn = Utils.castView(view, R.id.r_submit_btn, "field 'rSubmitBtn'", Button.class);
    rSubmitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appealBtnLayout = Utils.findRequiredViewAsType(source, R.id.appeal_btn_layout, "field 'appealBtnLayout'", LinearLayout.class);
  }

  /**
   * Throws on a second call, because target is nulled at the start of the first. The activity
   * fields are cleared first; then each listener is removed through this binding's own copies of
   * the clickable views. The anonymous listeners hold target, so removing them drops the
   * references this binding created to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaskDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myView = null;
    target.backIcon = null;
    target.titleTv = null;
    target.taskTitleTv = null;
    target.deteTv = null;
    target.targetTv = null;
    target.taskStepsListview = null;
    target.scoreTv = null;
    target.getTv = null;
    target.countTv = null;
    target.acceptBtn = null;
    target.cancelBtn = null;
    target.taskStatusTv = null;
    target.imgGv = null;
    target.disEt = null;
    target.rejectedLayout = null;
    target.rejectedWhyTv = null;
    target.taskLayout = null;
    target.submitBtn = null;
    target.appealBtn = null;
    target.rSubmitBtn = null;
    target.appealBtnLayout = null;

    // Detach before nulling. The view object may outlive the activity's fields, and a listener
    // left on it would still call onViewClicked on the unbound activity.
    backIconView.setOnClickListener(null);
    backIconView = null;
    acceptBtnView.setOnClickListener(null);
    acceptBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    appealBtnView.setOnClickListener(null);
    appealBtnView = null;
    rSubmitBtnView.setOnClickListener(null);
    rSubmitBtnView = null;
  }
}
