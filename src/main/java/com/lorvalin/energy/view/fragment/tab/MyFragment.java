/*
 * Runs the profile tab. On each start it reads the stored user id: an empty id shows the login
 * prompt, and any other id shows a loading dialog and requests the profile. The presenter hands
 * each result to onStatus together with the mode number given in the request. Mode 1 fills and
 * caches the profile, and mode 99 takes an upload response and requests an avatar update that
 * returns as mode 2. Clicks pass a throttle check and then open other screens, a QR scanner or an
 * image picker, whose results come back through onActivityResult.
 */
package com.lorvalin.energy.view.fragment.tab;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.util.ActivityStarter;
import com.lorvalin.energy.util.LogUtil;
import com.lorvalin.energy.util.RateLimiter;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.base.BaseFragment;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.entity.FileUploadEntity;
import com.lorvalin.energy.entity.UserInfoEntity;
import com.lorvalin.energy.view.activity.account.UserLoginActivity;
import com.lorvalin.energy.view.activity.account.UserRegisterActivity;
import com.lorvalin.energy.view.activity.my.AssetsActivity;
import com.lorvalin.energy.view.activity.my.CllDetailsActivity;
import com.lorvalin.energy.view.activity.my.SettingActivity;
import com.lorvalin.energy.view.activity.my.SignInActivity;
import com.lorvalin.energy.view.weight.ImagePickerLoader;
import com.dalvanix.library.bean.MediaData;
import com.dalvanix.library.c.MediaPicker;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.progress.ratingbar.RotationRatingBar;
import com.xuexiang.xutil.d.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFragment extends BaseFragment implements StatusCallback {


    @BindView(R.id.user_portrait_iv)
    RadiusImageView userPortraitIv;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.seting_iv)
    ImageView seting_iv;
    @BindView(R.id.wallet_tv)
    TextView walletTv;
    @BindView(R.id.signin_tv)
    TextView signinTv;
    @BindView(R.id.game_tv)
    TextView gameTv;

    @BindView(R.id.cl_tv)
    TextView clTv;
    @BindView(R.id.cll_tv)
    TextView cllTv;
    @BindView(R.id.trx_tv)
    TextView trxTv;

    @BindView(R.id.user_id_tv)
    TextView userIdTv;
    @BindView(R.id.level_tv)
    TextView levelTv;
    @BindView(R.id.rrb_custom)
    RotationRatingBar rrbCustom;

    @BindView(R.id.scan_iv)
    ImageButton scan_iv;

    /**
     * Created anew in onStart and in the mode 99 branch; release and onDestroy dismiss whichever
     * instance the field holds at that moment.
     */
    LoadingDialog loadingDialog;
    @BindView(R.id.user_info_layout)
    LinearLayout userInfoLayout;
    /**
     * Parsed result of the last mode 1 response; it stays null until a profile load arrives, and
     * both the wallet click and onHiddenChanged check it.
     */
    UserInfoEntity userInfo;
    /**
     * Re-read from storage in onStart and onHiddenChanged; an empty string means no user is logged
     * in.
     */
    String userId;

    /**
     * Passed to the picker as its selected list when the portrait is tapped.
     */
    private List<MediaData> mediaList = new ArrayList<>();
    /**
     * Handed to the scanner in onViewClicked and matched again in onActivityResult.
     */
    int scanRequestCode = 123;
    int resultOk = Activity.RESULT_OK;


    @Override
    protected void initView() {
        // presenter is inherited; setView makes this fragment the StatusCallback whose onStatus
        // receives each result.
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }


    @Override
    public int getLayoutId() {
        return R.layout.fra_my;
    }

    @Override
    public void release() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scan results are checked first; a cancelled scan falls through to the next check and
        // returns there.
        if (requestCode == scanRequestCode && resultCode == resultOk) {
            handleScanResult(data);
            return;
        }
        if (resultCode != resultOk) {
            return;
        }

        // Only the picker's request code is handled; any other code that returns OK is ignored.
        switch (requestCode) {
            case MediaPicker.REQUEST_CODE: {
                List<MediaData> list = data.getParcelableArrayListExtra(MediaPicker.EXTRA_SELECT_PHOTOS);
                // The picker runs in single mode with a maximum of 1, so only the first item is
                // read; an empty list would throw here.
                MediaData mediaData = list.get(0);
                // Crop is enabled in the builder, so a cropped image is the expected case: it is
                // shown at once and uploaded, and the response returns to onStatus as mode 99.
                // Camera and compressed-only results are only logged.
                if (mediaData.isCut()) {
                    // 图片裁剪成功之后可以单独处理裁剪的图片
                    String cropPath = mediaData.getCutPath();
                    LogUtil.log("图片-裁剪", cropPath);
                    userPortraitIv.setImageURI(Uri.parse(cropPath));
                    presenter.uploadImage(cropPath, 99);

                } else if (mediaData.isCamera()) {
                    // 用户从相机选择的图片，可以单独处理保存
                    String camera = mediaData.getCameraPath();
                    LogUtil.log("图片-相机", camera);
                } else if (mediaData.isCompressed()) {
                    String compressPath = mediaData.getCompressPath();
                    LogUtil.log("图片-压缩后", compressPath);
                }

            }
            break;
            default:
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
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Re-read each time the tab becomes visible, since the login state may have changed
            // while it was hidden.
            userId = a_2.a(a_2.a(), "USERID", "");
            if (TextUtils.isEmpty(userId)) {

                return;
            }
            // Loads only when no profile is cached, whereas onStart requests one on every start.
            if (userInfo == null) {
                presenter.loadUserInfo(1);
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        userId = a_2.a(a_2.a(), "USERID", "");
        // With no stored id the login prompt replaces the profile block; otherwise the profile is
        // fetched again and arrives as mode 1.
        if (TextUtils.isEmpty(userId)) {
            loginTv.setVisibility(View.VISIBLE);
            userInfoLayout.setVisibility(View.GONE);
        } else {
            // A new dialog is made on every start, and the field drops any earlier instance.
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.show();
            presenter.loadUserInfo(1);
        }

    }


    @OnClick({R.id.seting_iv, R.id.wallet_tv, R.id.signin_tv, R.id.game_tv,
            R.id.scan_iv, R.id.login_tv, R.id.user_portrait_iv, R.id.cll_details_tv})
    public void onViewClicked(View view) {
        // If RateLimiter reports this id as throttled, the click is dropped before any dispatch.
        if (RateLimiter.isThrottled(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.seting_iv:
                ActivityStarter.startActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.wallet_tv:
                // Wallet needs both a stored id and a loaded profile; the three asset values are
                // then copied from the cached profile into the bundle under the keys cll, cl and
                // hash.
                if (TextUtils.isEmpty(userId)) {
                    ToastUtil.showInfo("您还未登录!");
                    return;
                }
                // The profile may not have loaded yet, or its load failed.
                if (userInfo == null) {
                    ToastUtil.showInfo("出现异常,请重新登录!");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("cll", userInfo.getData().getCll());
                bundle.putString("cl", userInfo.getData().getCl());
                bundle.putString("hash", userInfo.getData().getHash());
                ActivityStarter.startActivity(getActivity(), AssetsActivity.class, bundle);
                break;
            case R.id.signin_tv:
                if (TextUtils.isEmpty(userId)) {
                    ToastUtil.showInfo("您还未登录!");
                    return;
                }
                ActivityStarter.startActivity(getActivity(), SignInActivity.class);
                break;
            case R.id.game_tv:
                ToastUtil.showInfo("敬请期待!");
                break;
            case R.id.cll_details_tv:
                ActivityStarter.startActivity(getActivity(), CllDetailsActivity.class);
                break;
            case R.id.scan_iv:
                // Starts the scanner with scanRequestCode, so its result reaches onActivityResult
                // and then handleScanResult.
                com.xuexiang.xqrcode.a_2.a(this, scanRequestCode, R.style.ScanStyleForQQ);
                break;
            case R.id.login_tv:
                startActivity(new Intent(getActivity(), UserLoginActivity.class));
                break;

            case R.id.user_portrait_iv: {
                // Configures a single-image picker with camera, compression and crop enabled; its
                // result returns under MediaPicker.REQUEST_CODE.
                MediaPicker.Builder buildStyle = new MediaPicker.Builder(getActivity());
                buildStyle.setImageLoader(new ImagePickerLoader());
                buildStyle.setSpanCount(MediaPicker.SPAN_COUNT);
                buildStyle.setSelectMode(MediaPicker.MODE_SINGLE);
                buildStyle.setMediaType(MediaPicker.TYPE_IMAGE);
                buildStyle.setMaxCount(1);
                buildStyle.setCompress(true);
                buildStyle.setCrop(true);
                buildStyle.setShowCamera(true);
                buildStyle.setShowGif(true);
                buildStyle.setShowFolders(true);
                buildStyle.setSelectedList(mediaList);
                buildStyle.start();
            }
            break;


            default:
                break;
        }
    }


    @Override
    public void onStatus(String msg, int mode) {
        // mode is the number passed with each presenter request: 1 for the profile load, 99 for
        // the image upload and 2 for the profile update.
        switch (mode) {
            case 1:
                // Expects msg to parse to an object whose data is non-null, because each getter
                // below is called on getData() directly.
                userInfo = JSON.parseObject(msg, UserInfoEntity.class);
                String name = userInfo.getData().getName();
                String portrait = userInfo.getData().getAvatar();
                userNameTv.setText(name);

                Glide.with(getActivity())
                        .load(portrait)
                        .into(userPortraitIv);

                loginTv.setVisibility(View.GONE);
                userInfoLayout.setVisibility(View.VISIBLE);
                // Appending "" turns each value into text, so a null value shows as the word null.
                cllTv.setText(userInfo.getData().getCll() + "");
                clTv.setText(userInfo.getData().getCl() + "");
                // For example, id 42 and level 3 are shown as "UID: 42" and "LV3".
                userIdTv.setText("UID: " + userInfo.getData().getId());
                levelTv.setText("LV" + userInfo.getData().getLevel());
                rrbCustom.setRating(userInfo.getData().getStar());

                break;
            case 2:
                // Reached once the avatar update requested in the mode 99 branch has returned.
                ToastUtil.showError("设置成功");
                break;

            case 99: {
                // Saves the uploaded image's URL to the profile under the key avatar; the result
                // comes back as mode 2.
                loadingDialog = new LoadingDialog(getActivity());
                loadingDialog.show();
                FileUploadEntity fileInfo = JSON.parseObject(msg, FileUploadEntity.class);
                String url = fileInfo.getData().getUrl();
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("avatar", url);
                presenter.updateUserInfo(map, 2);
            }
            break;

            default:
                break;
        }
    }

    /**
     * result_type 1 carries the decoded text in result_data, and 2 means decoding failed; a null
     * intent, missing extras or any other type does nothing.
     */
    private void handleScanResult(Intent intent) {
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_data");
                // Text without the substring type is rejected before any JSON parsing; result_data
                // is expected to be present here.
                if (!result.contains("type")) {
                    ToastUtil.showInfo("无效二维码");
                    return;
                }
                // Text that only mentions "type" is no JSON invite code either.
                JSONObject qrJson;
                try {
                    // fastjson throws JSONException on text that is not valid JSON, and such text
                    // gets the same toast as any other invalid code.
                    qrJson = JSON.parseObject(result);
                } catch (JSONException e) {
                    ToastUtil.showInfo("无效二维码");
                    return;
                }
                String type = qrJson.getString("type");
                if (TextUtils.isEmpty(type)) {
                    ToastUtil.showInfo("无效二维码");
                    return;
                } else {
                    // Only type "1" is accepted: {"type":"1","code":"AB12"} passes this check,
                    // while {"type":"2"} is rejected.
                    if (!type.equals("1")) {
                        ToastUtil.showInfo("无效二维码");
                        return;
                    }

                }
                // A non-empty code opens registration with it under the extra key code; an empty
                // or missing code only shows a toast.
                String code = qrJson.getString("code");

                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showInfo("邀请码无效");
                } else {
                    ActivityStarter.startActivity(getActivity(), UserRegisterActivity.class, "code", code);
                }


            } else if (bundle.getInt("result_type") == 2) {
                ToastUtil.showError("解析二维码失败");
            }
        }
    }
}
