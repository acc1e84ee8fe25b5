/*
 * Binds GameActivity's back icon and title label by id under a source view, and sends back-icon
 * clicks to the activity's no-argument onViewClicked. unbind clears both fields and the listener,
 * and throws if the bindings were already cleared.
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

public class GameActivity_ViewBinding implements Unbinder {

    private GameActivity target;

    /**
     * Holds the back-icon view so unbind can remove its listener after target.backIcon is nulled.
     */
    private View backIconView;

    @UiThread
    public GameActivity_ViewBinding(final GameActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
        target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
        backIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler takes no arguments, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIcon = null;
        target.titleTv = null;

        backIconView.setOnClickListener(null);
        backIconView = null;
    }
}
