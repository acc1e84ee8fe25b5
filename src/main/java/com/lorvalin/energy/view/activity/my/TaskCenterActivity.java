/*
 * Shows a task center with three tabs. Each tab is a TaskListFragment created with type 1, 2 or 3,
 * paged by a ViewPager and labelled by a TabLayout. Everything is built in initListener, and
 * refreshFragment reloads one tab by position. No server reply is handled here, since initData,
 * onStatus and release have empty bodies.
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
import com.lorvalin.energy.view.fragment.task.TaskListFragment;

import java.util.ArrayList;
import java.util.List;

public class TaskCenterActivity extends BaseActivity implements StatusCallback {

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.title_tv)
    TextView titleTv;

    /**
     * Order matches titles: position 0 holds type 1, position 1 type 2, position 2 type 3.
     */
    List<Fragment> fragments;

    /**
     * position must be 0 to 2 after initListener has run; the cast holds because every entry is
     * built as a TaskListFragment.
     */
    public void refreshFragment(int position) {
        ((TaskListFragment) fragments.get(position)).refreshData();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    protected void initListener() {
        titleTv.setText("任务中心");
        //准备页面
        List<String> titles = new ArrayList<String>();
        titles.add("兑换任务");
        titles.add("进行中");
        titles.add("历史任务");

        fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(TaskListFragment.newInstance(i + 1));
        }
        FixedPagerAdapter mAdapter = new FixedPagerAdapter(getSupportFragmentManager(), this, fragments, titles);
        viewPager.setAdapter(mAdapter);
        // A limit of 3 exceeds the two neighbours any page can have, so none of the three pages is
        // torn down when the user swipes away from it.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onStatus(String data, int action) {

    }

    @Override
    public void release() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_center;
    }

    @OnClick(R.id.back_icon)
    public void onViewClicked() {
        finish();
    }
}
