/*
 * Shows profile data (phone, registration date, address) and an editable nickname, and sends a
 * changed nickname back. initData reads a stored USERID value and closes the screen if it is
 * empty; otherwise it asks the presenter for the profile with request code 1. onStatus fills the
 * views from that answer. The save button sends the trimmed name with request code 2, and
 * release() dismisses whichever loading dialog is current.
 */
package com.lorvalin.energy.view.activity.my;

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
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.entity.UserInfoEntity;
import com.xuexiang.xutil.d.a_2;

import java.util.HashMap;
import java.util.Map;

public class UserInfoActivity extends BaseActivity implements StatusCallback {
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.user_name_et)
    EditText userNameEt;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.register_date_tv)
    TextView registerDateTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.save_btn)
    Button saveBtn;
    LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initData() {
        // An empty result means there is no id to load with, so the screen closes before any
        // dialog or request starts.
        String userId = a_2.a(a_2.a(), "USERID", "");
        if (TextUtils.isEmpty(userId)) {
            finish();
            return;
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // The answer comes back in onStatus under code 1.
        presenter.loadUserInfo(userId, 1);
    }

    @Override
    protected void initView() {
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    protected void initListener() {
        titleTv.setText("个人信息");
    }

    @Override
    public void onStatus(String resString, int requestCode) {
        switch (requestCode) {
            case 1:
                UserInfoEntity infoEntity = JSON.parseObject(resString, UserInfoEntity.class);
                String name = infoEntity.getData().getName();
                String phone = infoEntity.getData().getPhone();
                String province = infoEntity.getData().getProvince();
                String city = infoEntity.getData().getCity();
                String area = infoEntity.getData().getArea();
                String registAt = infoEntity.getData().getRegistAt();
                // When city equals province, only two parts are shown: province "A", city "A" and
                // area "B" give "A-B". Otherwise all three parts are joined with '-'.
                if (city.equals(province)) {
                    addressTv.setText(city + "-" + area);
                } else {
                    addressTv.setText(province + "-" + city + "-" + area);
                }
                phoneTv.setText(phone);
                registerDateTv.setText(registAt);
                userNameEt.setText(name);
                // Puts the cursor after the last character, so editing starts at the end of the
                // loaded name.
                userNameEt.setSelection(name.length());
                break;
        }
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
        // Closes the dialog from initData or from the last save, whichever loadingDialog holds
        // now.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @OnClick({R.id.back_icon, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.save_btn:
                // The text is trimmed, so a name made only of spaces counts as empty and is
                // rejected with a toast before any request.
                String userName = userNameEt.getText().toString().trim();
                if (TextUtils.isEmpty(userName)) {
                    ToastUtil.showInfo("昵称不能为空");
                    return;
                }
                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
                Map<String, Object> map = new HashMap<>();
                map.put("name", userName);
                // Only the name is sent, under the key "name", with request code 2.
                presenter.updateUserInfo(map, 2);
                break;
        }
    }

}
