/*
 * Wires AssetsActivity's annotated fields and click handler to the inflated layout and undoes that
 * on unbind. The constructor resolves each id under source and casts it into the matching field.
 * back_icon and out_tv get a DebouncingOnClickListener that forwards the clicked view to
 * onViewClicked. unbind nulls the fields and detaches those two listeners.
 */
package com.lorvalin.energy.view.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class AssetsActivity_ViewBinding implements Unbinder {
  private AssetsActivity target;

  /**
   * The clickable views are kept here so unbind can still clear their listeners after the
   * activity's own fields have been nulled.
   */
  private View viewBackIcon;

  private View viewOutTv;

  @UiThread
  public AssetsActivity_ViewBinding(final AssetsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and castView throws on a type
    // mismatch, so a layout change fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    viewBackIcon = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a reset it
    // posts to the view has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.cllCountTv = Utils.findRequiredViewAsType(source, R.id.cll_count_tv, "field 'cllCountTv'", TextView.class);
    target.clCountTv = Utils.findRequiredViewAsType(source, R.id.cl_count_tv, "field 'clCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.out_tv, "field 'outTv' and method 'onViewClicked'");
    target.outTv = Utils.castView(view, R.id.out_tv, "field 'outTv'", TextView.class);
    viewOutTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myView = Utils.findRequiredView(source, R.id.my_view, "field 'myView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetsActivity target = this.target;
    // A second unbind fails here instead of quietly clearing an already-cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIcon = null;
    target.titleTv = null;
    target.cllCountTv = null;
    target.clCountTv = null;
    target.outTv = null;
    target.myView = null;

    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewOutTv.setOnClickListener(null);
    viewOutTv = null;
  }
}
