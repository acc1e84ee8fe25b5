/*
 * Shows one task and, depending on who is viewing and whether the task has been accepted, lets the
 * user accept it, cancel it, fill in and submit it, or start an appeal. initListener reads taskId,
 * personTaskId and the edit flag from the intent, and initView creates the presenter. initData
 * then loads the task with tag 1 and, in edit mode, sets up the image grid. Every server answer
 * returns through onStatus keyed by tag: 1 fills the screen, 2 switches to edit mode after
 * accepting, 3 closes after cancelling, 4 locks the form after submitting, and 99 records an
 * uploaded image URL.
 */
package com.lorvalin.energy.view.activity.my.task;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSON;
import com.donkingliang.imageselector.b.b_2;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.dialog.TipsDialog;
import com.lorvalin.energy.entity.FileUploadEntity;
import com.lorvalin.energy.entity.GetTaskEntity;
import com.lorvalin.energy.entity.TaskInfoEntity;
import com.lorvalin.energy.view.adapter.SelectImgAdapter;
import com.lorvalin.energy.view.adapter.TaskDetailsStepsListAdapter;
import com.xuexiang.xutil.d.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskDetailsActivity extends BaseActivity implements StatusCallback {

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.task_title_tv)
    TextView taskTitleTv;
    @BindView(R.id.dete_tv)
    TextView deteTv;
    @BindView(R.id.score_tv)
    TextView scoreTv;
    @BindView(R.id.target_tv)
    TextView targetTv;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.get_tv)
    TextView getTv;
    @BindView(R.id.task_steps_listview)
    RecyclerView taskStepsListview;
    @BindView(R.id.accept_btn)
    Button acceptBtn;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.task_layout)
    LinearLayout taskLayout;
    @BindView(R.id.task_status_tv)
    TextView taskStatusTv;
    @BindView(R.id.rejected_layout)
    LinearLayout rejectedLayout;
    @BindView(R.id.my_view)
    View myView;
    @BindView(R.id.dis_et)
    EditText disEt;
    @BindView(R.id.img_gv)
    RecyclerView imgGv;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.appeal_btn_layout)
    LinearLayout appealBtnLayout;
    @BindView(R.id.rejected_why_tv)
    TextView rejectedWhyTv;
    @BindView(R.id.r_submit_btn)
    Button rSubmitBtn;
    @BindView(R.id.appeal_btn)
    Button appealBtn;


    /**
     * Id of the task itself, sent when loading, accepting and cancelling.
     */
    String taskId;
    /**
     * Sent when submitting and to the appeal screen; it is an empty string when the extra is
     * absent, and the tag 2 answer replaces it.
     */
    String personTaskId;
    boolean edit; //是否编辑模式  如果是编辑模式则接受领取按钮隐藏,图片都填写
    /**
     * acceptLoadingDialog is held apart from loadingDialog, which other requests replace; release
     * and onDestroy dismiss both.
     */
    LoadingDialog loadingDialog, acceptLoadingDialog;
    /**
     * Reused for the accept, cancel and submit confirmations; each click replaces it.
     */
    TipsDialog tipsDialog;

    List<String> selectedImages = new ArrayList<>();
    SelectImgAdapter imageAdapter;
    /**
     * URLs from upload answers, plus server images in edit mode; this list is what a submit sends.
     */
    List<String> uploadedUrls = new ArrayList<>();
    int maxImageCount = 3;
    int requestCode = 0;

    /**
     * Relies on presenter from initView and on taskId and edit from initListener. It runs again
     * after an accept (tag 2) and after returning from the appeal screen, and each run shows a new
     * loading dialog and refetches the task with tag 1.
     */
    @Override
    protected void initData() {
        loadingDialog = new LoadingDialog(TaskDetailsActivity.this);
        loadingDialog.show();
        presenter.loadTaskInfo(taskId, 1);

        if (edit) {
            // In edit mode the adapter is created here, before the tag 1 answer arrives, because
            // onStatus calls setImages, setEditMode and setListener on it.
            imageAdapter = new SelectImgAdapter(TaskDetailsActivity.this, selectedImages, maxImageCount);
            imgGv.setAdapter(imageAdapter);
            imageAdapter.setEditMode(true);
            taskLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initView() {
        presenter = new ApiPresenter();
        // This activity is the StatusCallback that receives every tagged answer handled in
        // onStatus.
        presenter.setView(this);
    }

    @Override
    protected void initListener() {
        // Both buttons start hidden; the tag 1 answer decides whether either is shown.
        titleTv.setText("任务详情");
        acceptBtn.setVisibility(View.GONE);
        cancelBtn.setVisibility(View.GONE);

        // getExtras is used without a null check, so the starting intent has to carry extras,
        // including taskId.
        Bundle bundle = getIntent().getExtras();
        taskId = bundle.getString("taskId");
        personTaskId = bundle.getString("personTaskId", "");
        // Without the edit extra the screen opens in view mode, with no image grid.
        edit = bundle.getBoolean("edit", false);
    }

    @Override
    public void onStatus(String s, int i) {

        switch (i) {
            case 1:
                //加载任务详情
                TaskInfoEntity entity = JSON.parseObject(s, TaskInfoEntity.class);
                String title = entity.getData().getTitle();
                // Numbers are turned into text by concatenation; count is parsed back to an int as
                // co for the quota check below.
                String integral = entity.getData().getIntegral() + "";
                String userName = entity.getData().getName();
                String time = entity.getData().getCreatedAt();
                String count = entity.getData().getNum() + "";
                int co = Integer.parseInt(count);
                int finish = entity.getData().getFinish();
                int accept = entity.getData().getAccept();
                String personId = entity.getData().getPersonId() + "";
                String content = entity.getData().getContent();
                // userId is the string the a_2 call yields for key USERID with an empty default;
                // it is compared as text with the task's personId.
                String userId = a_2.a((a_2.a())
                        , "USERID", "");
                // Cancel is offered only when personId matches this user and nobody has accepted
                // yet; for example, accept 1 hides it.
                if (TextUtils.equals(personId, userId) && accept == 0)
                    cancelBtn.setVisibility(View.VISIBLE);
                else cancelBtn.setVisibility(View.GONE);
                // A matching user never sees accept; any other user sees it, although edit mode
                // hides it again further down.
                if (TextUtils.equals(personId, userId))
                    acceptBtn.setVisibility(View.GONE);
                else {
                    acceptBtn.setVisibility(View.VISIBLE);
                    // Once the accepted count reaches the quota, the button is greyed and
                    // disabled, for example accept 5 with num 5; below the quota it keeps its
                    // layout text.
                    if (accept >= co) {
                        acceptBtn.setText("任务已被领取完");
                        acceptBtn.setEnabled(false);
                        acceptBtn.setBackgroundResource(R.drawable.btn_gray);
                        acceptBtn.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                // content holds the steps as a JSON array; each element is read as a HashMap and
                // handed to the steps adapter.
                List<HashMap> objects = JSON.parseArray(content, HashMap.class);
                taskTitleTv.setText(title);
                deteTv.setText(time);
                scoreTv.setText("任务奖励" + integral + "积分");
                targetTv.setText(userName);
                // Progress against num; for example, finish 2 and num 5 gives 2/5 followed by the
                // completion label.
                countTv.setText(finish + "/" + count + "人完成");
                getTv.setText(accept + "/" + count + "人领取");
                taskStepsListview.setLayoutManager(new LinearLayoutManager(TaskDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
                TaskDetailsStepsListAdapter stepsListAdapter = new TaskDetailsStepsListAdapter(TaskDetailsActivity.this, objects);
                taskStepsListview.setAdapter(stepsListAdapter);
                // Edit mode hides accept and cancel again, overriding the checks above.
                if (edit) {
                    acceptBtn.setVisibility(View.GONE);
                    cancelBtn.setVisibility(View.GONE);
                    //已经接受的任务  需要显示任务状态
                    String status = "" + entity.getData().getStatus();
                    // The reply text is restored into the form in every status; each status case
                    // below decides whether it stays editable.
                    disEt.setText(entity.getData().getReply());
                    List<String> images = entity.getData().getImages();
                    // Three-column grid, set again on every tag 1 answer in edit mode.
                    GridLayoutManager g = new GridLayoutManager(TaskDetailsActivity.this, 3);
                    imgGv.setLayoutManager(g);
                    // Server images are shown, and are the selection and uploaded URLs that a new
                    // pick adds to, so they are previewed and submitted again.
                    if (images.size() > 0) {
                        imageAdapter.setImages(images);
                        // From here on, selectedImages is the list taken from the server entity,
                        // so later deletes and picks act on that list.
                        selectedImages = images;
                        uploadedUrls.addAll(images);
                    }
                    switch (status) {
                        case "1":
                            //待提交
                            taskStatusTv.setText("待提交");
                            taskStatusTv.setTextColor(getResources().getColor(R.color.color_green));
                            // Pending submission is the only status that shows submitBtn.
                            submitBtn.setVisibility(View.VISIBLE);
                            imageAdapter.setEditMode(true);
                            disEt.setEnabled(true);
                            break;
                        case "5":
                            //审核中
                            taskStatusTv.setText("审核中");
                            taskStatusTv.setTextColor(getResources().getColor(R.color.color_green));
                            imageAdapter.setEditMode(false);
                            disEt.setEnabled(false);
                            break;
                        case "10":
                            //审核未通过
                            taskStatusTv.setText("审核未通过");
                            // Only the rejected status shows the reason and the appeal buttons,
                            // and it also reopens the form for editing.
                            rejectedLayout.setVisibility(View.VISIBLE);
                            rejectedWhyTv.setText(entity.getData().getReason());
                            taskStatusTv.setTextColor(getResources().getColor(R.color.color_red));
                            imageAdapter.setEditMode(true);
                            disEt.setEnabled(true);
                            appealBtnLayout.setVisibility(View.VISIBLE);
                            break;
                        case "15":
                            //任务完成
                            taskStatusTv.setText("任务完成");
                            taskStatusTv.setTextColor(getResources().getColor(R.color.color_green));
                            imageAdapter.setEditMode(false);
                            disEt.setEnabled(false);
                            break;
                        case "20":
                            //已申诉
                            taskStatusTv.setText("已申诉");
                            taskStatusTv.setTextColor(getResources().getColor(R.color.color_green));
                            imageAdapter.setEditMode(false);
                            disEt.setEnabled(false);
                            break;
                        case "25":
                            //申诉未通过
                            taskStatusTv.setText("申诉未通过");
                            taskStatusTv.setTextColor(getResources().getColor(R.color.color_red));
                            imageAdapter.setEditMode(false);
                            disEt.setEnabled(false);
                            break;
                    }


                    // Set on every tag 1 answer in edit mode, replacing any earlier listener.
                    imageAdapter.setListener(new SelectImgAdapter.ImageActionListener() {
                        @Override
                        public void onImageSelected(int position) {
                            // The preview uses the shown list, selectedImages.
                            String selectUrl = selectedImages.get(position);
                            ImagePreview imageWatcher = ImagePreview.z();
                            imageWatcher.a(TaskDetailsActivity.this);
                            imageWatcher.c(position);
                            imageWatcher.a(selectUrl);
                            imageWatcher.d(300);
                            imageWatcher.a(true);
                            imageWatcher.b(false);
                            imageWatcher.c(false);
                            imageWatcher.a(selectedImages);
                            imageWatcher.d(false);
                            imageWatcher.b(R.drawable.load_failed);
                            imageWatcher.y();
                        }

                        @Override
                        public void onImageDeleted(int position) {
                            // Removes the same index from selectedImages and uploadedUrls, which
                            // are matched by position; an image whose upload has not answered
                            // has no URL yet.
                            if (selectedImages.size() > position) {
                                selectedImages.remove(position);
                                if (uploadedUrls.size() > position) {
                                    uploadedUrls.remove(position);
                                }
                                imageAdapter.setEditMode(true);
                            }
                        }

                        @Override
                        public void onImageAdded(int position) {
                            // Opens the picker capped at maxImageCount and tagged with
                            // this.requestCode, whose result onActivityResult handles.
                            b_2.b_3 builder = b_2.a();
                            builder.c(true);
                            builder.b(true);
                            builder.a(maxImageCount);
                            builder.a(true);
                            //打开图片选择器
                            builder.a(TaskDetailsActivity.this, requestCode);
                        }
                    });
                }
                break;
            case 2:
                //接受任务
                ToastUtil.showError("任务接受成功");
                // Setting edit before calling initData makes initData build the image grid and
                // show taskLayout; the new personTaskId is what a later submit sends.
                edit = true;
                personTaskId = JSON.parseObject(s, GetTaskEntity.class).getData().getPersonTaskId();
                initData();
                break;
            case 3:
                //取消任务
                ToastUtil.showError("操作成功");
                // Finishes the screen 1000 ms after the toast rather than at once.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
                break;
            case 4:
                //提交任务
                ToastUtil.showError("任务提交成功");
                // Locks the form and sets the under-review label locally without reloading; here
                // the label is red, while tag 1 shows the same status in green.
                disEt.setEnabled(false);
                imageAdapter.setEditMode(false);
                taskStatusTv.setText("审核中");
                taskStatusTv.setTextColor(getResources().getColor(R.color.color_red));
                submitBtn.setVisibility(View.GONE);
                break;
            case 99:
                //上传图片
                FileUploadEntity enti = JSON.parseObject(s, FileUploadEntity.class);
                String url = enti.getData().getUrl();
                uploadedUrls.add(url);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked paths from the select_result extra are appended to the shown list before
        // their uploads start.
        if (requestCode == this.requestCode && data != null) {
            ArrayList<String> selectedImages = data.getStringArrayListExtra("select_result");
            this.selectedImages.addAll(selectedImages);
            if (imageAdapter != null) {
                imageAdapter.setEditMode(true);
            }
            if (selectedImages.size() > 0) {
                loadingDialog = new LoadingDialog(TaskDetailsActivity.this);
                loadingDialog.show();
                // Every path of the pick is uploaded, under tag 99.
                for (String image : selectedImages) {
                    presenter.uploadFile(image, 99);
                }
            }
        }

        // 88 is the code the appeal button uses to start AppealTaskActivity; on return the appeal
        // buttons are hidden and the task is reloaded, whatever the result.
        if (requestCode == 88) {
            //从申诉页面返回
            appealBtnLayout.setVisibility(View.GONE);
            initData();
        }
    }

    @Override
    public void onDestroy() {
        // Both loading dialogs are closed before the window goes away.
        if (loadingDialog != null) loadingDialog.dismiss();
        if (acceptLoadingDialog != null) acceptLoadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void release() {
        // Dismisses whichever loading dialogs exist, without finishing the activity.
        if (loadingDialog != null) loadingDialog.dismiss();
        if (acceptLoadingDialog != null) acceptLoadingDialog.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_details;
    }

    @OnClick({R.id.back_icon, R.id.accept_btn, R.id.cancel_btn, R.id.submit_btn, R.id.appeal_btn, R.id.r_submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.accept_btn:
                tipsDialog = new TipsDialog(TaskDetailsActivity.this, "是否接收当前任务?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipsDialog.dismiss();
                        // Only the button with id R.id.ok_tv sends the request; any other button
                        // just closes the dialog.
                        if (v.getId() == R.id.ok_tv) {
                            // Uses acceptLoadingDialog rather than loadingDialog; the request
                            // carries only taskId, and its answer returns under tag 2.
                            acceptLoadingDialog = new LoadingDialog(TaskDetailsActivity.this);
                            acceptLoadingDialog.show();
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", taskId);
                            presenter.acceptTask(map, 2);
                        }
                    }
                });
                tipsDialog.show();

                break;
            case R.id.cancel_btn:
                tipsDialog = new TipsDialog(TaskDetailsActivity.this, "是否要取消当前任务?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipsDialog.dismiss();
                        if (v.getId() == R.id.ok_tv) {
                            loadingDialog = new LoadingDialog(TaskDetailsActivity.this);
                            loadingDialog.show();
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", taskId);
                            // The cancel request also sends only taskId, and its answer returns
                            // under tag 3.
                            presenter.cancelTask(map, 3);
                        }
                    }
                });
                tipsDialog.show();
                break;
            case R.id.r_submit_btn:
            // Both submit buttons take the same path.
            case R.id.submit_btn:
                String content = disEt.getText().toString();
                // Needs text or at least one uploaded URL; empty text with one finished upload
                // passes, but images still uploading do not count.
                if (TextUtils.isEmpty(content) && uploadedUrls.size() <= 0) {
                    ToastUtil.showInfo("请填写任务描述或上传任务图片");
                    return;
                }
                tipsDialog = new TipsDialog(TaskDetailsActivity.this, "是否提交当前任务?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipsDialog.dismiss();
                        if (v.getId() == R.id.ok_tv) {
                            loadingDialog = new LoadingDialog(TaskDetailsActivity.this);
                            loadingDialog.show();
                            Map<String, Object> map = new HashMap<>();
                            // Submitted under personTaskId, not taskId, with the uploadedUrls list
                            // object itself; the answer returns under tag 4.
                            map.put("id", personTaskId);
                            map.put("content", content);
                            map.put("images", uploadedUrls);
                            presenter.submitTask(map, 4);
                        }
                    }
                });
                tipsDialog.show();

                break;
            case R.id.appeal_btn:
                // personTaskId goes to the appeal screen, and code 88 ties its return to
                // onActivityResult.
                Intent intent = new Intent(TaskDetailsActivity.this, AppealTaskActivity.class);
                intent.putExtra("personTaskId", personTaskId);
                startActivityForResult(intent, 88);
                break;
        }
    }
}
