package com.lorvalin.energy.view.activity.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.util.ActivityStarter;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.entity.ProjectEntity;
import com.lorvalin.energy.view.adapter.ProjectListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 零投资项目
 */
public class ZeroInvestObjectActivity extends BaseActivity implements StatusCallback {

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    LoadingDialog loadingDialog;
    @BindView(R.id.hot_project_recyclerview)
    RecyclerView hotProjectRecyclerview;
    @BindView(R.id.new_project_recyclerview)
    RecyclerView newProjectRecyclerview;

    ProjectListAdapter hotAdapter;
    ProjectListAdapter newAdapter;

    List<ProjectEntity.ItemsBean> hotProjects = new ArrayList<>();
    List<ProjectEntity.ItemsBean> newProjects = new ArrayList<>();

    @Override
    protected void initView() {
        // initData sends both list requests through this presenter, so it has to be created and
        // attached before then.
        presenter = new ApiPresenter();
        presenter.attach(this);
    }

    @Override
    protected void initData() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        // The two requests differ only in type (1 and 5). pageNum is sent as the string "1", while
        // pageSize and type are integers. The last argument to loadProjectList comes back as type in
        // onStatus: 1 for the hot list, 2 for the new list.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", 4);
        params.put("type", 1);
        presenter.loadProjectList(params, 1);

        Map<String, Object> newParams = new HashMap<>();
        newParams.put("pageNum", "1");
        newParams.put("pageSize", 4);
        newParams.put("type", 5);
        presenter.loadProjectList(newParams, 2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zero_iinvest_object;
    }

    @Override
    protected void initListener() {
        titleTv.setText("零投资项目");

        LinearLayoutManager hotManager = new LinearLayoutManager(this);
        hotManager.setOrientation(LinearLayoutManager.VERTICAL);
        hotProjectRecyclerview.setLayoutManager(hotManager);

        LinearLayoutManager newManager = new LinearLayoutManager(this);
        newManager.setOrientation(LinearLayoutManager.VERTICAL);
        newProjectRecyclerview.setLayoutManager(newManager);

        hotAdapter = new ProjectListAdapter(this);
        newAdapter = new ProjectListAdapter(this);

        hotProjectRecyclerview.setAdapter(hotAdapter);
        newProjectRecyclerview.setAdapter(newAdapter);

        // Clicks read from hotProjects, which onStatus replaces with the list it just gave the
        // adapter, so positions match the rows shown.
        hotAdapter.setOnItemClickListener(new ProjectListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String projectId = hotProjects.get(position).getId();
                // Passes the id under the key "projectId", which ZerolnvestObjectInfoActivity
                // reads in initData.
                ActivityStarter.startActivity(ZeroInvestObjectActivity.this, ZerolnvestObjectInfoActivity.class, "projectId", projectId);
            }
        });
        newAdapter.setOnItemClickListener(new ProjectListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String projectId = newProjects.get(position).getId();
                ActivityStarter.startActivity(ZeroInvestObjectActivity.this, ZerolnvestObjectInfoActivity.class, "projectId", projectId);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The dialog is null if initData never ran. Otherwise it is dismissed so it is not left
        // showing on a destroyed window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @OnClick(R.id.back_icon)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onStatus(String obj, int type) {
        // Both replies parse to ProjectEntity. type is the request code given to loadProjectList: 1 fills
        // the hot list and 2 fills the new list. Any other code is ignored.
        ProjectEntity entity = JSON.parseObject(obj, ProjectEntity.class);
        switch (type) {
            case 1:
                hotProjects = entity.getItems();
                hotAdapter.setItems(hotProjects);
                break;
            case 2:
                newProjects = entity.getItems();
                newAdapter.setItems(newProjects);
                break;
        }
    }

    @Override
    public void release() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
