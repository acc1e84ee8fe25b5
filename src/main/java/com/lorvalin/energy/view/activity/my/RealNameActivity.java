/*
 * Checks a person's name and ID number with a face photo before submitting them. A submit click
 * reads both fields, and the chain then moves through the presenter's answers in onStatus by tag:
 * payment (1) if not yet paid, biz token (2), then the camera. The photo goes to verifyFace, whose
 * callback sends the real-name request (3) when the check passes. name, idCard, sign and bizToken
 * are filled by earlier steps and read by later ones, so the steps only work in this order. Each
 * waiting step shows a LoadingDialog that release dismisses.
 */
package com.lorvalin.energy.view.activity.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.entity.KSTokenEntity;
import com.lorvalin.energy.entity.KSVerifyEntity;
import com.lorvalin.energy.face.ResponseCallback;
import com.lorvalin.energy.util.RateLimiter;
import com.lorvalin.energy.util.SignUtil;
import com.lorvalin.energy.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证: name and ID number. An unpaid person first pays through person/pay (tag 1). Then the
 * face service gives a biz token for the name and number (tag 2), a face photo is taken and
 * verified, and a passed result submits name and number to person/real (tag 3).
 */
public class RealNameActivity extends BaseActivity implements StatusCallback {

    /**
     * One request code serves both the camera permission request and the camera itself; each comes
     * back in its own callback.
     */
    private static final int CAMERA_CODE = 66;

    ImageView backIcon;
    TextView titleTv;
    EditText nameEt;
    EditText idCardEt;
    Button submitBtn;

    LoadingDialog loadingDialog;

    /**
     * From the "isPay" extra (Integer or String); 1 means already paid.
     */
    boolean paid;
    /**
     * Read at the submit click and reused by the token request and the final submit. Edits to the
     * fields after the click change nothing in a running check.
     */
    String name;
    String idCard;
    /**
     * The face service's key and secret are settings (system properties), with no built-in value.
     */
    String faceKey = System.getProperty("energy.face.key", "");
    String faceSecret = System.getProperty("energy.face.secret", "");
    /**
     * Filled by the tag 2 answer and sent along with the face photo.
     */
    String bizToken;
    /**
     * Signed once for get_biz_token and sent again with the face photo to verify.
     */
    String sign;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void initView() {
        backIcon = findViewById(R.id.back_icon);
        titleTv = findViewById(R.id.title_tv);
        nameEt = findViewById(R.id.name_et);
        idCardEt = findViewById(R.id.id_card_et);
        submitBtn = findViewById(R.id.submit_btn);
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    protected void initListener() {
        titleTv.setText("实名认证");
        backIcon.setOnClickListener(v -> finish());
        submitBtn.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // String.valueOf turns both an Integer 1 and a String "1" into "1". A missing extra gives
        // "null" and a value such as 0 gives "0"; both mean unpaid.
        paid = bundle != null && "1".equals(String.valueOf(bundle.get("isPay")));
    }

    public void onViewClicked(View view) {
        // Repeated clicks on the same view id, within the limiter's window, are dropped before any
        // field is read.
        if (RateLimiter.isThrottled(view.getId())) {
            return;
        }
        name = nameEt.getText().toString().trim();
        idCard = idCardEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showInfo("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtil.showInfo("请输入身份证号");
            return;
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        if (paid) {
            getBizToken();
        } else {
            // Not paid: the payment request goes first with tag 1, and its answer continues on to
            // the token.
            presenter.loadIntI(1);
        }
    }

    public void getBizToken() {
        // Unix seconds; for example, now 1000 gives an expiry of 1060.
        long now = System.currentTimeMillis() / 1000;
        Map<String, String> map = new HashMap<>();
        // The signature's b field carries the expiry time, one minute on.
        sign = SignUtil.sign(faceKey, faceSecret, now, now + 60);
        map.put("sign", sign);
        map.put("sign_version", "hmac_sha1");
        map.put("liveness_type", "still");
        map.put("comparison_type", "1");
        map.put("idcard_name", name);
        map.put("idcard_number", idCard);
        // Tag 2 sends the answer to the bizToken branch of onStatus.
        presenter.loadBizToken(map, 2);
    }

    public void takePhoto() {
        // Without camera permission, the permission is requested and this call ends. A grant calls
        // takePhoto again; a denial ends the chain here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_CODE);
            return;
        }
        // The capture intent carries no output location, so the result holds only the small bitmap
        // that onActivityResult reads.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is cancelled, so its length is checked before
        // index 0 is read.
        if (requestCode == CAMERA_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        }
    }

    /**
     * The camera's small preview bitmap (the "data" extra) is the photo that is verified.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, another request code or a missing intent leaves the chain stopped,
        // with no request sent.
        if (requestCode != CAMERA_CODE || resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compressed to JPEG at quality 80 in memory; these bytes are the photo that is verified.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        presenter.verifyFace(this, sign, bizToken, out.toByteArray(), new ResponseCallback() {
            @Override
            public void onData(int statusCode, byte[] data) {
                // Dismisses the verify dialog first, on both the pass path and the fail path.
                release();
                KSVerifyEntity entity = new Gson().fromJson(new String(data), KSVerifyEntity.class);
                // Passed: result code 1000 and a confidence at the 1e-4 threshold or above.
                if (entity.getResult_code() == 1000 && entity.getVerification().getIdcard().getConfidence()
                        >= entity.getVerification().getIdcard().getThresholds().get_$1e4()) {
                    // A fresh dialog covers the final submit until its answer calls release.
                    loadingDialog = new LoadingDialog(RealNameActivity.this);
                    loadingDialog.show();
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", name);
                    map.put("idcard", idCard);
                    presenter.submitRealName(map, 3);
                } else {
                    ToastUtil.showError("人脸认证未通过");
                }
            }

            @Override
            public void onError(String message) {
                release();
                ToastUtil.showError(message);
            }
        });
    }

    @Override
    public void onStatus(String result, int tag) {
        switch (tag) {
            case 1:
                // Marked paid so that a later retry on this screen skips payment, and the chain
                // goes straight on to the token.
                paid = true;
                getBizToken();
                break;
            case 2:
                bizToken = JSON.parseObject(result, KSTokenEntity.class).getBiz_token();
                // Without a token no photo is taken, and the chain stops with an error toast.
                if (TextUtils.isEmpty(bizToken)) {
                    ToastUtil.showError("认证失败,请稍后重试");
                    return;
                }
                takePhoto();
                break;
            case 3:
                ToastUtil.showSuccess("实名认证成功");
                // Tag 3 is the real-name submit; its success closes the screen.
                finish();
                break;
        }
    }

    @Override
    public void release() {
        // Dismisses only the dialog the field holds at that moment.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
