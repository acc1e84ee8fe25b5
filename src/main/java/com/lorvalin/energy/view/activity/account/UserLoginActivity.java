/*
 * Runs the phone-and-password sign-in screen. onViewClicked checks the trimmed phone, the password
 * and the agreement box, shows a LoadingDialog and sends the phone and password through the
 * ApiPresenter that initView creates with this activity as its view. onStatus parses the reply as
 * a UserInfoEntity. When the reply carries a non-empty user id, onStatus passes the id and code to
 * a_2.a, marks the user logged in and finishes. The register button opens UserRegisterActivity for
 * a result, and onActivityResult copies the phone number it returns into the phone field.
 */
package com.lorvalin.energy.view.activity.account;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.util.ActivityStarter;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.entity.UserInfoEntity;
import com.xuexiang.xutil.d.a_2;

import java.util.HashMap;
import java.util.Map;

public class UserLoginActivity extends BaseActivity implements StatusCallback {
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.my_check)
    CheckBox myCheck;
    @BindView(R.id.agreement_tv)
    TextView agreementTv;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.register_btn)
    Button registerBtn;
    /**
     * Null until the first login attempt. Each attempt replaces it with a new dialog, and
     * onDestroy and release dismiss whichever one is held.
     */
    LoadingDialog loadingDialog;//进度条

    @Override
    public void onStatus(final String status, int code) {
        // The code argument is never read here; only the JSON body decides the outcome. When data
        // is null nothing happens: no toast, no finish, and loadingDialog stays shown.
        UserInfoEntity userInfoEntity = JSON.parseObject(status, UserInfoEntity.class);
        if (null != userInfoEntity.getData()) {
            String userId = userInfoEntity.getData().getId();//获取用户ID
            // A null or empty id counts as a failed login even though data was present, so nothing
            // is passed to a_2.a and the screen stays open.
            if (TextUtils.isEmpty(userId)) {
                ToastUtil.showInfo("登录失败,请稍后重试!");
                return;
            }
            a_2.a(a_2.a(),"USERID",(Object) userId);//存储用户ID
            a_2.a(a_2.a(),"code",(Object) userInfoEntity.getData().getCode());
            ToastUtil.showSuccess("登录成功");
            setLoggedIn(true);
            // finish leads to onDestroy, which dismisses the loading dialog still shown from the
            // request.
            finish();
        }
    }

    @Override
    protected void initData() {
        // Passes the same key strings, "USERID" and "code", that onStatus later passes with the
        // new values, plus "exit", which nothing in this class writes.
        a_2.a(a_2.a(), "USERID");//清除上次的登录数据
        a_2.a(a_2.a(), "code");//清除上次的登录数据
        a_2.a(a_2.a(), "exit");//清除上次的登录数据
    }

    @Override
    protected void initView() {
        // presenter is inherited rather than declared here. It must be assigned before any login
        // click, because onViewClicked calls presenter.login without a null check; setView(this)
        // links it to this StatusCallback.
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    protected void initListener() {
        titleTv.setText("用户登录");
        // Html.fromHtml turns the u tag into an underline span, so the text reads as a link. The
        // tap itself is handled by the agreement_tv case in onViewClicked.
        agreementTv.setText(Html.fromHtml("<u>《隐私政策和服务协议》</u>"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //注册页面返回的手机号
        if (resultCode==11){
            try{
                // Only resultCode is tested, not requestCode. 11 is the code UserRegisterActivity
                // sets together with a "phone" extra after a successful registration. If data or
                // its extras are null, the NullPointerException is caught and printed, and the
                // field keeps its text.
                String phone=data.getExtras().getString("phone");
                phoneEt.setText(phone);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so it does not stay attached to the
        // window of an activity that finishes while a request is still showing it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @OnClick({R.id.back_icon, R.id.login_btn, R.id.register_btn,R.id.forget_pwd, R.id.agreement_tv})
    public void onViewClicked(View view) {
        // The cases match the ids in the @OnClick list. forget_pwd has no field and is reachable
        // only through this listener.
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.forget_pwd:
                ActivityStarter.startActivity(this, ForgetPasswordActivity.class);
                break;
            case R.id.login_btn://登录
                // Both values are trimmed, so an entry of only spaces is rejected as empty. Checks
                // run phone, then password, then agreement, and the first failure shows its toast
                // and stops the click.
                String phone=phoneEt.getText().toString().trim();
                String vcode=passwordEt.getText().toString().trim();
                boolean isAgree=myCheck.isChecked();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showInfo("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(vcode)) {
                    ToastUtil.showInfo("请输入密码");
                    return;
                }
                if(TextUtils.isEmpty(vcode)){
                    ToastUtil.showInfo("请输入密码");
                    return;
                }
                if (!isAgree) {
                    ToastUtil.showInfo("您未同意并阅读《隐私政策和服务协议》");
                    return;
                }
                // The dialog is shown before the request so that it covers the wait. This method
                // never dismisses it; onDestroy or release does.
                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
                Map<String, Object> map = new HashMap<>();
                map.put("phone", phone);
                map.put("password", vcode);
                //参数说明：指定了类型为1
                presenter.login(map, 1);
                break;
            case R.id.register_btn:
                // Request code 11 happens to equal the result code the register screen sets, but
                // onActivityResult here tests only resultCode.
                startActivityForResult(new Intent(this, UserRegisterActivity.class), 11);
                break;
            case R.id.agreement_tv:
                ActivityStarter.startActivity(this, PolicyAgreementActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void release() {
        // The null check covers the case where no login has been attempted and no dialog exists
        // yet.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
