/*
 * Shows a team screen: a summary header fetched with request code 1 and a paged member list
 * fetched with request code 2, both answered in onStatus. pageNum, loadingMore and ascending are
 * shared by every path that calls loadTeamList: initial load, swipe refresh, scroll to the bottom,
 * the sort checkbox and the search key. Each path resets or advances this state before the
 * request, and onStatus or release(int) settles it when the answer or the failure arrives.
 * teamList holds every row loaded so far and is handed whole to the adapter after each page.
 * initData needs the presenter that initView creates.
 */
package com.lorvalin.energy.view.activity.my;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.util.LogUtil;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.util.ScrollUtil;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.entity.TeamInfoEntity;
import com.lorvalin.energy.entity.TeamListEntity;
import com.lorvalin.energy.view.adapter.TeamListAdapter;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.progress.ratingbar.RotationRatingBar;
import com.xuexiang.xutil.system.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamActivity extends BaseActivity implements StatusCallback {
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.team_recyclerView)
    RecyclerView teamRecyclerView;
    @BindView(R.id.team_count_tv)
    TextView teamCountTv;
    @BindView(R.id.valid_count_tv)
    TextView validCountTv;
    @BindView(R.id.direct_count_tv)
    TextView directCountTv;
    @BindView(R.id.portrait_iv)
    RadiusImageView portraitIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.lv_tv)
    TextView lvTv;
    @BindView(R.id.rrb_custom)
    RotationRatingBar rrbCustom;
    @BindView(R.id.invite_me_count1)
    TextView inviteMeCount1;
    @BindView(R.id.invite_me_count2)
    TextView inviteMeCount2;
    @BindView(R.id.invite_me_count3)
    TextView inviteMeCount3;
    @BindView(R.id.sorting_checkbox)
    CheckBox sortingCheckbox;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.target_layout)
    LinearLayout targetLayout;
    @BindView(R.id.userId)
    TextView userId;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Created in initListener; onStatus checks it for null before handing it rows.
     */
    TeamListAdapter teamAdapter;
    LoadingDialog loadingDialog;

    /**
     * Number of the last requested page, starting at 1. It is advanced before a next-page request
     * and moved back when that page comes back empty or fails, so it names the last page actually
     * shown.
     */
    int pageNum = 1;
    /**
     * True from a next-page request until its answer or failure arrives. It blocks a second
     * next-page request and tells onStatus to append rather than replace.
     */
    boolean loadingMore = false;
    /**
     * Sort direction taken from the checkbox; loadTeamList sends order "1" when it is true and "5"
     * otherwise.
     */
    boolean ascending;
    /**
     * Rows loaded across all pages. A page 1 answer replaces the list object, and later pages are
     * appended to it.
     */
    List<TeamListEntity.ItemsBean> teamList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team;
    }

    @Override
    protected void initData() {
        // One dialog covers both startup requests; release() dismisses it when a request ends.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // Code 1 routes the summary answer to the first case of onStatus, while loadTeamList sends
        // the list request with code 2 right after.
        presenter.loadTeamInfo(1);
        loadTeamList();
    }

    @Override
    protected void initView() {
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    protected void initListener() {
        titleTv.setText("我的团队");
        //默认不显示上层布局
        topLayout.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        teamRecyclerView.setLayoutManager(linearLayoutManager);

        teamAdapter = new TeamListAdapter(this);
        teamRecyclerView.setAdapter(teamAdapter);

        // Pull to refresh drops any paging in progress and asks for page 1 again. Because
        // loadingMore is false, the answer replaces teamList.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadingMore = false;
                loadTeamList();
            }
        });
        teamRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 20 is the pageSize sent in loadTeamList. Below one full page there is nothing
                // more to fetch, so paging never starts. Change both numbers together. A page on
                // its way is not asked for again.
                if (teamList.size() < 20 || loadingMore) {
                    return;
                }
                // Example: with 20 rows and pageNum 1, reaching the bottom sets pageNum to 2 and
                // loadingMore to true. Later scroll events return early until the answer or a
                // failure clears the flag.
                if (ScrollUtil.isAtBottom(recyclerView)) {
                    LogUtil.log("加载更多");
                    pageNum++;
                    loadingMore = true;
                    loadTeamList();
                }
            }
        });

        sortingCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The new order takes effect on the reload below, from page 1.
                ascending = b;
                pageNum = 1;
                loadingMore = false;
                loadingDialog = new LoadingDialog(TeamActivity.this);
                loadingDialog.show();
                loadTeamList();
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search lists its matches from page 1.
                    pageNum = 1;
                    loadingMore = false;
                    loadTeamList();
                    return true;
                }
                return false;
            }
        });
        // An offset of 0 means the app bar is fully expanded. While it is scrolled up (negative
        // offset), swipe refresh is disabled, so a downward drag expands the bar instead of
        // starting a refresh.
        appbar.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (AppBarLayout appBarLayout, int offset) -> {
            if (offset >= 0) {
                refreshLayout.setEnabled(true);
            } else {
                refreshLayout.setEnabled(false);
            }
        });
    }

    @OnClick(R.id.back_icon)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps a shown dialog from outliving the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Builds the list request from the current paging, sort and search state, so callers must set
     * pageNum and loadingMore first. The answer arrives in onStatus under code 2.
     */
    public void loadTeamList() {
        b_2.a(this);
        // The search text is read on every call, so refresh, sorting and paging keep the current
        // filter.
        String searchTxt = searchEt.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        params.put("text", searchTxt);
        params.put("order", ascending ? "1" : "5");
        presenter.getTeamList(params, 2);
    }

    @Override
    public void onStatus(String resString, int requestCode) {
        switch (requestCode) {
            case 1:
                TeamInfoEntity teamEntity = JSON.parseObject(resString, TeamInfoEntity.class);
                // Without data the header stays hidden, as initListener left it.
                if (teamEntity.getData() == null) {
                    return;
                }
                topLayout.setVisibility(View.VISIBLE);
                TeamInfoEntity.DataBean.SelfBean selfBean = teamEntity.getData().getSelf();
                teamCountTv.setText(selfBean.getTeamNum());
                validCountTv.setText(selfBean.getValidNum());
                directCountTv.setText(selfBean.getDirectNum());
                TeamInfoEntity.DataBean.TargetBean targetBean = teamEntity.getData().getTarget();
                // A missing target or an empty id hides the target block. Otherwise its name,
                // level (3 shows as "LV3"), three counts, star rating and "UID " line are filled.
                if (targetBean == null || TextUtils.isEmpty(targetBean.getId())) {
                    targetLayout.setVisibility(View.GONE);
                } else {
                    nameTv.setText(targetBean.getName());
                    lvTv.setText("LV" + targetBean.getLevel());
                    inviteMeCount1.setText(targetBean.getTeamNum());
                    inviteMeCount2.setText(targetBean.getValidNum());
                    inviteMeCount3.setText(targetBean.getDirectNum());
                    int star = targetBean.getStar();
                    rrbCustom.setRating(star);
                    userId.setText("UID " + targetBean.getId());
                }
                break;
            case 2:
                TeamListEntity teamListEntity = JSON.parseObject(resString, TeamListEntity.class);
                List<TeamListEntity.ItemsBean> data = teamListEntity.getItems();
                // This is a next-page answer, so the flag is cleared first to let the next bottom
                // scroll fetch again. An empty page, for example page 3 with 0 rows, puts pageNum
                // back to 2, so a later scroll asks for page 3 again.
                if (loadingMore) {
                    loadingMore = false;
                    if (data.size() == 0) {
                        pageNum--;
                        ToastUtil.showInfo("暂无更多数据");
                        return;
                    }
                    teamList.addAll(data);
                } else {
                    // A page 1 answer from startup, refresh, sorting or search replaces the whole
                    // list instead of merging with it.
                    teamList = data;
                }
                if (teamAdapter != null) {
                    // The adapter receives the full accumulated list, not just the new page.
                    teamAdapter.setItems(teamList);
                }
                break;
        }
    }

    @Override
    public void release() {
        // Stops the refresh spinner and closes the dialog once a request ends. The null checks
        // cover calls made after unbind has cleared the view fields.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void release(int requestCode) {
        // A next page whose request failed is asked for again on the next scroll to the bottom.
        if (loadingMore && requestCode == 2) {
            loadingMore = false;
            pageNum--;
        }
        // The shared cleanup then runs for every request code.
        release();
    }

}
