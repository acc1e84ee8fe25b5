/*
 * Binds LogisticsCompanyInfoActivity's views. The constructor looks up each required view by id
 * into the activity's fields and attaches debouncing click listeners to the back icon and the
 * navigation icon. Both listeners call onViewClicked with the clicked view, which switches on its
 * id. unbind nulls every bound field, removes both listeners, and throws if called again.
 */
package com.lorvalin.energy.view.activity.logistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class LogisticsCompanyInfoActivity_ViewBinding implements Unbinder {
    private LogisticsCompanyInfoActivity target;

    /**
     * This and navigationView are kept only so unbind can remove their click listeners.
     */
    private View backIconView;
    private View navigationView;

    @UiThread
    public LogisticsCompanyInfoActivity_ViewBinding(final LogisticsCompanyInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id; the text names the field and method
        // that needed it.
        view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
        target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
        backIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passing the clicked view lets onViewClicked tell the back icon from the
                // navigation icon by id.
                target.onViewClicked(clicked);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
        target.lineName = Utils.findRequiredViewAsType(source, R.id.line_name, "field 'lineName'", TextView.class);
        target.briefTv = Utils.findRequiredViewAsType(source, R.id.brief_tv, "field 'briefTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        // The navigation icon is both a bound field and a click source, so it is found once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.navigation_iv, "field 'navigationIv' and method 'onViewClicked'");
        target.navigationIv = Utils.castView(view, R.id.navigation_iv, "field 'navigationIv'", ImageView.class);
        navigationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticsCompanyInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind fails at the check above instead of
        // nulling fields twice.
        this.target = null;

        target.backIcon = null;
        target.titleTv = null;
        target.tabLayout = null;
        target.myViewpager = null;
        target.companyName = null;
        target.lineName = null;
        target.briefTv = null;
        target.addressTv = null;
        target.navigationIv = null;

        // Removes the listeners, which hold the activity, from views that may outlive this
        // binding.
        backIconView.setOnClickListener(null);
        backIconView = null;
        navigationView.setOnClickListener(null);
        navigationView = null;
    }
}
