/*
 * Binds LogisticsCompanyActivity's views. The constructor looks up each required view by id into
 * the activity's fields and sends back-icon clicks through a debouncing listener to onViewClicked.
 * unbind nulls those fields and removes the listener, and it can run only once.
 */
package com.lorvalin.energy.view.activity.logistics;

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

public class LogisticsCompanyActivity_ViewBinding implements Unbinder {
    private LogisticsCompanyActivity target;

    /**
     * Kept so unbind can remove the click listener from the back icon.
     */
    private View backIconView;

    @UiThread
    public LogisticsCompanyActivity_ViewBinding(final LogisticsCompanyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id; the text names what
        // needed it.
        view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
        target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
        backIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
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
        LogisticsCompanyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind hits the check above and throws.
        this.target = null;

        target.backIcon = null;
        target.titleTv = null;
        target.recyclerView = null;
        target.refresh = null;

        backIconView.setOnClickListener(null);
        backIconView = null;
    }
}
