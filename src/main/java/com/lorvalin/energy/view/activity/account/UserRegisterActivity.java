/*
 * Runs the account sign-up screen and returns the new phone number to the screen that started it.
 * onStart asks for location permission; once it is granted, startLocationUpdates registers
 * locationListener, which reverse-geocodes fixes until one yields an address and then stops
 * updates. The user passes a slider check that sets verified, and can request an SMS code (tag 2),
 * which starts a 60-second countdown on the button in onStatus. The invite code can come from the
 * launching intent or from a scan result routed through onActivityResult to handleScanResult. The
 * register click checks every field plus location and verified before sending the register request
 * (tag 1); on success, onStatus sets result 11 with the phone and finishes after 1.5 seconds.
 */
package com.lorvalin.energy.view.activity.account;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.util.DeviceUuid;
import com.lorvalin.energy.util.LogUtil;
import com.lorvalin.energy.util.RateLimiter;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.dialog.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserRegisterActivity extends BaseActivity implements StatusCallback {
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.scan_iv)
    ImageView scanIv;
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
    @BindView(R.id.invite_code_et)
    EditText inviteCodeEt;
    @BindView(R.id.seek_bar)
    SeekBar sb;
    @BindView(R.id.regedit_btn)
    Button regeditBtn;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.tips_tv1)
    TextView tipsTv1;
    @BindView(R.id.tips_tv2)
    TextView tipsTv2;
    /**
     * Created anew for each register or code request. It is dismissed only in release and
     * onDestroy, never in onStatus.
     */
    LoadingDialog loadingDialog;//进度条
    /**
     * Holds the invite code from the launching intent. The register click reads the edit text
     * instead, through a local variable of the same name that shadows this field.
     */
    String inviteCode = "";//邀请码
    /**
     * Filled by locationListener. The register click requires both city and area to be non-empty;
     * province may stay null and is sent as it is.
     */
    String province, city, area;//省，市，区
    /**
     * Non-null once a code has been sent. onDestroy cancels it so that no tick updates the button
     * after the activity is gone.
     */
    CountDownTimer countDownTimer;
    /**
     * Shared by the permission request and the scan request. onRequestPermissionsResult compares
     * against this field, but onActivityResult matches the literal 888, so the two must change
     * together.
     */
    int permissionRequestCode = 888;//定位权限申请及扫描二维码共用的请求码
    /**
     * Set only when the slider reaches its maximum. It is never reset, because the slider is
     * disabled at that point.
     */
    boolean verified;//是否完成验证
    /**
     * Kept in a field so that the same instance can be passed to requestLocationUpdates and later
     * to removeUpdates, both from onLocationChanged and from onDestroy.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            List<Address> addr = new ArrayList<>();
            Geocoder geocoder = new Geocoder(UserRegisterActivity.this);
            try {
                // Asks for up to 10 addresses. On IOException addr stays the empty list, so no
                // field is set, the label is unchanged and updates keep arriving until a later fix
                // resolves.
                addr = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 10);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Each address overwrites province, city, area and the label, so when several results
            // come back the last one wins. removeUpdates runs inside the loop, so an empty result
            // leaves updates active.
            for (Address address : addr) {
                //获取省
                province = address.getAdminArea();
                //市
                city = address.getLocality();
                //地区
                area = address.getSubLocality();
                // When province and city are the same text, e.g. both "X", or no province comes
                // back, the label shows only "X-area".
                if (province == null || province.equals(city)) {
                    //直辖市
                    addressTv.setText(city + "-" + area);
                } else {
                    addressTv.setText(province + "-" + city + "-" + area);
                }
                //获取成功,取消更新
                locationManager.removeUpdates(this);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
            LogUtil.log("xxxxxxxxxxx", "定位开启");
        }

        @Override
        public void onProviderDisabled(String provider) {
            LogUtil.log("xxxxxxxxxxx", "定位关闭");
        }
    };
    /**
     * Assigned only in startLocationUpdates, so it stays null until permission is granted;
     * onDestroy checks for that.
     */
    LocationManager locationManager;//帮助我们获取定位信息

    /**
     * 向用户请求权限
     */
    private void requestLocationPermission() {
        // The request is made only when neither fine nor coarse location is granted; if either one
        // already is, updates start at once. Because onStart calls this, the check runs again
        // every time the screen starts.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    permissionRequestCode);
        } else {
            startLocationUpdates();
        }
    }

    @Override
    public void onStatus(final String status, int code) {
        // code is compared with the tags onViewClicked passes with register (1) and sendVerifyCode
        // (2); any other value is ignored. Neither case dismisses loadingDialog.
        switch (code) {
            case 1:
                ToastUtil.showSuccess("恭喜您,注册成功!");
                //延迟1.5秒再关闭
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The phone is read when the delayed task runs, 1500 ms after success. It
                        // goes back with result code 11 under the key "phone", which is what
                        // UserLoginActivity.onActivityResult checks before filling its phone
                        // field.
                        Intent intent = new Intent();
                        //把返回数据存入Intent
                        intent.putExtra("phone", phoneEt.getText().toString());
                        //设置返回数据
                        UserRegisterActivity.this.setResult(11, intent);
                        finish();//关闭Activity
                    }
                }, 1500);
                break;
            case 2:
                ToastUtil.showSuccess("验证码已发送");
                //按钮倒计时
                getVcodeBtn.setEnabled(false);
                // 1000 * 60 = 60000 ms in total, with a tick every 1000 ms. The button is disabled
                // first, so no second request can start during the count.
                countDownTimer = new CountDownTimer(1000 * 60, 1000) {
                    @Override
                    public void onFinish() {
                        getVcodeBtn.setEnabled(true);
                        getVcodeBtn.setText("获取验证码");
                    }

                    //1分钟
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division turns the remaining milliseconds into whole seconds;
                        // for example, 59400 ms shows as 59秒.
                        getVcodeBtn.setText(millisUntilFinished / 1000 + "秒");
                    }
                };
                countDownTimer.start();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        //获取从上一界面中传递的Bundle
        Bundle bundle = getIntent().getExtras();
        // Without extras the invite field is left untouched, and inviteCode keeps its empty
        // default.
        if (null == bundle) return;
        inviteCode = bundle.getString("code");//上级邀请码
        inviteCodeEt.setText(inviteCode);
    }

    @Override
    protected void initView() {
        // presenter comes from the base class. onViewClicked uses it for both requests without a
        // null check, so it must be set before the first click.
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    protected void initListener() {
        titleTv.setText("注册账号");
        //滑动验证
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The check runs only when the finger lifts. For example, with a max of 100,
                // releasing at 100 passes; releasing at 80 snaps back to 0 and hides the tip.
                if (seekBar.getProgress() >= seekBar.getMax()) {
                    LogUtil.log("验证成功");
                    tipsTv2.setVisibility(View.VISIBLE);
                    // Disabling the slider makes the pass final, which is why verified is never
                    // cleared.
                    sb.setEnabled(false);
                    verified = true;
                } else {
                    tipsTv2.setVisibility(View.GONE);
                    seekBar.setProgress(0);
                }
            }
        });
    }

    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        //获取到定位服务
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //注册监听事件,最小间隔2000毫秒,最小距离20米
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 20, locationListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 888, the code passed with the scan call, is handled, and only with
        // RESULT_OK. Cancelled scans and any other results do nothing.
        switch (requestCode) {
            case 888:
                if (resultCode == Activity.RESULT_OK) {
                    handleScanResult(data);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Updates are stopped and the timer cancelled before super.onDestroy, so neither the
        // listener nor the countdown touches views after the activity is destroyed.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result decides, and that entry is ACCESS_FINE_LOCATION in the order
        // requested. An empty array, as when the request is interrupted, falls into the denial
        // branch.
        if (requestCode == permissionRequestCode) {
            //获取成功
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates();
            } else {
                ToastUtil.showInfo("未授权定位权限,这将影响您的账号注册");
                // The hint shows only while addressTv has no text. Without a location, the
                // register click still stops at its location check.
                addressTv.setHint("未授权定位权限");
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //默认申请权限
        requestLocationPermission();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_register;
    }

    @OnClick({R.id.back_icon, R.id.scan_iv, R.id.get_vcode_btn, R.id.regedit_btn})
    public void onViewClicked(View view) {
        //防止重复点击
        if (RateLimiter.isThrottled(view.getId())) return;
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            // The call passes permissionRequestCode as its request code, which is how
            // onActivityResult routes the result to handleScanResult; the last argument is a style
            // resource.
            case R.id.scan_iv:
                //打开扫描二维码
                com.xuexiang.xqrcode.a_2.a(this, permissionRequestCode, R.style.ScanStyleForQQ);//样式
                break;
            case R.id.regedit_btn:
                //注册
                String phone = phoneEt.getText().toString();
                // Unlike the other fields, phone is not trimmed, so surrounding spaces pass this
                // check and are sent as typed.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showInfo("请输入手机号");
                    return;
                }
                String vcode = vcodeEt.getText().toString().trim();
                String password = passwordEt.getText().toString().trim();
                String password2 = passwordEt2.getText().toString().trim();
                String inviteCode = inviteCodeEt.getText().toString().trim();
                // Location is checked before the typed fields. Without a geocoded city and area,
                // no other message appears, whatever else has been filled in.
                if (TextUtils.isEmpty(city) || TextUtils.isEmpty(area)) {
                    ToastUtil.showInfo("定位未成功,无法完成注册!");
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
                    ToastUtil.showInfo("请重复输入密码");
                    return;
                }
                // The passwords must match exactly after trimming. The mismatch message can appear
                // only once both fields are non-empty.
                if (!password.equals(password2)) {
                    ToastUtil.showInfo("输入的两次密码不一致");
                    return;
                }
                if (TextUtils.isEmpty(inviteCode)) {
                    ToastUtil.showInfo("请输入邀请码");
                    return;
                }
                // The slider check comes last, so every field message appears before this one.
                if (!verified) {
                    ToastUtil.showInfo("请完成验证");
                    return;
                }
                // province can be null here, because only city and area were checked above.
                Map<String, Object> map = new HashMap<>();
                map.put("phone", phone);
                map.put("code", vcode);
                map.put("password", password);
                map.put("invite", inviteCode);
                map.put("province", province);
                map.put("city", city);
                map.put("area", area);
                //设备信息
                map.put("mac", com.xuexiang.xutil.system.a_2.b());
                map.put("imei", DeviceUuid.getUuid());
                // As with the code request, a new dialog replaces the reference. It is dismissed
                // through release or onDestroy, not in onStatus.
                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
                //参数说明：指定了类型为1
                presenter.register(map, 1);
                break;
            case R.id.get_vcode_btn:
                // This branch needs only the phone. The "type" value 1 travels in the request
                // body, separate from the tag 2 that onStatus uses to start the countdown.
                String phone1 = phoneEt.getText().toString();
                if (TextUtils.isEmpty(phone1)) {
                    ToastUtil.showInfo("请输入手机号");
                    return;
                }
                Map<String, Object> mapQ = new HashMap<>();
                mapQ.put("phone", phone1);
                mapQ.put("type", 1);
                //显示进度条
                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
                //参数说明：指定了类型为2
                presenter.sendVerifyCode(mapQ, 2);
                //发送验证码
                break;
            default:
                break;
        }
    }

    @Override
    public void release() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Fills the invite field from a scan result. Null data or null extras do nothing.
     */
    private void handleScanResult(Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 is treated as a decoded scan and 2 as a failed one; any other value
            // does nothing.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_data");
                if (TextUtils.isEmpty(result)) {
                    ToastUtil.showInfo("无效二维码");
                    return;
                }
                // This substring test rejects text without "code" before any parsing is attempted.
                if (!result.contains("code")) {
                    ToastUtil.showInfo("无效二维码");
                    return;
                }
                //转换Json; text that only mentions "code" is no invite QR
                JSONObject jsonObject;
                try {
                    // Text that is not JSON throws JSONException here and gets the same toast as
                    // the earlier checks.
                    jsonObject = JSON.parseObject(result);
                } catch (JSONException e) {
                    ToastUtil.showInfo("无效二维码");
                    return;
                }
                // For example, {"code":"AB12"} puts AB12 in the field. JSON that only mentions
                // "code" in a value has no such key, so getString returns null and setText leaves
                // the field empty.
                String code = jsonObject.getString("code");
                inviteCodeEt.setText(code);
                //获取二维码信息成功
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtil.showSuccess("获取失败,请重试");
            }
        }
    }

}
