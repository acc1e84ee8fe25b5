/*
 * Collects a task title, repeat count, score and an ordered list of steps, then publishes them as
 * one request through the ApiPresenter. Tapping the add row opens PushTaskDesActivity, and the
 * finished step comes back as an EventBus MapHolder event. The activity receives that event
 * because it registers in onStart and stays registered until onDestroy. Every deletion and
 * insertion hands the whole list to the adapter again through setSteps. After onStatus reports the
 * publish, the screen closes one second later.
 */
package com.lorvalin.energy.view.activity.my.task;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.util.MapHolder;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.view.adapter.StepsListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishTaskActivity extends BaseActivity implements StatusCallback {
    // The last entry (type 1) is the "add step" row; real steps (type 2) are inserted before it.
    List<Map<String, Object>> stepList = new ArrayList<>();
    StepsListAdapter stepsAdapter;
    LoadingDialog loadingDialog;

    @Override
    protected void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);
        // Seeding the list with the type 1 entry gives the adapter its add row before any step
        // exists.
        stepList.add(params);
        stepsAdapter = new StepsListAdapter(this, stepList);
        stepsListview.setAdapter(stepsAdapter);
        stepsAdapter.setListener(new StepsListAdapter.StepsActionListener() {
            @Override
            public void onDeleteClick(int pos) {
                // pos comes from the adapter and indexes stepList directly, so the adapter's
                // positions must match the list order.
                stepList.remove(pos);
                stepsAdapter.setSteps(stepList);
            }

            @Override
            public void onAddClick() {
                // The add row counts toward the size, so 8 means 7 real steps: with steps 1 to 7
                // present the size is 8 and the tap is refused.
                if (stepList.size() >= 8) {
                    ToastUtil.showInfo("最多添加7个步骤");
                    return;
                }
                Intent intent = new Intent(PublishTaskActivity.this, PushTaskDesActivity.class);
                // The new step arrives through onMessageEvent; this class handles no result for
                // request code 88.
                startActivityForResult(intent, 88);
            }
        });
    }

    @Override
    protected void initView() {
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    protected void initListener() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        stepsListview.setLayoutManager(layoutManager);
    }

    @Override
    public void onDestroy() {
        // Unregistering here rather than in onStop keeps the activity subscribed while
        // PushTaskDesActivity covers it, so an event posted then still arrives.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (loadingDialog != null)
            loadingDialog.dismiss();
        super.onDestroy();
    }

    /**
     * MAIN delivery makes the list edit run on the UI thread, the same thread the adapter reads
     * from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MapHolder holder) {
        Map<String, Object> params = holder.getParams();
        params.put("type", 2);
        // Inserting at size - 1 keeps the add row last: [add] becomes [step, add], and [s1, add]
        // becomes [s1, s2, add].
        stepList.add(stepList.size() - 1, params);
        stepsAdapter.setSteps(stepList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_task;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the screen returns to the front, and EventBus rejects a
        // second register of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick({R.id.back_icon, R.id.push_task_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.push_task_btn:
                String taskName = taskNameEt.getText().toString();
                String taskCount = taskCountEt.getText().toString();
                String taskScore = taskScoreEt.getText().toString();

                // The checks run in order and stop at the first empty field; text made only of
                // spaces counts as filled.
                if (TextUtils.isEmpty(taskName)) {
                    ToastUtil.showInfo("请填写任务标题");
                    return;
                }

                if (TextUtils.isEmpty(taskCount)) {
                    ToastUtil.showInfo("请填写任务次数");
                    return;
                }

                if (TextUtils.isEmpty(taskScore)) {
                    ToastUtil.showInfo("请填写任务积分");
                    return;
                }

                // A size of 1 means only the add row is present.
                if (stepList.size() == 1) {
                    ToastUtil.showInfo("请添加任务步骤");
                    return;
                }

                List<Map<String, Object>> steps = new ArrayList<>();
                // The bound size - 1 skips the add row. Each step is numbered from its position,
                // so after deleting step 2 of 3 the old step 3 is sent as "步骤2".
                for (int i = 0; i < stepList.size() - 1; i++) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("steps", "步骤" + (i + 1));
                    // Concatenating with "" turns a missing str into the text "null", while img
                    // goes through as it is, which may be null.
                    params.put("str", "" + stepList.get(i).get("str"));
                    params.put("img", stepList.get(i).get("img"));
                    steps.add(params);
                }
                loadingDialog = new LoadingDialog(PublishTaskActivity.this);
                loadingDialog.show();
                Map<String, Object> params = new HashMap<>();
                // The steps are sent as one JSON array string, and count and score as the typed
                // strings without numeric parsing.
                params.put("content", JSON.toJSONString(steps));
                params.put("integral", taskScore);
                params.put("num", taskCount);
                params.put("title", taskName);
                presenter.publishTask(params, 1);
                break;
        }
    }

    @Override
    public void onStatus(String tag, int code) {
        ToastUtil.showError("发布成功");
        // The loading dialog is left showing here; onDestroy dismisses it when finish runs after
        // the 1000 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public void release() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.task_name_et)
    EditText taskNameEt;
    @BindView(R.id.task_count_et)
    EditText taskCountEt;
    @BindView(R.id.task_score_et)
    EditText taskScoreEt;
    @BindView(R.id.steps_listview)
    RecyclerView stepsListview;
    @BindView(R.id.push_task_btn)
    Button pushTaskBtn;
}
