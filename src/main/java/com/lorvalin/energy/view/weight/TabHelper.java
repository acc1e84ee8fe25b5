/*
 * Holds the bottom tab bar's names and its normal and selected icons in parallel arrays indexed 0
 * to 3. It builds each tab's view and the four fragments in that same order. An index picks the
 * same tab in every array and in the fragment list.
 */
package com.lorvalin.energy.view.weight;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvalin.energy.R;
import com.lorvalin.energy.view.fragment.tab.ConvenientFragment;
import com.lorvalin.energy.view.fragment.tab.HomeFragment;
import com.lorvalin.energy.view.fragment.tab.LogisticsFragment;
import com.lorvalin.energy.view.fragment.tab.MyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部四个tab的名称、图标和fragment，下标顺序与MainActivity.switchFragment一致
 */
public class TabHelper {

    public static final String[] tabNames = {"首页", "便民", "物流", "我的"};

    public static final int[] normalIcons = {R.drawable.tab_home_nor, R.drawable.tab_convenient_nor,
            R.drawable.tab_logistics_nor, R.drawable.tab_my_nor};

    public static final int[] selectedIcons = {R.drawable.tab_home_sel, R.drawable.tab_convenient_sel,
            R.drawable.tab_logistics_sel, R.drawable.tab_my_sel};

    /**
     * 创建tab的自定义视图，初始为未选中图标，选中时由MainActivity换色换图
     */
    public static View createTabView(Context context, int position) {
        // Inflated without a parent, so the inflater does not apply the root's layout attributes.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_item, null);
        ImageView iv = view.findViewById(R.id.iv_tabhost);
        TextView tv = view.findViewById(R.id.tv_tabhost);
        // position must be 0 to 3; any other value throws ArrayIndexOutOfBoundsException.
        iv.setImageResource(normalIcons[position]);
        tv.setText(tabNames[position]);
        return view;
    }

    /**
     * 每次调用都返回新的fragment，顺序：首页、便民、物流、我的
     */
    public static List<Fragment> getFragments() {
        // New instances on every call, so two calls give fragments that share no state.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new ConvenientFragment());
        fragments.add(new LogisticsFragment());
        fragments.add(new MyFragment());
        return fragments;
    }
}
