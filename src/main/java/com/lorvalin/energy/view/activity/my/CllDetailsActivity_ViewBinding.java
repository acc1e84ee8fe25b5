/*
 * Connects CllDetailsActivity's view fields to views found by id under a source view, and sends
 * back-icon clicks to the activity's no-argument onViewClicked. The constructor fills the fields
 * and sets the listener. unbind clears them again, and it may run only once: a later call throws
 * IllegalStateException.
 */
package com.lorvalin.energy.view.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;
import com.lorvalin.energy.view.weight.VerticalSwipeRefreshLayout;

public class CllDetailsActivity_ViewBinding implements Unbinder {

    private CllDetailsActivity target;

    /**
     * Kept so unbind can remove the click listener after target.backIcon has already been nulled.
     */
    private View backIconView;

    @UiThread
    public CllDetailsActivity_ViewBinding(final CllDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.myView = Utils.findRequiredView(source, R.id.my_view, "field 'myView'");
        // One lookup serves both the backIcon field and the click handler, so the listener is set
        // on the same view the field holds.
        view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
        target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
        backIconView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before doClick reaches the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", VerticalSwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CllDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call stop at the check above.
        this.target = null;

        target.myView = null;
        target.backIcon = null;
        target.titleTv = null;
        target.recyclerView = null;
        target.refresh = null;

        backIconView.setOnClickListener(null);
        backIconView = null;
    }
}
