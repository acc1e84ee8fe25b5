/*
 * Binds the two image views of a SelectImgAdapter row holder by looking each one up by id in the
 * row view, and clears them again on unbind. The required lookup throws if the id is absent from
 * the inflated row or is not an ImageView, so the layout and the holder fields must stay in step.
 */
package com.lorvalin.energy.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class SelectImgAdapter$ContentHolderOne_ViewBinding implements Unbinder {
  private SelectImgAdapter.ContentHolderOne target;

  @UiThread
  public SelectImgAdapter$ContentHolderOne_ViewBinding(SelectImgAdapter.ContentHolderOne target,
      View source) {
    this.target = target;

    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgView'", ImageView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectImgAdapter.ContentHolderOne target = this.target;
    // Nulling target before the fields makes a second unbind fail here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.deleteIv = null;
  }
}
