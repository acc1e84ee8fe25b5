// Stand-in for the ad SDK's TTAdNative (com.bytedance.sdk.openadsdk); not the real library.
package com.bytedance.sdk.openadsdk;

public class TTAdNative {

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    /** Every load succeeds at once with a stand-in reward video. */
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        listener.onRewardVideoAdLoad(new TTRewardVideoAd());
        listener.onRewardVideoCached();
    }
}
