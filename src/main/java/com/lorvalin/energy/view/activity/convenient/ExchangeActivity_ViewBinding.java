/*
 * Binds the exchange screen's views to ExchangeActivity and sends clicks on the back icon and the
 * exchange button to its onViewClicked. The constructor looks up each required view by id in
 * source, casts it and stores it on the target. It also keeps the two clickable views so unbind
 * can detach their listeners after clearing the target's fields. unbind works once; a second call
 * throws.
 */
package com.lorvalin.energy.view.activity.convenient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
    private ExchangeActivity target;

    /**
     * Kept separately because unbind nulls target.backIcon and target.exchangeBtn before removing
     * their listeners.
     */
    private View backIconView;
    private View exchangeBtnView;

    @UiThread
    public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes this lookup fail with an exception whose message names the field and
        // method from this string.
        view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
        target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
        backIconView = view;
        // Both listeners debounce, so a click that arrives before an earlier one has been handled
        // and clicks re-enabled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.appImg = Utils.findRequiredViewAsType(source, R.id.app_img, "field 'appImg'", ImageView.class);
        target.vouchersName = Utils.findRequiredViewAsType(source, R.id.vouchers_name, "field 'vouchersName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.exchange_btn, "field 'exchangeBtn' and method 'onViewClicked'");
        target.exchangeBtn = Utils.castView(view, R.id.exchange_btn, "field 'exchangeBtn'", Button.class);
        exchangeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", LinearLayout.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", LinearLayout.class);
        target.priceGridView = Utils.findRequiredViewAsType(source, R.id.price_grid_view, "field 'priceGridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target field is cleared before the views, so any later unbind call finds null and
        // throws instead of clearing again.
        ExchangeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.backIcon = null;
        target.titleTv = null;
        target.appImg = null;
        target.vouchersName = null;
        target.exchangeBtn = null;
        target.videoLayout = null;
        target.flowLayout = null;
        target.priceGridView = null;
        backIconView.setOnClickListener(null);
        backIconView = null;
        exchangeBtnView.setOnClickListener(null);
        exchangeBtnView = null;
    }
}
