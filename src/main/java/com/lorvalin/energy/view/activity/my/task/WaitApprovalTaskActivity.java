/*
 * Shows the submissions waiting for approval under one task and lets the user pass or reject each
 * one. The task id comes from the launching intent. initData shows a loading dialog and asks the
 * ApiPresenter for the list with request type 1, and each reply comes back through onStatus keyed
 * by its type. A pass tap is confirmed in a TipsDialog and sends type 3; a reject tap collects a
 * reason in a RefusedDialog and sends type 2. Both replies show a toast and call initData again,
 * so the list reloads.
 */
package com.lorvalin.energy.view.activity.my.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.dialog.RefusedDialog;
import com.lorvalin.energy.dialog.TipsDialog;
import com.lorvalin.energy.entity.WaitAuditTaskListEntity;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.view.adapter.WaitAuditTaskListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaitApprovalTaskActivity extends BaseActivity implements StatusCallback {


    @BindView(R.id.my_view)
    View myView;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.approval_listview)
    RecyclerView approvalListview;
    /**
     * Created on the first load that returns a list, then reused; later loads only replace its
     * items.
     */
    WaitAuditTaskListAdapter adapter;
    TipsDialog tipsDialog;
    RefusedDialog refusedDialog;
    LoadingDialog loadingDialog;


    /**
     * Read from the intent in initListener. initData sends it unchanged, so the request carries
     * null if initData runs before initListener.
     */
    String taskId;
    /**
     * The rows of the latest load, which the pass and reject taps read.
     */
    List<WaitAuditTaskListEntity.ItemsBean> items;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wait_approval_task;
    }

    /**
     * type is the request code given to the presenter: 1 is the list load, 2 the rejection and 3
     * the approval.
     */
    @Override
    public void onStatus(String result, int type) {
        switch (type){
            case 1:
                WaitAuditTaskListEntity listEntity= JSON.parseObject(result,WaitAuditTaskListEntity.class);
                // The layout manager is set again on every load, even when items turns out to be
                // null below.
                LinearLayoutManager manager = new LinearLayoutManager(this);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                approvalListview.setLayoutManager(manager);
                items = listEntity.getItems();
                // A null item list leaves the adapter and any rows already shown untouched.
                if (items==null){return;}
                if(adapter==null){
                    adapter=new WaitAuditTaskListAdapter(this,items);
                    approvalListview.setAdapter(adapter);
                    adapter.setAuditListener(new WaitAuditTaskListAdapter.AuditActionListener() {
                        // position is looked up in items only when the user confirms, so it reads
                        // whichever list the most recent load stored.
                        @Override
                        public void onPass(final int position) {
                            tipsDialog=new TipsDialog(WaitApprovalTaskActivity.this, "是否通过此任务审批?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                    // The dialog is dismissed for either button; only the ok
                                    // button's id sends the approval.
                                    if(v.getId()== R.id.ok_tv){
                                        loadingDialog=new LoadingDialog(WaitApprovalTaskActivity.this);
                                        loadingDialog.show();
                                        Map<String,Object> map =new HashMap<>();
                                        map.put("id",items.get(position).getId());
                                        // Only the row id is sent; the reply arrives in onStatus
                                        // as type 3.
                                        presenter.passTask(map,3);
                                    }
                                }
                            });
                            tipsDialog.show();
                        }

                        @Override
                        public void onReject(final int position) {
                            refusedDialog=new RefusedDialog(WaitApprovalTaskActivity.this);
                            refusedDialog.show();
                            refusedDialog.setListener(new RefusedDialog.OnRefuseListener() {
                                @Override
                                public void onSubmit(String item) {
                                    loadingDialog=new LoadingDialog(WaitApprovalTaskActivity.this);
                                    loadingDialog.show();
                                    Map<String,Object> map =new HashMap<>();
                                    map.put("id",items.get(position).getId());
                                    map.put("reason",item);
                                    presenter.refuseTask(map,2);
                                }
                            });
                        }
                    });
                }else {
                    adapter.setItems(items);
                }
                break;
            case 2:
            // Both decisions share one path: a toast, then a full reload through initData, which
            // replaces items and the adapter's contents.
            case 3:
                ToastUtil.showError("操作成功");
                initData();
                break;
        }
    }

    @Override
    protected void initData() {
        loadingDialog=new LoadingDialog(this);
        loadingDialog.show();
        Map<String,Object> map =new HashMap<>();
        // Page 1 with size 999 fetches up to 999 rows in one request; nothing here requests later
        // pages.
        map.put("pageNum",1);
        map.put("pageSize",999);
        map.put("taskId",taskId);
        presenter.loadExamineTaskList(map,1);
    }

    @Override
    protected void initView() {
        // initData and the pass and reject callbacks all send their requests through this
        // presenter.
        presenter=new ApiPresenter();
        presenter.attach(this);
    }

    @Override
    protected void initListener() {
        // Intent.getExtras() returns null when no extras were added, so the caller that starts
        // this screen must put a taskId extra in the intent.
        taskId= getIntent().getExtras().getString("taskId");
    }

    @Override
    public void onDestroy() {
        // Only the most recently created loading dialog is referenced, so that is the one
        // dismissed.
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @OnClick(R.id.back_icon)
    public void onViewClicked() {finish();}

    /**
     * Dismisses the current loading dialog if one has been created.
     */
    @Override
    public void release() {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }
}
