/*
 * Binds HomeFragment's five view fields by id and routes taps on the notice icon and the search
 * layout to onViewClicked. Each clickable view is also kept in a field of its own, so that unbind
 * can remove its listener. unbind works once: it nulls the target's view fields, detaches both
 * listeners, and throws IllegalStateException if it is called again.
 */
package com.lorvalin.energy.view.fragment.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View noticeView;

  private View searchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.newsListview = Utils.findRequiredViewAsType(source, R.id.news_listview, "field 'newsListview'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.me_tv, "field 'titleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.notice_iv, "field 'noticeIv' and method 'onViewClicked'");
    // castView fails if the view found under notice_iv is not an AppCompatImageView.
    target.noticeIv = Utils.castView(view, R.id.notice_iv, "field 'noticeIv'", AppCompatImageView.class);
    noticeView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before an earlier one has
    // been handled, across every view that uses it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind throw.
    this.target = null;

    target.newsListview = null;
    target.titleTv = null;
    target.noticeIv = null;
    target.searchLayout = null;
    target.refreshLayout = null;

    // Detaching the listeners drops the references to target that the anonymous listeners hold.
    noticeView.setOnClickListener(null);
    noticeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
