/*
 * Connects a RankingAdapter.ViewHolder to a ranking row's avatar, name, rank number and background
 * layout, finding each by id in the row view on construction. unbind clears the four fields and
 * the stored holder so the views can be released. Every id is required, so a row without one makes
 * the constructor throw.
 */
package com.lorvalin.energy.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class RankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankingAdapter.ViewHolder target;

  @UiThread
  public RankingAdapter$ViewHolder_ViewBinding(RankingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.userPortraitIv = Utils.findRequiredViewAsType(source, R.id.user_portrait_iv, "field 'userPortraitIv'", RadiusImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.rankingCountTv = Utils.findRequiredViewAsType(source, R.id.ranking_count_tv, "field 'rankingCountTv'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingAdapter.ViewHolder target = this.target;
    // Calling unbind twice is an error, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPortraitIv = null;
    target.nameTv = null;
    target.rankingCountTv = null;
    target.itemLayout = null;
  }
}
