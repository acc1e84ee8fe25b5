/*
 * Binds MyFragment's views by id into its fields and routes clicks on eight views to its
 * onViewClicked, then reverses both in unbind. Each clickable view is found once, cast for its
 * field where there is one, and kept in a private field so that unbind can remove its listener.
 * Views without click handling are bound directly with findRequiredViewAsType. unbind may run only
 * once, and a second call throws.
 */
package com.lorvalin.energy.view.fragment.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.progress.ratingbar.RotationRatingBar;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Each private View field holds one clickable view whose listener unbind clears; cllDetailsView
   * has no matching field on the target.
   */
  private View userPortraitView;

  private View loginView;

  private View setingView;

  private View walletView;

  private View signinView;

  private View gameView;

  private View scanView;

  private View cllDetailsView;

  /**
   * Every lookup fails with its quoted description when an id is missing or has the wrong type, so
   * the layout and the fields must stay in step.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The assignment inside the call stores the found view in view, so the same View is cast for
    // the field and then receives the listener.
    target.userPortraitIv = Utils.castView(view = Utils.findRequiredView(source, R.id.user_portrait_iv, "field 'userPortraitIv' and method 'onViewClicked'"), R.id.user_portrait_iv, "field 'userPortraitIv'", RadiusImageView.class);
    userPortraitView = view;
    // ButterKnife's debouncing listener forwards a click to doClick and filters a second click
    // that follows too closely; every listener here calls the same onViewClicked, which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loginTv = Utils.castView(view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'"), R.id.login_tv, "field 'loginTv'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.seting_iv = Utils.castView(view = Utils.findRequiredView(source, R.id.seting_iv, "field 'seting_iv' and method 'onViewClicked'"), R.id.seting_iv, "field 'seting_iv'", ImageView.class);
    setingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.walletTv = Utils.castView(view = Utils.findRequiredView(source, R.id.wallet_tv, "field 'walletTv' and method 'onViewClicked'"), R.id.wallet_tv, "field 'walletTv'", TextView.class);
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.signinTv = Utils.castView(view = Utils.findRequiredView(source, R.id.signin_tv, "field 'signinTv' and method 'onViewClicked'"), R.id.signin_tv, "field 'signinTv'", TextView.class);
    signinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gameTv = Utils.castView(view = Utils.findRequiredView(source, R.id.game_tv, "field 'gameTv' and method 'onViewClicked'"), R.id.game_tv, "field 'gameTv'", TextView.class);
    gameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clTv = Utils.findRequiredViewAsType(source, R.id.cl_tv, "field 'clTv'", TextView.class);
    target.cllTv = Utils.findRequiredViewAsType(source, R.id.cll_tv, "field 'cllTv'", TextView.class);
    target.trxTv = Utils.findRequiredViewAsType(source, R.id.trx_tv, "field 'trxTv'", TextView.class);
    target.userIdTv = Utils.findRequiredViewAsType(source, R.id.user_id_tv, "field 'userIdTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.rrbCustom = Utils.findRequiredViewAsType(source, R.id.rrb_custom, "field 'rrbCustom'", RotationRatingBar.class);
    target.scan_iv = Utils.castView(view = Utils.findRequiredView(source, R.id.scan_iv, "field 'scan_iv' and method 'onViewClicked'"), R.id.scan_iv, "field 'scan_iv'", ImageButton.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'userInfoLayout'", LinearLayout.class);
    // Looked up only for its click, because the target has no field for cll_details_tv; the
    // description therefore names just the method.
    view = Utils.findRequiredView(source, R.id.cll_details_tv, "method 'onViewClicked'");
    cllDetailsView = view;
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
    MyFragment target = this.target;
    // The first call nulls target, and that is what makes a second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the fragment with no references into the view tree it was bound
    // to.
    target.userPortraitIv = null;
    target.loginTv = null;
    target.userNameTv = null;
    target.seting_iv = null;
    target.walletTv = null;
    target.signinTv = null;
    target.gameTv = null;
    target.clTv = null;
    target.cllTv = null;
    target.trxTv = null;
    target.userIdTv = null;
    target.levelTv = null;
    target.rrbCustom = null;
    target.scan_iv = null;
    target.userInfoLayout = null;

    // Each anonymous listener captured target, so removing it stops the views from keeping the
    // fragment reachable.
    userPortraitView.setOnClickListener(null);
    userPortraitView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    setingView.setOnClickListener(null);
    setingView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    signinView.setOnClickListener(null);
    signinView = null;
    gameView.setOnClickListener(null);
    gameView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    cllDetailsView.setOnClickListener(null);
    cllDetailsView = null;
  }
}
