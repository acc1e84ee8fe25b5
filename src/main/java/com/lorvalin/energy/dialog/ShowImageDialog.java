package com.lorvalin.energy.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorvalin.energy.R;
import com.lorvalin.energy.util.ImageUtils;
import com.lorvalin.energy.util.ToastUtil;
import com.xuexiang.xutil.system.PermissionUtils;

import java.util.List;

public class ShowImageDialog extends BaseDialog {

    @BindView(R.id.qrCodeIv)
    ImageView qrCodeIv;
    @BindView(R.id.saveBtn)
    Button saveBtn;

    String imagePath;
    Context context;

    public ShowImageDialog(Context context, String imagePath) {
        super(context);
        this.imagePath = imagePath;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_image);
        setCanceledOnTouchOutside(true);

        ButterKnife.bind(this);
        Glide.with(context).load(imagePath).into(qrCodeIv);
    }

    @SuppressLint("WrongConstant")
    @OnClick(R.id.saveBtn)
    public void onViewClicked() {
        String[] saves={Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (PermissionUtils.isGranted(saves)) {
            ImageUtils.saveBitmap(context, ImageUtils.getBitmap(qrCodeIv), System.currentTimeMillis() + ".png");
            ToastUtil.showError("已保存到相册");
            dismiss();
        }else {
            PermissionUtils permission = PermissionUtils.permission(saves);

            permission.callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> granted) {
                    ImageUtils.saveBitmap(context, ImageUtils.getBitmap(qrCodeIv), System.currentTimeMillis() + ".png");
                    ToastUtil.showError("已保存到相册");
                    dismiss();
                }

                @Override
                public void onDenied(List<String> deniedForever, List<String> denied) {
                    ToastUtil.showSuccess("权限被拒绝,无法保存到相册!");
                }
            });
            permission.request();
        }

    }
}
