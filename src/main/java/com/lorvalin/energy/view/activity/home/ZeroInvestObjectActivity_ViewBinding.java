package com.lorvalin.energy.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

/**
 * Butter Knife binding for ZeroInvestObjectActivity. Each findRequired call throws if the layout
 * lacks that id, and its message names the field.
 */
public class ZeroInvestObjectActivity_ViewBinding implements Unbinder {
  private ZeroInvestObjectActivity target;

  private View backIconView;

  @UiThread
  public ZeroInvestObjectActivity_ViewBinding(final ZeroInvestObjectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    // Kept so that unbind can detach the click listener later.
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.hotProjectRecyclerview = Utils.findRequiredViewAsType(source, R.id.hot_project_recyclerview, "field 'hotProjectRecyclerview'", RecyclerView.class);
    target.newProjectRecyclerview = Utils.findRequiredViewAsType(source, R.id.new_project_recyclerview, "field 'newProjectRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZeroInvestObjectActivity target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIcon = null;
    target.titleTv = null;
    // Only the bound views are cleared. The adapters and lists held by the activity stay as they
    // are.
    target.hotProjectRecyclerview = null;
    target.newProjectRecyclerview = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
