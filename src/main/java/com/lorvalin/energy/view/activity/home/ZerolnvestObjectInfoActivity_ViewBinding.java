package com.lorvalin.energy.view.activity.home;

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

/**
 * Butter Knife binding for ZerolnvestObjectInfoActivity. The back and submit views both call
 * onViewClicked(View), which switches on the view id.
 */
public class ZerolnvestObjectInfoActivity_ViewBinding implements Unbinder {
  private ZerolnvestObjectInfoActivity target;

  private View backIconView;

  private View submitBtnView;

  @UiThread
  public ZerolnvestObjectInfoActivity_ViewBinding(final ZerolnvestObjectInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // my_view is bound as a plain View with no cast, so any view type in the layout is accepted.
    target.myView = Utils.findRequiredView(source, R.id.my_view, "field 'myView'");
    // back_icon and submit_btn are kept in their own fields so that unbind can detach both
    // listeners.
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.appIconIv = Utils.findRequiredViewAsType(source, R.id.app_icon_iv, "field 'appIconIv'", ImageView.class);
    target.appNameTv = Utils.findRequiredViewAsType(source, R.id.app_name_tv, "field 'appNameTv'", TextView.class);
    target.appBriefTv = Utils.findRequiredViewAsType(source, R.id.app_brief_tv, "field 'appBriefTv'", TextView.class);
    target.qrcodeIv = Utils.findRequiredViewAsType(source, R.id.qrcode_iv, "field 'qrcodeIv'", ImageView.class);
    target.downUrlTv = Utils.findRequiredViewAsType(source, R.id.down_url_tv, "field 'downUrlTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.imgGv = Utils.findRequiredViewAsType(source, R.id.img_gv, "field 'imgGv'", RecyclerView.class);
    target.instructionsEt = Utils.findRequiredViewAsType(source, R.id.instructions_et, "field 'instructionsEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    // The debouncing listener drops a second tap in quick succession, which limits repeated submit
    // clicks.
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
    ZerolnvestObjectInfoActivity target = this.target;
    // unbind may run only once. The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myView = null;
    target.backIcon = null;
    target.titleTv = null;
    target.appIconIv = null;
    target.appNameTv = null;
    target.appBriefTv = null;
    target.qrcodeIv = null;
    target.downUrlTv = null;
    target.amountTv = null;
    target.contentTv = null;
    target.imgGv = null;
    target.instructionsEt = null;
    target.submitBtn = null;

    // Both listeners hold the activity, so removing them frees it from these views.
    backIconView.setOnClickListener(null);
    backIconView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
