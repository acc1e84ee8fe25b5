/*
 * Shows a paged list of tasks of one of three kinds, chosen by the "type" argument (0, 1 or 2),
 * fetched 20 at a time through ApiPresenter, which answers through onStatus or release. onStart
 * and pull-to-refresh reset to page 1 and reload. Scrolling to the bottom of a full list asks for
 * the next page with loadingMore set, and onStatus then appends instead of replacing. pageNum and
 * loadingMore are shared by the scroll listener, loadData and both callbacks, and pageNum is
 * rolled back when a next page fails or comes back empty. Tapping an item opens a details or
 * approval screen depending on the type.
 */
package com.lorvalin.energy.view.fragment.task;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.util.ActivityStarter;
import com.lorvalin.energy.util.LogUtil;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.util.ScrollUtil;
import com.lorvalin.energy.base.BaseFragment;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.entity.TaskListEntity;
import com.lorvalin.energy.view.activity.my.task.TaskDetailsActivity;
import com.lorvalin.energy.view.activity.my.task.WaitApprovalTaskActivity;
import com.lorvalin.energy.view.adapter.GetPushListAdapter;
import com.lorvalin.energy.view.weight.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetPushTaskListFragment extends BaseFragment implements StatusCallback {
    @BindView(R.id.getPushTaskList)
    RecyclerView getPushTaskList;
    /**
     * Created in initListener with taskType and given taskItems through setItems after each
     * successful load.
     */
    GetPushListAdapter adapter;
    @BindView(R.id.refresh)
    VerticalSwipeRefreshLayout refresh;
    LoadingDialog loadingDialog;
    /**
     * Read from the "type" argument; it picks the presenter call in loadData and the screen opened
     * on click, and any value other than 0, 1 or 2 loads nothing and ignores clicks.
     */
    int taskType;

    /**
     * True only while a next-page request is pending; onStatus uses it to choose between appending
     * and replacing.
     */
    boolean loadingMore = false;
    /**
     * One-based page sent with each request; it is advanced before the request is sent and moved
     * back when that page fails or is empty.
     */
    int pageNum = 1;


    /**
     * The list currently shown; a page-1 result replaces this reference with the parsed list, and
     * later pages are added to it.
     */
    List<TaskListEntity.ItemsBean> taskItems = new ArrayList<>();


    /**
     * The type is stored under "type" in the arguments, where initListener reads it back.
     */
    public static GetPushTaskListFragment newInstance(int type) {
        GetPushTaskListFragment fragment = new GetPushTaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // The presenter sends its results back to this fragment's onStatus and release methods.
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_get_or_push_list;
    }

    @Override
    public void initListener() {
        // Arguments are read without a null check, so the fragment must be made by newInstance;
        // loadData also needs this value and the presenter from initView to be set first.
        taskType = getArguments().getInt("type");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        getPushTaskList.setLayoutManager(manager);
        adapter = new GetPushListAdapter(getActivity(), taskType);
        getPushTaskList.setAdapter(adapter);
        adapter.setOnItemClickListener(new GetPushListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // position indexes taskItems, the same list last handed to the adapter.
                bundle.putString("taskId", taskItems.get(position).getId());
                // Type 0 opens details read-only, type 1 opens them editable with personTaskId
                // added, and type 2 opens the approval screen with only taskId.
                switch (taskType) {
                    case 0:
                        bundle.putBoolean("edit", false);
                        ActivityStarter.startActivity(getActivity(), TaskDetailsActivity.class, bundle);
                        break;
                    case 1:
                        bundle.putBoolean("edit", true);
                        bundle.putString("personTaskId",taskItems.get(position).getPersonTaskId());
                        ActivityStarter.startActivity(getActivity(), TaskDetailsActivity.class, bundle);
                        break;
                    case 2:
                        ActivityStarter.startActivity(getActivity(), WaitApprovalTaskActivity.class, bundle);
                        //跳转到待审批
                        break;
                }
            }
        });

        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting both fields makes onStatus replace the list with page 1.
                pageNum = 1;
                loadingMore = false;
                loadData();
            }
        });
        getPushTaskList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A list shorter than one page of 20 means there is nothing more to fetch. For
                // example, if page 1 returns 15 items, scrolling never asks for page 2. A page on
                // its way is not asked for again.
                if (taskItems.size() < 20 || loadingMore) {
                    return;
                }
                if (ScrollUtil.isAtBottom(recyclerView)) {
                    LogUtil.log("加载更多");
                    // For example, with 20 items from page 1, reaching the bottom asks for page 2;
                    // further scrolls do nothing until onStatus or release clears loadingMore.
                    pageNum += 1;
                    loadingMore = true;
                    loadData();
                }
            }
        });

    }


    public void loadData() {
        // Each call builds and shows a new dialog. Only the latest one is kept, and release and
        // onDestroy dismiss it, so one still showing is dismissed first.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // Matches the threshold of 20 in onScrolled, so a full page is what allows the next one to
        // be fetched.
        map.put("pageSize", 20);
        switch (taskType) {
            case 0:
                // Every type uses tag 1, and both onStatus and release(int) act only on that tag.
                presenter.loadPublishedTaskList(map, 1);
                break;
            case 1:
                presenter.loadReceivedTaskList(map, 1);
                break;
            case 2:
                presenter.loadWaitApprovalTaskList(map, 1);
                break;
        }
    }

    @Override
    public void initData() {

    }


    @Override
    public void onDestroy() {
        // Closes any dialog still showing so it does not outlive the fragment.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start from page 1, replacing the list.
        pageNum = 1;
        loadingMore = false;
        loadData();
    }

    @Override
    public void onStatus(String json, int tag) {
        // The reply is parsed before the tag is checked.
        TaskListEntity taskListEntity = JSON.parseObject(json, TaskListEntity.class);
        if (tag == 1) {
            List<TaskListEntity.ItemsBean> items = taskListEntity.getItems();
            if (loadingMore) {
                loadingMore = false;
                if (items.size() == 0) {
                    // An empty next page rolls back the number, e.g. page 3 empty sets pageNum
                    // back to 2, so the same page is asked for on the next scroll.
                    pageNum--;
                    ToastUtil.showInfo("暂无更多数据");
                    return;
                }
                taskItems.addAll(items);
            } else {
                // A first page replaces the list instead of adding to it, so a refresh does not
                // duplicate items.
                taskItems = items;
            }
            adapter.setItems(taskItems);
        }
    }

    @Override
    public void release() {
        // refresh is null-checked because the unbinder clears it.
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
        if (loadingMore && requestCode == 1) {
            loadingMore = false;
            pageNum--;
        }
        release();
    }
}
