/*
 * Connects ConvenientFragment's three view fields to views in its layout by id, and clears them
 * again on unbind. findRequiredViewAsType fails when a view is missing or has another type, so the
 * layout ids and the field types must match. unbind works once. After it, target is null and a
 * second call throws IllegalStateException.
 */
package com.lorvalin.energy.view.fragment.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;
import com.xuexiang.xui.widget.banner.recycler.BannerLayout;

public class ConvenientFragment_ViewBinding implements Unbinder {
  private ConvenientFragment target;

  @UiThread
  public ConvenientFragment_ViewBinding(ConvenientFragment target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.me_tv, "field 'titleTv'", TextView.class);
    target.myBanner = Utils.findRequiredViewAsType(source, R.id.my_banner, "field 'myBanner'", BannerLayout.class);
    target.appListview = Utils.findRequiredViewAsType(source, R.id.app_listview, "field 'appListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvenientFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.myBanner = null;
    target.appListview = null;
  }
}
