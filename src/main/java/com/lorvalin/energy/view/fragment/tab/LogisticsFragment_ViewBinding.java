/*
 * Binds the views of an inflated layout to LogisticsFragment's fields and routes clicks on two
 * layouts to its onViewClicked, then undoes both in unbind. The constructor looks up each view by
 * id in source and casts it to the field's declared type. The two clickable layouts are also kept
 * in private fields so that unbind can detach their listeners later. unbind may be called once per
 * binding, and a second call throws.
 */
package com.lorvalin.energy.view.fragment.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;
import com.xuexiang.xui.widget.banner.recycler.BannerLayout;

public class LogisticsFragment_ViewBinding implements Unbinder {
  private LogisticsFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the target's field for the same
   * view is nulled separately.
   */
  private View companyLayoutView;

  private View logisticsLayoutView;

  @UiThread
  public LogisticsFragment_ViewBinding(final LogisticsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is absent or the view
    // has another type, so a layout mismatch shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'titleTv'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
    // Found as a plain View first because it serves both as the companyLayout field and as a click
    // source; the description names both uses.
    view = Utils.findRequiredView(source, R.id.company_layout, "field 'companyLayout' and method 'onViewClicked'");
    target.companyLayout = Utils.castView(view, R.id.company_layout, "field 'companyLayout'", LinearLayout.class);
    companyLayoutView = view;
    // Both layouts call the same onViewClicked, which has to tell them apart by the id of the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logistics_layout, "field 'logisticsLayout' and method 'onViewClicked'");
    target.logisticsLayout = Utils.castView(view, R.id.logistics_layout, "field 'logisticsLayout'", LinearLayout.class);
    logisticsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myBanner = Utils.findRequiredViewAsType(source, R.id.my_banner, "field 'myBanner'", BannerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsFragment target = this.target;
    // The first call nulls target, so any later call finds it null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTv = null;
    target.appbar = null;
    target.searchEt = null;
    target.companyLayout = null;
    target.logisticsLayout = null;
    target.myBanner = null;

    // Each anonymous listener captured the final target, so detaching it stops the view from
    // keeping the fragment reachable.
    companyLayoutView.setOnClickListener(null);
    companyLayoutView = null;
    logisticsLayoutView.setOnClickListener(null);
    logisticsLayoutView = null;
  }
}
