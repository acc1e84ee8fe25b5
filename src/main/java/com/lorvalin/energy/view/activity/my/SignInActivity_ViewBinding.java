/*
 * Connects a SignInActivity to its inflated layout. The constructor finds eleven views and stores
 * them in the activity's fields. Eight of them get debouncing click listeners: the back icon, the
 * five watch buttons, the share button and the sign button. Every listener calls onViewClicked
 * with the clicked view. unbind clears every field and listener, and after that the binding cannot
 * be used again.
 */
package com.lorvalin.energy.view.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  /**
   * One saved view for each clickable id, eight in all, so that unbind can remove the listeners it
   * set.
   */
  private View backIconView;

  private View seeBtn1View;

  private View seeBtn2View;

  private View seeBtn3View;

  private View seeBtn4View;

  private View seeBtn5View;

  private View shareBtnView;

  private View signBtnView;

  /**
   * Must run on the UI thread; each lookup throws IllegalStateException naming the field when
   * source lacks the id or the view has the wrong type.
   */
  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    // Reused for each clickable id: the same view is cast into the activity field and also kept
    // for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    backIconView = view;
    // A debouncing listener drops any click that arrives before the previous click's re-enable
    // step has run on the main thread, so a double tap triggers a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.see_btn1, "field 'seeBtn1' and method 'onViewClicked'");
    target.seeBtn1 = Utils.castView(view, R.id.see_btn1, "field 'seeBtn1'", TextView.class);
    seeBtn1View = view;
    // All five watch buttons share one handler, and onViewClicked tells them apart by the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_btn2, "field 'seeBtn2' and method 'onViewClicked'");
    target.seeBtn2 = Utils.castView(view, R.id.see_btn2, "field 'seeBtn2'", TextView.class);
    seeBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_btn3, "field 'seeBtn3' and method 'onViewClicked'");
    target.seeBtn3 = Utils.castView(view, R.id.see_btn3, "field 'seeBtn3'", TextView.class);
    seeBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_btn4, "field 'seeBtn4' and method 'onViewClicked'");
    target.seeBtn4 = Utils.castView(view, R.id.see_btn4, "field 'seeBtn4'", TextView.class);
    seeBtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_btn5, "field 'seeBtn5' and method 'onViewClicked'");
    target.seeBtn5 = Utils.castView(view, R.id.see_btn5, "field 'seeBtn5'", TextView.class);
    seeBtn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onViewClicked'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", TextView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_btn, "field 'signBtn' and method 'onViewClicked'");
    target.signBtn = Utils.castView(view, R.id.sign_btn, "field 'signBtn'", TextView.class);
    signBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A plain field with no listener, so no view is saved for unbind.
    target.signTipsTv = Utils.findRequiredViewAsType(source, R.id.sign_tips_tv, "field 'signTipsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views.
    target.backIcon = null;
    target.titleTv = null;
    target.totalTv = null;
    target.seeBtn1 = null;
    target.seeBtn2 = null;
    target.seeBtn3 = null;
    target.seeBtn4 = null;
    target.seeBtn5 = null;
    target.shareBtn = null;
    target.signBtn = null;
    target.signTipsTv = null;

    // Each listener is removed because the anonymous listener holds the activity as target.
    backIconView.setOnClickListener(null);
    backIconView = null;
    seeBtn1View.setOnClickListener(null);
    seeBtn1View = null;
    seeBtn2View.setOnClickListener(null);
    seeBtn2View = null;
    seeBtn3View.setOnClickListener(null);
    seeBtn3View = null;
    seeBtn4View.setOnClickListener(null);
    seeBtn4View = null;
    seeBtn5View.setOnClickListener(null);
    seeBtn5View = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    signBtnView.setOnClickListener(null);
    signBtnView = null;
  }
}
