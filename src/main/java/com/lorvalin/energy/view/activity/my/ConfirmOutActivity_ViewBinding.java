/*
 * Binds ConfirmOutActivity's five view fields by id under a source view. Clicks on the back icon
 * and the confirm button both go to the activity's onViewClicked(View), which tells them apart by
 * view id. unbind nulls the fields, detaches both listeners, and throws if the bindings were
 * already cleared.
 */
package com.lorvalin.energy.view.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class ConfirmOutActivity_ViewBinding implements Unbinder {

    private ConfirmOutActivity target;

    /**
     * backIconView and confirmBtnView hold the clickable views so unbind can detach their
     * listeners after the target's fields are nulled.
     */
    private View backIconView;

    private View confirmBtnView;

    @UiThread
    public ConfirmOutActivity_ViewBinding(final ConfirmOutActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
        target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
        backIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so the activity's switch on its id can choose
                // between back and confirm.
                target.onViewClicked(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // count_tv is cast to EditText, so the layout has to hold an EditText under that id or
        // binding fails.
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", EditText.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
        confirmBtnView = view;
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
        ConfirmOutActivity target = this.target;
        // Because target is nulled just below, a second unbind ends here instead of touching
        // listener fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIcon = null;
        target.titleTv = null;
        target.countTv = null;
        target.addressTv = null;
        target.confirmBtn = null;

        backIconView.setOnClickListener(null);
        backIconView = null;
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
    }
}
