/*
 * Shows the invite code from the "code" extra, both as text and as the bitmap from a_2.a, and
 * copies the code to the clipboard. The ButterKnife annotations bind the views instead of
 * initView, which stays empty. Clicks reach onViewClicked through @OnClick.
 */
package com.lorvalin.energy.view.activity.my;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvalin.energy.R;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.util.ToastUtil;
import com.xuexiang.xqrcode.a_2;

/**
 * 邀请好友: the invite QR code and the invite code from the "code" extra, built as
 * SignInActivity builds its share image. copy_btn puts the code on the clipboard.
 */
public class ShareActivity extends BaseActivity {

    @BindView(R.id.qr_code_iv)
    ImageView qrCodeIv;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.my_code)
    TextView myCode;
    @BindView(R.id.copy_btn)
    TextView copyBtn;

    /**
     * Null when the extra is missing; joining strings then shows "null" in the text.
     */
    String code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        code = getIntent().getStringExtra("code");
        myCode.setText("我的邀请码:" + code);
        // The text passed is "?invite=" followed by the code, for example "?invite=AB12" for code
        // AB12.
        qrCodeIv.setImageBitmap(a_2.a("?invite=" + code, null));
    }

    @OnClick({R.id.back_icon, R.id.copy_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.copy_btn:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard gets the bare code, without the label shown on screen.
                clipboard.setPrimaryClip(ClipData.newPlainText("code", code));
                ToastUtil.showSuccess("邀请码已复制");
                break;
        }
    }
}
