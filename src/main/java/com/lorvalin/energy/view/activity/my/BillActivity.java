/*
 * Shows a four-tab bill screen in which each tab is a BillInfoFragment chosen by its index.
 * initView creates the presenter and attaches it. initListener sets the title, builds the tab
 * titles and one fragment per title, and hands both lists to a FixedPagerAdapter. It then links
 * the TabLayout to the pager.
 */
package com.lorvalin.energy.view.activity.my;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.view.adapter.FixedPagerAdapter;
import com.lorvalin.energy.view.fragment.bill.BillInfoFragment;

import java.util.ArrayList;
import java.util.List;

public class BillActivity extends BaseActivity implements StatusCallback {
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initData() {



    }

    @Override
    protected void initView() {
        presenter = new ApiPresenter();
        presenter.attach(this);
    }

    @Override
    protected void initListener() {
        titleTv.setText("账单明细");
        // The order of these titles fixes the fragment indexes: tab 0 gets
        // BillInfoFragment.newInstance(0), and so on up to tab 3 with index 3.
        List<String> titles = new ArrayList<>();
        titles.add("任务产出");
        titles.add("买入积分");
        titles.add("手续费");
        titles.add("卖出积分");


        List<Fragment> mFragments = new ArrayList<>();
        // Creating one fragment per title keeps the two lists given to the adapter the same size.
        for (int i = 0; i < titles.size(); i++) {
            mFragments.add(BillInfoFragment.newInstance(i));
        }
        FixedPagerAdapter adapter = new FixedPagerAdapter(getSupportFragmentManager(), BillActivity.this, mFragments,
                titles);
        // 给ViewPager设置适配器
        viewPager.setAdapter(adapter);
        // 将TabLayout和ViewPager关联起来。
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void release() {

    }

    @Override
    public void onStatus(String tag, int type) {

    }

    /**
     * The back icon closes the screen without setting a result.
     */
    @OnClick(R.id.back_icon)
    public void onViewClicked() {
        finish();
    }
}
