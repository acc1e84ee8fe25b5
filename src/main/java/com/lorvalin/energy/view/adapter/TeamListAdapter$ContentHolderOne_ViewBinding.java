/*
 * Binds the eight views of a team-list row into TeamListAdapter.ContentHolderOne by resource ID,
 * and clears them again on unbind. Construction throws if any ID is missing from the row or has an
 * unexpected view class. unbind succeeds only once and throws on a second call, because it nulls
 * its holder reference first.
 */
package com.lorvalin.energy.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.progress.ratingbar.RotationRatingBar;

public class TeamListAdapter$ContentHolderOne_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this null is how a repeated unbind is detected.
   */
  private TeamListAdapter.ContentHolderOne target;

  @UiThread
  public TeamListAdapter$ContentHolderOne_ViewBinding(TeamListAdapter.ContentHolderOne target,
      View source) {
    this.target = target;

    target.portraitIv = Utils.findRequiredViewAsType(source, R.id.portrait_iv, "field 'portraitIv'", RadiusImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.lvTv = Utils.findRequiredViewAsType(source, R.id.lv_tv, "field 'lvTv'", TextView.class);
    // The rating bar and the portrait image are library widget types, so the layout must declare
    // views of these classes or subclasses of them for the lookups to succeed.
    target.rrbCustom = Utils.findRequiredViewAsType(source, R.id.rrbCustom, "field 'rrbCustom'", RotationRatingBar.class);
    target.teamCountTv = Utils.findRequiredViewAsType(source, R.id.team_count_tv, "field 'teamCountTv'", TextView.class);
    target.validCountTv = Utils.findRequiredViewAsType(source, R.id.valid_count_tv, "field 'validCountTv'", TextView.class);
    target.directCountTv = Utils.findRequiredViewAsType(source, R.id.direct_count_tv, "field 'directCountTv'", TextView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamListAdapter.ContentHolderOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portraitIv = null;
    target.nameTv = null;
    target.lvTv = null;
    target.rrbCustom = null;
    target.teamCountTv = null;
    target.validCountTv = null;
    target.directCountTv = null;
    target.userId = null;
  }
}
