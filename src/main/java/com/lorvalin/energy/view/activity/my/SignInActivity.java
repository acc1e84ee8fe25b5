/*
 * Shows a daily sign-in task screen where five video tasks and one share must be done before
 * signing is offered. Each presenter call carries an action number, and onStatus dispatches its
 * reply on that number: 1 sign info, 2 video done, 3 share reported, 4 signed in, 5 user info. A
 * video task opens CSJAdActivity for a result. A share goes out through WeChatShare and comes back
 * as a sticky EventBus MapHolder. After actions 2 and 3 the screen redraws by refetching through
 * initData; action 4 only updates the views locally.
 */
package com.lorvalin.energy.view.activity.my;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.util.ImageUtils;
import com.lorvalin.energy.util.MapHolder;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.util.WeChatShare;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.entity.SignInfoEntity;
import com.lorvalin.energy.entity.UserInfoEntity;
import com.lorvalin.energy.view.activity.ad.CSJAdActivity;
import com.xuexiang.xqrcode.a_2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignInActivity extends BaseActivity implements StatusCallback {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.sign_btn)
    TextView signBtn;
    @BindView(R.id.sign_tips_tv)
    TextView signTipsTv;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.see_btn1)
    TextView seeBtn1;
    @BindView(R.id.see_btn2)
    TextView seeBtn2;
    @BindView(R.id.see_btn3)
    TextView seeBtn3;
    @BindView(R.id.see_btn4)
    TextView seeBtn4;
    @BindView(R.id.see_btn5)
    TextView seeBtn5;
    @BindView(R.id.share_btn)
    TextView shareBtn;

    /**
     * Holds seeBtn1 to seeBtn5 in that order, filled in initListener; position i matches the
     * server's movie(i+1) flag and selectedIndex.
     */
    List<TextView> seeBtns = new ArrayList<>();
    LoadingDialog loadingDialog, pendingDialog;
    /**
     * Task flags from the sign info reply, where 1 means done and any other value leaves the task
     * open; total is the day count shown in totalTv.
     */
    int movie1, movie2, movie3, movie4, movie5, total;
    /**
     * The seeBtns index of the video last started, taken from the clicked button's tag and read
     * again when its result and report return.
     */
    int selectedIndex = 0;
    UserInfoEntity userInfo;
    /**
     * The invite image sent by the share button; it stays null until buildShareImage has handled
     * the action-5 reply.
     */
    Bitmap shareBitmap;

    @Override
    public void onStatus(String data, int action) {
        switch (action) {
            case 1:// 签到信息
                SignInfoEntity entity = JSON.parseObject(data, SignInfoEntity.class);
                total = entity.getData().getTotal();
                movie1 = entity.getData().getMovie1();
                movie2 = entity.getData().getMovie2();
                movie3 = entity.getData().getMovie3();
                movie4 = entity.getData().getMovie4();
                movie5 = entity.getData().getMovie5();

                // The flags are listed in seeBtns order so the loop can pair them by index; it
                // runs over seeBtns.size(), so an empty seeBtns changes no button.
                List<Integer> list = new ArrayList<>();
                list.add(movie1);
                list.add(movie2);
                list.add(movie3);
                list.add(movie4);
                list.add(movie5);
                for (int i = 0; i < seeBtns.size(); i++) {
                    // For example, movie1 = 1 and movie2 = 0 leave seeBtn1 greyed out as done and
                    // seeBtn2 still clickable.
                    if (list.get(i) == 1) {
                        seeBtns.get(i).setText("已完成");
                        seeBtns.get(i).setEnabled(false);
                        seeBtns.get(i).setBackgroundResource(R.drawable.bg_btn_nor);
                    } else {
                        seeBtns.get(i).setText("观看");
                        seeBtns.get(i).setEnabled(true);
                        seeBtns.get(i).setBackgroundResource(R.drawable.bg_btn_gold);
                    }
                }

                int share = entity.getData().getShare();
                int sign = entity.getData().getSign();
                totalTv.setText(total + "天");
                if (share == 1) {
                    shareBtn.setText("已分享");
                    shareBtn.setEnabled(false);
                    shareBtn.setBackgroundResource(R.drawable.bg_btn_nor);
                } else {
                    shareBtn.setText("分享");
                    shareBtn.setEnabled(true);
                    shareBtn.setBackgroundResource(R.drawable.bg_btn_gold);
                }
                if (sign == 1) {
                    signBtn.setText("今日已签到");
                    signBtn.setEnabled(false);
                    signTipsTv.setVisibility(View.GONE);
                } else {
                    // The sign button is relabelled only when today is unsigned and all five
                    // videos and the share are done; otherwise it keeps whatever state it had.
                    if (movie1 == 1 && movie2 == 1 && movie3 == 1 && movie4 == 1 && movie5 == 1
                            && share == 1) {
                        signBtn.setText("点击签到");
                        signTipsTv.setVisibility(View.VISIBLE);
                        signTipsTv.setText("当前可签到");
                    }
                }
                break;
            case 2:// 看视频
                // An out-of-range selectedIndex throws here; the exception is printed and the
                // refetch is skipped.
                try {
                    seeBtns.get(selectedIndex).setText("已完成");
                    seeBtns.get(selectedIndex).setEnabled(false);
                    seeBtns.get(selectedIndex).setBackgroundResource(R.drawable.bg_btn_nor);
                    initData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:// 分享成功
                ToastUtil.showError("分享成功");
                shareBtn.setText("已分享");
                shareBtn.setEnabled(false);
                shareBtn.setBackgroundResource(R.drawable.bg_btn_nor);
                initData();// 重新请求数据
                break;
            case 4:// 签到
                ToastUtil.showError("今日签到成功");
                // The count is raised locally instead of refetched, e.g. 6 days becomes 7.
                total++;
                totalTv.setText(total + "天");
                signBtn.setText("今日已签到");
                signBtn.setEnabled(false);
                signTipsTv.setVisibility(View.GONE);
                break;
            case 5:// 用户信息数据
                userInfo = JSON.parseObject(data, UserInfoEntity.class);
                buildShareImage();
                break;
        }
    }

    @Override
    protected void initData() {
        // Each call replaces loadingDialog with a new one; both requests go out together and their
        // replies come back as actions 1 and 5.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        presenter.getSignInfo(1);
        presenter.getUserInfo(5);// 用户信息
    }

    @Override
    protected void initView() {
        // initData sends its requests through presenter, so presenter must exist before initData
        // runs; setView makes this activity the receiver of onStatus.
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    protected void initListener() {
        titleTv.setText("签到任务");
        seeBtns.add(seeBtn1);
        seeBtns.add(seeBtn2);
        seeBtns.add(seeBtn3);
        seeBtns.add(seeBtn4);
        seeBtns.add(seeBtn5);
    }

    public void buildShareImage() {
        // From Android 6.0 these permissions are requested at runtime under code 123, and the
        // image is built right away without waiting for the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    123);
        }
        // Inflated with no parent and never attached; it is only drawn into a bitmap.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_share, null, false);
        ImageView qrCodeIv = view.findViewById(R.id.qr_code_iv);
        TextView myCode = view.findViewById(R.id.my_code);
        // userInfo must already hold the action-5 reply; a code of ABC shows 我的邀请码:ABC and passes
        // ?invite=ABC to a_2.a, whose bitmap fills qrCodeIv.
        String code = userInfo.getData().getCode();
        myCode.setText("我的邀请码:" + code);
        qrCodeIv.setImageBitmap(a_2.a("?invite=" + code, null));
        shareBitmap = ImageUtils.viewToBitmap(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch reads resultCode; only 88 with non-null data counts, and the video is
        // reported only when the extras hold complete as true.
        switch (resultCode) {
            case 88:
                if (data == null) {
                    break;
                }
                Bundle bundle = data.getExtras();
                boolean complete = bundle.getBoolean("complete");
                if (complete) {
                    pendingDialog = new LoadingDialog(this);
                    pendingDialog.show();
                    // The reported task number is one above the list index, so selectedIndex 0
                    // sends "1"; the reply arrives as action 2.
                    presenter.completeVideo((selectedIndex + 1) + "", 2);
                }
                break;
        }
    }

    @Override
    public void release() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (pendingDialog != null) {
            pendingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        release();
        // Registration happens in onStart, so this check undoes it only when it took place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//反注册EventBus
        }
        super.onDestroy();
    }

    /**
     * Sticky, so a share result posted before onStart registers is still delivered; it is removed
     * once handled, so a later visit does not report it again. 0 is success, -2 cancelled and -4
     * denied; any other value shows "分享返回". Only success reports the share, as action 3.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MapHolder mapHolder) {
        EventBus.getDefault().removeStickyEvent(mapHolder);
        // The params must hold an Integer under "result"; a missing entry makes the unboxing cast
        // throw NullPointerException.
        int result = (int) mapHolder.getParams().get("result");
        String msg = "分享返回";
        switch (result) {
            case 0:
                msg = "分享成功";
                break;
            case -2:
                msg = "分享取消";
                break;
            case -4:
                msg = "分享被拒绝";
                break;
        }
        ToastUtil.showError(msg);
        if (result == 0) {
            pendingDialog = new LoadingDialog(this);
            pendingDialog.show();
            presenter.reportShare(3);// 分享
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the screen, and EventBus rejects a second registration,
        // so the check is required.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @OnClick({R.id.see_btn1, R.id.see_btn2, R.id.see_btn3, R.id.see_btn4, R.id.see_btn5, R.id.share_btn, R.id.sign_btn, R.id.back_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.see_btn1:
            case R.id.see_btn2:
            case R.id.see_btn3:
            case R.id.see_btn4:
            case R.id.see_btn5:
                // Each watch button's tag must be an integer string; it becomes the seeBtns index
                // used when the video result returns.
                selectedIndex = Integer.parseInt(view.getTag().toString());
                Intent intent = new Intent(this, CSJAdActivity.class);
                startActivityForResult(intent, 88);
                break;
            case R.id.back_icon:
                finish();
                break;
            case R.id.share_btn:
                // Sends the prebuilt shareBitmap; the outcome returns later through
                // onMessageEvent.
                WeChatShare.shareImage(this, shareBitmap);
                break;
            case R.id.sign_btn:// 签到
                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
                // The reply arrives as action 4, which updates the count without refetching.
                presenter.signIn(4);
                break;
        }
    }
}
