/*
 * Lets a signed-in user change their password by entering the old one and the new one twice. A tap
 * on the update button checks the three fields in order, shows a loading dialog and calls the
 * presenter with tag 1. onStatus case 1 then closes the screen after a short delay. release and
 * onDestroy hide the loading dialog.
 */
package com.lorvalin.energy.view.activity.account;

import android.os.Handler;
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

import java.util.HashMap;
import java.util.Map;

/**
 * Receives the update's outcome through the two StatusCallback methods, onStatus and release.
 */
public class UpdatePasswordActivity extends BaseActivity implements StatusCallback {
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.new_password_et)
    EditText newPasswordEt;
    @BindView(R.id.new_password_et2)
    EditText newPasswordEt2;
    @BindView(R.id.update_btn)
    Button updateBtn;
    /**
     * A new dialog is created for each request, and this field holds only the latest one.
     */
    LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void initView() {
        // presenter comes from BaseActivity, and the update branch calls it without a null check,
        // so it has to be set here.
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        titleTv.setText("修改密码");
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @OnClick({R.id.back_icon, R.id.update_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.update_btn:
                // All three values are trimmed and checked in order, stopping at the first empty
                // field or at a mismatch, so each tap shows one toast.
                String oldPassword = passwordEt.getText().toString().trim();
                String newPassword = newPasswordEt.getText().toString().trim();
                String newPassword2 = newPasswordEt2.getText().toString().trim();
                if (TextUtils.isEmpty(oldPassword)) {
                    ToastUtil.showInfo("请输入旧密码");
                    return;
                }
                if (TextUtils.isEmpty(newPassword)) {
                    ToastUtil.showInfo("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(newPassword2)) {
                    ToastUtil.showInfo("请重复输入新密码");
                    return;
                }
                if (!newPassword.equals(newPassword2)) {
                    ToastUtil.showInfo("两次输入的新密码不一样");
                    return;
                }
                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
                // The old password goes under "old" and the new one under "recent". newPassword2
                // equals newPassword here, because the check above returns otherwise.
                Map<String, Object> params = new HashMap<>();
                params.put("old", oldPassword);
                params.put("recent", newPassword2);
                presenter.updatePassword(params, 1);
                break;
        }
    }

    @Override
    public void onStatus(String msg, int status) {
        // Only tag 1 is handled, msg is never read, and any other status does nothing.
        switch (status) {
            case 1:
                ToastUtil.showError("密码修改成功!");
                // Finishes the screen 1500 ms after the success toast rather than at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1500);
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
