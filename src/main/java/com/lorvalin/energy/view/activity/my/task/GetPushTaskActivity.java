/*
 * Shows a three-tab task screen: a ViewPager with one GetPushTaskListFragment per tab title,
 * linked to a TabLayout, plus a link to the publish-task screen. All setup happens in
 * initListener; initData, initView, onStatus and release do nothing. Clicks on the back icon and
 * the create-task text pass through RateLimiter before they are handled.
 */
package com.lorvalin.energy.view.activity.my.task;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvalin.energy.R;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.util.RateLimiter;
import com.lorvalin.energy.util.ActivityStarter;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.view.adapter.FixedPagerAdapter;
import com.lorvalin.energy.view.fragment.task.GetPushTaskListFragment;

import java.util.ArrayList;
import java.util.List;

public class GetPushTaskActivity extends BaseActivity implements StatusCallback {
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.my_view)
    View myView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.create_task_tv)
    TextView createTaskTv;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        titleTv.setText("接发任务");
        // The title list fixes the page count, since one fragment is created per title.
        List<String> titleList = new ArrayList<>();
        titleList.add("任务列表");
        titleList.add("我接受");
        titleList.add("我发布");
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < titleList.size(); i++) {
            // Each fragment gets its tab index in title order, 0, 1 or 2, so index 1 is the "我接受"
            // tab.
            fragmentList.add(GetPushTaskListFragment.newInstance(i));
        }

        FixedPagerAdapter fixedPagerAdapter = new FixedPagerAdapter(getSupportFragmentManager(), this, fragmentList, titleList);
        viewPager.setAdapter(fixedPagerAdapter);
        // setupWithViewPager builds its tabs from the pager's adapter, so it must run after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onStatus(String tag, int code) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_push_task;
    }

    @OnClick({R.id.back_icon, R.id.create_task_tv})
    public void onViewClicked(View view) {
        // Clicks that RateLimiter reports as throttled for this view ID return before the switch,
        // in addition to the debouncing done by the binding's listener.
        if (RateLimiter.isThrottled(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.create_task_tv:
                // Opens PublishTaskActivity without asking for a result.
                ActivityStarter.startActivity(this, PublishTaskActivity.class);
                break;
        }
    }

    @Override
    public void release() {

    }
}
