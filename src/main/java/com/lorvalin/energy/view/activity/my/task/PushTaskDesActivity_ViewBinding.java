/*
 * Ties the activity's fields to views found in a source view, and routes taps on the back icon and
 * the complete button to onViewClicked. Each required view is looked up by id and cast to the
 * field's type, and the description string names the field in the error if the view is absent or
 * of the wrong type. unbind reverses all of this.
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

public class PushTaskDesActivity_ViewBinding implements Unbinder {
  private PushTaskDesActivity target;

  private View backIconView;

  private View completeBtnView;

  /**
   * Both clickable views are also kept in fields, so unbind can detach their listeners.
   */
  @UiThread
  public PushTaskDesActivity_ViewBinding(final PushTaskDesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    backIconView = view;
    // doClick passes the tapped view through, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.instructionsEt = Utils.findRequiredViewAsType(source, R.id.instructions_et, "field 'instructionsEt'", EditText.class);
    target.imgGv = Utils.findRequiredViewAsType(source, R.id.img_gv, "field 'imgGv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.complete_btn, "field 'completeBtn' and method 'onViewClicked'");
    target.completeBtn = Utils.castView(view, R.id.complete_btn, "field 'completeBtn'", Button.class);
    completeBtnView = view;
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
    PushTaskDesActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIcon = null;
    target.titleTv = null;
    target.instructionsEt = null;
    target.imgGv = null;
    target.completeBtn = null;

    // Removing the listeners drops their reference to the activity.
    backIconView.setOnClickListener(null);
    backIconView = null;
    completeBtnView.setOnClickListener(null);
    completeBtnView = null;
  }
}
