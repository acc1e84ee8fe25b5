/*
 * Lets the user file an appeal with a written explanation for the task named by the personTaskId
 * extra. A submit click checks that the text is not empty, asks for confirmation in a TipsDialog,
 * and on confirm shows a LoadingDialog and sends personTaskId and the text through the
 * ApiPresenter. The presenter reports back through onStatus, which shows a toast, sets result code
 * 33 and closes the screen. The loading dialog, when one was created, is dismissed in both
 * onDestroy and release.
 */
package com.lorvalin.energy.view.activity.my.task;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.dialog.TipsDialog;

import java.util.HashMap;
import java.util.Map;

public class AppealTaskActivity extends BaseActivity implements StatusCallback {
    /**
     * Read once in initData and sent unchanged with the appeal.
     */
    String personTaskId;
    TipsDialog tipsDialog;
    LoadingDialog loadingDialog;

    @Override
    protected void initData() {
        // getExtras returns null when the starting intent carries no extras, so the caller must
        // put personTaskId; a bundle without that key just yields null here.
        personTaskId = getIntent().getExtras().getString("personTaskId");
    }

    @Override
    protected void initView() {
        presenter = new ApiPresenter();
        // Registers this activity as the presenter's view so request results arrive in onStatus.
        presenter.setView(this);
    }

    @Override
    protected void initListener() {
        titleTv.setText("任务申诉");
    }

    @Override
    public void onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window, so it is closed
        // before super.onDestroy.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_report;
    }

    @OnClick({R.id.back_icon, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.submit_btn:
                // Only an empty string is rejected; text made of spaces, such as "  ", has length
                // 2 and passes.
                if (TextUtils.isEmpty(disEt.getText().toString())) {
                    ToastUtil.showInfo("请输入申诉说明");
                    return;
                }
                // Kept in a field so the anonymous listener can dismiss the dialog it belongs to.
                tipsDialog = new TipsDialog(this, "是否申诉当前任务?", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog closes on any button, but only ok_tv goes on to send the
                        // request.
                        tipsDialog.dismiss();
                        switch (view.getId()) {
                            case R.id.ok_tv:
                                loadingDialog = new LoadingDialog(AppealTaskActivity.this);
                                loadingDialog.show();
                                Map<String, Object> params = new HashMap<>();
                                params.put("personTaskId", personTaskId);
                                // The text is read again at confirm time, not taken from the
                                // earlier empty check.
                                params.put("content", disEt.getText().toString());
                                presenter.submitAppeal(params, 1);
                                break;
                        }
                    }
                });
                tipsDialog.show();
                break;
        }
    }

    @Override
    public void onStatus(String tag, int code) {
        ToastUtil.showError("申诉成功");
        // Code 33 is what a caller that started this screen for a result receives in
        // onActivityResult.
        setResult(33);
        finish();
    }

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.dis_et)
    EditText disEt;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    @Override
    public void release() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }
}
