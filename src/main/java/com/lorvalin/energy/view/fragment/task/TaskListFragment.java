/*
 * Shows task-center items in one of three modes, chosen by the "type" argument: mode 1 loads a
 * whole list at once, while modes 2 and 3 load pages of 20 filtered by type "0" or "1". Each
 * request is tagged with the mode number, and the exchange request uses tag 8, so onStatus and
 * release(int) route replies by tag. Paging keeps pageNum and loadingMore as shared state, as in
 * the pushed-task list, except that mode 1 never pages. An exchange asks for confirmation with the
 * point cost, sends the task id, and on success reloads the list and asks TaskCenterActivity to
 * refresh its first fragment.
 */
package com.lorvalin.energy.view.fragment.task;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.util.LogUtil;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.util.ScrollUtil;
import com.lorvalin.energy.base.BaseFragment;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.dialog.TipsDialog;
import com.lorvalin.energy.entity.TaskCenterListEntity;
import com.lorvalin.energy.view.activity.my.TaskCenterActivity;
import com.lorvalin.energy.view.adapter.TaskListAdapter;
import com.lorvalin.energy.view.weight.RecyclerMarginTop;
import com.lorvalin.energy.view.weight.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskListFragment extends BaseFragment implements StatusCallback {
    @BindView(R.id.refresh)
    VerticalSwipeRefreshLayout refresh;
    @BindView(R.id.taskListview)
    RecyclerView taskListview;
    TaskListAdapter adapter;
    /**
     * Defaults to 1 until initListener overwrites it from the arguments.
     */
    int taskType = 1;
    int pageNum = 1;
    boolean loadingMore;
    List<TaskCenterListEntity.ItemsBean> taskItems = new ArrayList<>();
    LoadingDialog loadingDialog;
    /**
     * Kept in a field so its own click listener can dismiss it; each exchange tap replaces it.
     */
    TipsDialog tipsDialog;


    public static TaskListFragment newInstance(int type) {
        TaskListFragment taskListFragment = new TaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        taskListFragment.setArguments(bundle);
        return taskListFragment;
    }

    /**
     * Uses the single loadingDialog from initView and tags each request with the mode, e.g. mode 3
     * sends tag 3; any other mode sends nothing.
     */
    @Override
    public void initData() {
        switch (taskType) {
            case 1:
                loadingDialog.show();
                presenter.loadTaskCenterList(1);
                break;
            case 2:
                loadingDialog.show();

                Map<String, Object> mapDetails = new HashMap<>();
                mapDetails.put("pageNum", pageNum);
                mapDetails.put("pageSize", 20);
                mapDetails.put("type", "0");
                presenter.loadTaskCenterListByType(mapDetails, 2);
                break;
            case 3:
                loadingDialog.show();
                Map<String, Object> mapDetail = new HashMap<>();
                mapDetail.put("pageNum", pageNum);
                mapDetail.put("pageSize", 20);
                mapDetail.put("type", "1");
                presenter.loadTaskCenterListByType(mapDetail, 3);
                break;
        }
    }

    @Override
    protected void initView() {
        presenter = new ApiPresenter();
        presenter.setView(this);

        // The single loading dialog is created here and reused by every request; release dismisses
        // it.
        loadingDialog = new LoadingDialog(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_list;
    }

    @Override
    public void initListener() {
        taskType = getArguments().getInt("type");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        taskListview.addItemDecoration(new RecyclerMarginTop(20));
        taskListview.setLayoutManager(manager);
        adapter = new TaskListAdapter(getActivity(), taskType);
        taskListview.setAdapter(adapter);
        adapter.setExchangeListener(position -> {
            // The cost shown is 10 when getNovice() is 1 and getUse() otherwise, e.g. use 50 shows
            // 50 for a normal task and 10 for a novice one; only the id is sent in the request.
            int inty = taskItems.get(position).getUse();

            int finanl;
            if (taskItems.get(position).getNovice() == 1) {
                finanl = 10;
            } else {
                finanl = inty;
            }
            int finalFinanl = finanl;
            tipsDialog = new TipsDialog(getActivity(), "是否消耗" + finalFinanl + "积分兑换该任务?", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog closes on any button, but only ok_tv sends the exchange.
                    tipsDialog.dismiss();
                    if (view.getId() == R.id.ok_tv) {
                        loadingDialog.show();
                        // The item is looked up in taskItems when OK is clicked, so the position
                        // must still be valid at that time.
                        String id = taskItems.get(position).getId();
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", id);
                        presenter.exchangeTask(map, 8);
                    }
                }
            });
            tipsDialog.show();
        });
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Mode 1 has no paging, so its page state is left alone.
                if (taskType != 1) {
                    pageNum = 1;
                    loadingMore = false;
                }
                initData();
            }
        });
        taskListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Mode 1 loads everything at once and never asks for more.
                if (taskType == 1) {
                    return;
                }
                // Fewer than 20 items means the first page was not full, so no next page is
                // requested; nor while the next page is on its way.
                if (taskItems.size() < 20 || loadingMore) {
                    return;
                }
                if (ScrollUtil.isAtBottom(recyclerView)) {
                    LogUtil.log("加载更多");
                    pageNum += 1;
                    loadingMore = true;
                    initData();
                }
            }
        });
    }

    /**
     * Reloads with the current pageNum and loadingMore, without resetting them.
     */
    public void refreshData() {
        initData();
    }


    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void release() {
        if (refresh != null) {
            refresh.setRefreshing(false);
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void release(int requestCode) {
        // A next page whose request failed is asked for again on the next scroll to the bottom.
        if (loadingMore && requestCode == taskType) {
            loadingMore = false;
            pageNum--;
        }
        release();
    }

    @Override
    public void onStatus(String str, int tag) {
        if (tag == 8) {
            ToastUtil.showError("恭喜兑换成功!");
            // The reload uses tag 1, so its reply replaces the list in the tag 1 branch.
            presenter.loadTaskCenterList(1);
            // Pull-to-refresh stays disabled after an exchange, because nothing in this class
            // enables it again.
            refresh.setEnabled(false);
            // The cast throws if the host is another activity; the null check covers a fragment
            // that is no longer attached.
            TaskCenterActivity taskCenterActivity = (TaskCenterActivity) getActivity();
            if (taskCenterActivity != null) {
                taskCenterActivity.refreshFragment(1);
            }
        } else {
            TaskCenterListEntity taskListEntity = JSON.parseObject(str, TaskCenterListEntity.class);
            List<TaskCenterListEntity.ItemsBean> items = taskListEntity.getItems();
            if (tag == 1) {
                // The whole unpaged list replaces the current one.
                taskItems = items;
                adapter.setItems(taskItems);
            } else if (tag == 2 || tag == 3) {
                if (loadingMore) {
                    loadingMore = false;
                    if (items.size() == 0) {
                        // An empty next page rolls pageNum back and shows a toast, so the same
                        // page is asked for again later.
                        pageNum--;
                        ToastUtil.showInfo("暂无更多数据");
                        return;
                    }
                    taskItems.addAll(items);
                } else {
                    taskItems = items;
                }
                adapter.setItems(taskItems);
            }

        }

    }
}
