/*
 * Binds RankingActivity's back icon, title, ListView and swipe refresh layout by id, and routes
 * debounced back icon clicks to onViewClicked. Each lookup throws if its id is absent or its view
 * is of another type, so the activity's layout has to hold all four. unbind nulls the fields,
 * which the activity's release allows for by checking refreshLayout, and removes the listener; a
 * second unbind throws.
 */
package com.lorvalin.energy.view.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class RankingActivity_ViewBinding implements Unbinder {
  private RankingActivity target;

  private View backIconView;

  @UiThread
  public RankingActivity_ViewBinding(final RankingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rankingListview = Utils.findRequiredViewAsType(source, R.id.ranking_listview, "field 'rankingListview'", ListView.class);
    // The view with id refresh goes into the field refreshLayout, so here the id and the field
    // name differ.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIcon = null;
    target.titleTv = null;
    target.rankingListview = null;
    target.refreshLayout = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
