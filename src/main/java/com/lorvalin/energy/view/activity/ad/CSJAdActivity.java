/*
 * Loads a rewarded video ad when the activity is created, shows it as soon as it has loaded, and
 * reports how it ended back to the caller. onCreate gets the shared ad manager from AdSdkHelper,
 * builds an ad slot and starts an asynchronous load. The load callback stores and shows the ad,
 * then attaches the interaction and download listeners. Only closing or skipping the ad ends the
 * activity, through finishWithResult; every other callback just logs or shows a toast.
 */
package com.lorvalin.energy.view.activity.ad;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lorvalin.energy.R;
import com.lorvalin.energy.util.LogUtil;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.config.AdSdkHelper;

public class CSJAdActivity extends AppCompatActivity {



    /**
     * Created from the application context in onCreate and used once for the load request.
     */
    TTAdNative adNative;
    /**
     * Set only when the load succeeds; it stays null after a load error.
     */
    private TTRewardVideoAd rewardVideoAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test);

        TTAdManager ttAdManager = AdSdkHelper.getAdManager();
        // The permission request is made with this activity as host, before the ad load starts.
        AdSdkHelper.getAdManager().requestPermissionIfNecessary(this);
        adNative = ttAdManager.createAdNative(getApplicationContext());
        // The slot asks for a vertical reward video with an accepted express view size of 500 by
        // 500.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID") //广告位id
                .setExpressViewAcceptedSize(500, 500)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener(){
            //请求广告失败
            @Override
            public void onError(int code, String message) {
                // A load error is only logged: no result is set and the activity stays open on its
                // own layout.
                LogUtil.log("广告", code+"----"+message);
            }
            //视频  素材加载成功回调
            @Override
            public void onRewardVideoCached() {
                LogUtil.log("广告", "广告视频本地加载完成的回调，可以在这个回调后直接播放本地视频");
            }
            // 请求广告成功
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtil.log("广告", "广告加载完成的回调");
                rewardVideoAd = ad;
                // The ad is shown as soon as it loads, without waiting for onRewardVideoCached.
                rewardVideoAd.showRewardVideoAd(CSJAdActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                // This listener decides the result: close gives complete=true and skip gives
                // complete=false. onRewardVerify only logs, so the verification outcome does not
                // change what the caller receives.
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        LogUtil.log("广告", "视频播放完成回调");
                    }
                    //视频播放错误回调
                    @Override
                    public void onVideoError() {
                        LogUtil.log("广告", "播放视频错误");
                    }
                    //视频显示回调（广告展示）
                    @Override
                    public void onAdShow() {
                        LogUtil.log("广告", "展示");
                    }
                    //视频广告关闭回调
                    @Override
                    public void onAdClose() {
                        LogUtil.log("广告", "广告关闭回调");
                        finishWithResult(true);
                    }
                    //视频下载bar点击回调
                    @Override
                    public void onAdVideoBarClick() {
                        LogUtil.log("广告", "广告下载bar点击回调");
                    }
                    //跳过
                    @Override
                    public void onSkippedVideo() {
                        LogUtil.log("广告", "跳过");
                        finishWithResult(false);
                    }
                    //奖励验证回调
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        LogUtil.log("广告", "奖励验证回调");
                    }
                });
                // Download progress is reported to the user as toasts only; the byte counts and
                // names are not used.
                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        ToastUtil.showInfo("下载中，点击下载区域暂停");
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        ToastUtil.showInfo("下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        ToastUtil.showInfo("下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        ToastUtil.showInfo("下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        ToastUtil.showInfo("安装完成，点击下载区域打开");
                    }
                });
            }
        });
    }

    /**
     * The caller gets result code 88 with a boolean "complete" extra, so it must check for 88
     * rather than RESULT_OK. For example, a user who watches to the end and closes the ad produces
     * code 88 with complete=true.
     */
    public void finishWithResult(boolean isComplete) {
        Intent intent = new Intent();
        intent.putExtra("complete", isComplete);
        setResult(88, intent);
        finish();
    }
}
