/*
 * Shows the user's two asset counts passed in by the caller and decides whether the withdrawal
 * page may open. initData copies the 'cll' and 'cl' extras into the two count views and keeps the
 * 'hash' extra in bindHash. onViewClicked later reads bindHash to choose between a toast and
 * opening ConfirmOutActivity.
 */
package com.lorvalin.energy.view.activity.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvalin.energy.R;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.util.ActivityStarter;
import com.lorvalin.energy.util.ToastUtil;

public class AssetsActivity extends BaseActivity implements StatusCallback {


    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.cll_count_tv)
    TextView cllCountTv;
    @BindView(R.id.cl_count_tv)
    TextView clCountTv;
    @BindView(R.id.out_tv)
    TextView outTv;
    @BindView(R.id.my_view)
    View myView;

    /**
     * Holds the 'hash' extra; when it is null or empty there is no bound address, and the out
     * button only shows a toast.
     */
    String bindHash;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assets;
    }

    @Override
    protected void initView() {

    }



    @Override
    protected void initData() {
        // getExtras() must be non-null, so callers have to start this screen with extras; a
        // missing key yields null, which setText shows as empty text.
        String cllCount = getIntent().getExtras().getString("cll");
        String clCount = getIntent().getExtras().getString("cl");
        bindHash = getIntent().getExtras().getString("hash");
        cllCountTv.setText(cllCount);
        clCountTv.setText(clCount);
    }

    @Override
    protected void initListener() {
        titleTv.setText("个人资产");
    }


    @OnClick({R.id.back_icon, R.id.out_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.out_tv:
                // TextUtils.isEmpty is true for both null and "", so a missing extra and an empty
                // one are handled the same way.
                if(TextUtils.isEmpty(bindHash)){
                    ToastUtil.showInfo("您还未绑定地址!");
                }else{
                    ActivityStarter.startActivity(AssetsActivity.this,ConfirmOutActivity.class);
                }
                break;
        }
    }

    @Override
    public void release() {

    }

    @Override
    public void onStatus(String tag, int type) {

    }
}
