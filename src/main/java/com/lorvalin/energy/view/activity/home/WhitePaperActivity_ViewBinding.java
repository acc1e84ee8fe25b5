package com.lorvalin.energy.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

/**
 * Butter Knife binding for WhitePaperActivity. It looks up the views when constructed and clears
 * them again in unbind.
 */
public class WhitePaperActivity_ViewBinding implements Unbinder {
  private WhitePaperActivity target;

  private View backIconView;

  @UiThread
  public WhitePaperActivity_ViewBinding(final WhitePaperActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    backIconView = view;
    // The debouncing listener drops rapid repeat taps, so finish is not triggered several times by
    // one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhitePaperActivity target = this.target;
    // unbind may run only once. The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIcon = null;
    target.titleTv = null;

    // Removing the listener stops the view from keeping a reference to the activity through this
    // binding.
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
