/*
 * Shows support contact details read from three configuration keys. initData shows a loading
 * dialog and requests CUSTOMER_NAME, CUSTOMER_QRCODE and CUSTOMER_TEL with code 1. onStatus fills
 * the name and phone labels and shows the bitmap returned by a_2.a for the QR string. Each tap
 * first passes a RateLimiter check by view id. The call button starts the Intent returned by c_2.a
 * for the shown phone text, and the save button draws imgLayout to a bitmap and stores it as a PNG
 * once write-storage permission is held or granted.
 */
package com.lorvalin.energy.view.activity.my;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.util.ImageUtils;
import com.lorvalin.energy.util.RateLimiter;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.entity.ServiceEntity;
import com.xuexiang.xqrcode.a_2;
import com.xuexiang.xutil.b.c_2;
import com.xuexiang.xutil.system.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerServiceActivity extends BaseActivity implements StatusCallback {
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.qr_code_iv)
    ImageView qrCodeIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.call_phone_btn)
    Button callPhoneBtn;
    @BindView(R.id.save_img_btn)
    Button saveImgBtn;
    @BindView(R.id.img_layout)
    View imgLayout;
    LoadingDialog loadingDialog;

    @Override
    public void onStatus(String data, int state) {
        // Every reply is parsed as a ServiceEntity whatever its state, and all three values come
        // from its getData object.
        ServiceEntity bean = JSON.parseObject(data, ServiceEntity.class);
        String name = bean.getData().getCUSTOMER_NAME();
        String qr = bean.getData().getCUSTOMER_QRCODE();
        String phone = bean.getData().getCUSTOMER_TEL();
        nameTv.setText(name);
        phoneTv.setText(phone);
        // The QR string is passed to a_2.a with null, and the returned Bitmap is placed in
        // qrCodeIv.
        Bitmap bitmap = a_2.a(qr, null);
        qrCodeIv.setImageBitmap(bitmap);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initView() {
        presenter = new ApiPresenter();
        presenter.setView(this);

    }

    @Override
    protected void initData() {
        // The dialog stays up until release or onDestroy dismisses it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        List<String> list = new ArrayList<>();
        list.add("CUSTOMER_NAME");
        list.add("CUSTOMER_QRCODE");
        list.add("CUSTOMER_TEL");

        // The three keys go out in one request with code 1, and their values are read back by name
        // in onStatus.
        presenter.loadConfigKeys(list, 1);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDestroy();
    }

    @SuppressLint("WrongConstant")
    @OnClick({R.id.back_icon, R.id.call_phone_btn, R.id.save_img_btn})

    public void onViewClicked(View view) {
        // When RateLimiter.isThrottled returns true for the tapped id, the tap does nothing.
        if (RateLimiter.isThrottled(view.getId())) return;
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.call_phone_btn:
                // The number is read from the label that onStatus filled, not from a stored field.
                startActivity(c_2.a(phoneTv.getText().toString()));
                break;
            case R.id.save_img_btn:
                String storagePerm[] = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // If PermissionUtils.a accepts the permission array, the layout is saved at once;
                // otherwise a request is built and the save runs from its granted callback.
                if (PermissionUtils.a(storagePerm)) {
                    ImageUtils.saveToAlbum(this,
                            ImageUtils.getViewBitmap(imgLayout),
                            System.currentTimeMillis() + ".png");
                    ToastUtil.showError("已保存到相册");
                } else {
                    PermissionUtils p = PermissionUtils.b(storagePerm);
                    p.a(new PermissionUtils.b_2() {
                        @Override
                        public void a(List<String> granted) {
                            // Same save as the direct branch above, with the outer activity passed
                            // as the context.
                            ImageUtils.saveToAlbum(CustomerServiceActivity.this
                                    , ImageUtils.getViewBitmap(imgLayout)
                                    , System.currentTimeMillis() + ".png");
                            ToastUtil.showError("已保存到相册");
                        }

                        @Override
                        public void a(List<String> deniedForever, List<String> denied) {
                            ToastUtil.showSuccess("权限被拒绝,无法保存到相册!");
                        }
                    });
                    // The callback is attached before p.a() is called.
                    p.a();
                }
                break;
        }
    }

    @Override
    public void release() {
        // Only the loading dialog is closed; the labels are set only by onStatus.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

}
