/*
 * Lets the user enter an address hash and submit it through the presenter, with a loading dialog
 * shown while the request runs. Every click passes through RateLimiter first. The bind button
 * rejects empty input, opens LoadingDialog and calls presenter.bindAddress. onStatus then locks
 * the field and the button. release and onDestroy both dismiss the dialog.
 */
package com.lorvalin.energy.view.activity.my;

import android.content.Intent;
import android.net.Uri;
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
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.util.RateLimiter;
import com.lorvalin.energy.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class BindAddressActivity extends BaseActivity implements StatusCallback {
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.address_et)
    EditText addressEt;
    @BindView(R.id.bind_tbn)
    Button bindTbn;
    @BindView(R.id.my_view)
    View myView;



    @BindView(R.id.down_tv)
    TextView downTv;

    /**
     * A new dialog is created on each submit; the field keeps the latest one so release and
     * onDestroy can dismiss it.
     */
    LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_address;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The presenter must be attached here before the bind button can call bindAddress.
        presenter = new ApiPresenter();
        presenter.attach(this);
    }

    @Override
    protected void initListener() {
        titleTv.setText("绑定地址");
    }
    @Override
    public void onDestroy() {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }


    @OnClick({R.id.back_icon, R.id.bind_tbn, R.id.down_tv})
    public void onViewClicked(View view) {
        // Clicks that RateLimiter reports as throttled for this view id return before any branch
        // runs.
        if (RateLimiter.isThrottled(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.down_tv:
                // Hands the fixed page URI to whichever app handles ACTION_VIEW for it, usually a
                // browser; startActivity throws ActivityNotFoundException if no app does.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse("https://tron.network/wallet?lng=zh");
                intent.setData(uri);
                startActivity(intent);
                break;
            case R.id.back_icon:
                finish();
                break;
            case R.id.bind_tbn:
                String content = addressEt.getText().toString();
                // Only emptiness is checked; the text is sent exactly as typed, under the key
                // 'hash'.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showInfo("请输入需要绑定的地址");
                    return;
                }
                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
                Map<String, Object> map = new HashMap<>();
                map.put("hash", content);
                presenter.bindAddress(map, 1);
                break;
        }
    }

    @Override
    public void release() {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onStatus(String tag, int type) {
        ToastUtil.showError("绑定成功");
        addressEt.setEnabled(false);
        bindTbn.setBackgroundResource(R.drawable.e_888_4r);
        bindTbn.setTextColor(getResources().getColor(R.color.e_white));
        bindTbn.setEnabled(false);
        bindTbn.setText("已绑定");
    }
}
