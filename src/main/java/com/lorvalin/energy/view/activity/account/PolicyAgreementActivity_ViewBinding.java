/*
 * Connects PolicyAgreementActivity's fields to its layout views and routes taps on the back icon
 * and both tab labels to onViewClicked. The constructor finds and assigns each view. For the three
 * clickable views it also keeps the view and attaches a debouncing listener. unbind clears the
 * fields and detaches those listeners. It works only once and throws on any later call.
 */
package com.lorvalin.energy.view.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class PolicyAgreementActivity_ViewBinding implements Unbinder {
  private PolicyAgreementActivity target;

  /**
   * These views are held only so that unbind can remove their click listeners.
   */
  private View backIconView;
  private View tagTv1View;
  private View tagTv2View;

  @UiThread
  public PolicyAgreementActivity_ViewBinding(final PolicyAgreementActivity target, View source) {
    this.target = target;

    View view;
    // The field is typed View, so no cast is needed, and no listener is attached. A missing id
    // still throws here.
    target.myView = Utils.findRequiredView(source, R.id.my_view, "field 'myView'");
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The tab labels take the same lookup, cast and listener steps as the back icon, and all three
    // forward to the one onViewClicked, which switches on the id.
    view = Utils.findRequiredView(source, R.id.tag_tv_1, "field 'tagTv1' and method 'onViewClicked'");
    target.tagTv1 = Utils.castView(view, R.id.tag_tv_1, "field 'tagTv1'", TextView.class);
    tagTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_tv_2, "field 'tagTv2' and method 'onViewClicked'");
    target.tagTv2 = Utils.castView(view, R.id.tag_tv_2, "field 'tagTv2'", TextView.class);
    tagTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WebView gets no listener. Its page loading is set up in the activity's initListener.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyAgreementActivity target = this.target;
    // Nulling target below makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myView = null;
    target.backIcon = null;
    target.titleTv = null;
    target.tagTv1 = null;
    target.tagTv2 = null;
    target.webview = null;

    // Removing these listeners drops the views' references to the activity, which the listeners
    // capture.
    backIconView.setOnClickListener(null);
    backIconView = null;
    tagTv1View.setOnClickListener(null);
    tagTv1View = null;
    tagTv2View.setOnClickListener(null);
    tagTv2View = null;
  }
}
