/*
 * Lets a user reset a forgotten password by phone in two steps: request a verification code, then
 * submit the phone, the code and the new password entered twice. Each presenter call carries a tag
 * (2 for the code, 1 for the reset) that matches the case onStatus handles for it. Case 2 starts a
 * one-minute countdown on the code button, and case 1 closes the screen. The loading dialog opened
 * before each request is hidden by release or onDestroy, and the countdown is cancelled in
 * onDestroy.
 */
package com.lorvalin.energy.view.activity.account;

import android.os.CountDownTimer;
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
 * Receives request outcomes through the two StatusCallback methods, onStatus and release.
 */
public class ForgetPasswordActivity extends BaseActivity implements StatusCallback {
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.vcode_et)
    EditText vcodeEt;
    @BindView(R.id.get_vcode_btn)
    Button getVcodeBtn;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.password_et2)
    EditText passwordEt2;
    @BindView(R.id.regedit_btn)
    Button regeditBtn;
    /**
     * A new dialog is created for every request, and this field holds only the latest one, which
     * release and onDestroy dismiss.
     */
    LoadingDialog loadingDialog;
    /**
     * Assigned only in case 2 of onStatus and null until then, which is why onDestroy checks it
     * before cancelling.
     */
    CountDownTimer countDownTimer;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {
        // presenter is declared in BaseActivity, and both request branches below call it without a
        // null check, so it has to be set here.
        presenter=new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        titleTv.setText("忘记密码");
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }
        // The countdown stops with the screen.
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.back_icon, R.id.get_vcode_btn, R.id.regedit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
               finish();
                break;
            case R.id.get_vcode_btn:
                // The phone is only checked for emptiness here and is not trimmed, so a value made
                // only of spaces passes this check.
                String phone = phoneEt.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showInfo("请先输入手机号");
                    return;
                }
                loadingDialog=new LoadingDialog(this);
                loadingDialog.show();
                // The button stays enabled until case 2 of onStatus disables it, so taps made
                // before the reply arrives each send another code request.
                Map<String, Object> codeParams = new HashMap<>();
                codeParams.put("phone", phone);
                codeParams.put("type", 5);
                presenter.sendVerifyCode(codeParams, 2);
                break;
            case R.id.regedit_btn:
                // The checks run in field order and stop at the first failure, so each tap shows
                // one toast. For example, an empty code with empty passwords reports only the
                // missing code.
                String phoneRegedit = phoneEt.getText().toString().trim();
                String vcode = vcodeEt.getText().toString().trim();
                String password = passwordEt.getText().toString().trim();
                String password2 = passwordEt2.getText().toString().trim();
                if (TextUtils.isEmpty(phoneRegedit)) {
                    ToastUtil.showInfo("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(vcode)) {
                    ToastUtil.showInfo("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showInfo("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(password2)) {
                    ToastUtil.showInfo("请再次输入密码");
                    return;
                }
                if (!password.equals(password2)) {
                    ToastUtil.showInfo("两次输入的密码不一致");
                    return;
                }
                loadingDialog=new LoadingDialog(this);
                loadingDialog.show();
                // password2 is sent, and it equals password here because the mismatch check above
                // returns otherwise. Tag 1 routes the reply to case 1 of onStatus.
                Map<String, Object> resetParams = new HashMap<>();
                resetParams.put("phone", phoneRegedit);
                resetParams.put("password", password2);
                resetParams.put("code", vcode);
                presenter.resetPassword(resetParams, 1);
                break;
        }
    }

    @Override
    public void onStatus(String msg, int status) {
        // Only tags 1 and 2 are handled, msg is never read, and any other status does nothing.
        switch (status) {
            case 1:
                ToastUtil.showError("密码找回成功!");
                // Finishes the screen 1500 ms after the success toast rather than at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },1500);
                break;
            case 2:
                ToastUtil.showError("验证码已发送");
                // The button is disabled for 60 s with 1 s ticks. onTick receives the milliseconds
                // left, so 42,300 ms shows as 42秒 by integer division. onFinish re-enables the
                // button and restores its label.
                getVcodeBtn.setEnabled(false);
                countDownTimer = new CountDownTimer(60*1000,1*1000) {
                    @Override
                    public void onTick(long l) {
                        getVcodeBtn.setText(l/1000+"秒");
                    }

                    @Override
                    public void onFinish() {
                        getVcodeBtn.setEnabled(true);
                        getVcodeBtn.setText("获取验证码");
                    }
                }.start();
                break;
        }
    }

    @Override
    public void release() {
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }
}
