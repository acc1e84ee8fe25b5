/*
 * Connects TeamActivity's annotated view fields to the views in its layout and wires the back
 * icon's click to onViewClicked(). The constructor looks up each id under source, failing when a
 * view is missing or has the wrong type. It keeps the back icon view so the listener can be
 * removed later. unbind reverses all of this once: it clears every field and the click listener,
 * and a second call throws.
 */
package com.lorvalin.energy.view.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.progress.ratingbar.RotationRatingBar;

public class TeamActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how a repeated unbind is detected.
   */
  private TeamActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back icon.
   */
  private View backIconView;

  @UiThread
  public TeamActivity_ViewBinding(final TeamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when back_icon is absent, naming both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a type change in the layout shows
    // up here rather than at first use.
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    backIconView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not run finish() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The remaining fields need no listener, so a type-checked lookup is enough. Each activity
    // field's type must match, for example rrbCustom as RotationRatingBar.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.teamRecyclerView = Utils.findRequiredViewAsType(source, R.id.team_recyclerView, "field 'teamRecyclerView'", RecyclerView.class);
    target.teamCountTv = Utils.findRequiredViewAsType(source, R.id.team_count_tv, "field 'teamCountTv'", TextView.class);
    target.validCountTv = Utils.findRequiredViewAsType(source, R.id.valid_count_tv, "field 'validCountTv'", TextView.class);
    target.directCountTv = Utils.findRequiredViewAsType(source, R.id.direct_count_tv, "field 'directCountTv'", TextView.class);
    target.portraitIv = Utils.findRequiredViewAsType(source, R.id.portrait_iv, "field 'portraitIv'", RadiusImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.lvTv = Utils.findRequiredViewAsType(source, R.id.lv_tv, "field 'lvTv'", TextView.class);
    target.rrbCustom = Utils.findRequiredViewAsType(source, R.id.rrb_custom, "field 'rrbCustom'", RotationRatingBar.class);
    target.inviteMeCount1 = Utils.findRequiredViewAsType(source, R.id.invite_me_count1, "field 'inviteMeCount1'", TextView.class);
    target.inviteMeCount2 = Utils.findRequiredViewAsType(source, R.id.invite_me_count2, "field 'inviteMeCount2'", TextView.class);
    target.inviteMeCount3 = Utils.findRequiredViewAsType(source, R.id.invite_me_count3, "field 'inviteMeCount3'", TextView.class);
    target.sortingCheckbox = Utils.findRequiredViewAsType(source, R.id.sorting_checkbox, "field 'sortingCheckbox'", CheckBox.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.targetLayout = Utils.findRequiredViewAsType(source, R.id.target_layout, "field 'targetLayout'", LinearLayout.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.userId, "field 'userId'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamActivity target = this.target;
    // Guards against unbinding twice, since this.target is cleared on the line after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views. After this, the null check
    // in TeamActivity.release skips refreshLayout.
    target.backIcon = null;
    target.titleTv = null;
    target.teamRecyclerView = null;
    target.teamCountTv = null;
    target.validCountTv = null;
    target.directCountTv = null;
    target.portraitIv = null;
    target.nameTv = null;
    target.lvTv = null;
    target.rrbCustom = null;
    target.inviteMeCount1 = null;
    target.inviteMeCount2 = null;
    target.inviteMeCount3 = null;
    target.sortingCheckbox = null;
    target.searchEt = null;
    target.refreshLayout = null;
    target.topLayout = null;
    target.targetLayout = null;
    target.userId = null;
    target.appbar = null;

    // Removing the listener stops the back icon from holding the activity through the anonymous
    // class that captured target.
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
