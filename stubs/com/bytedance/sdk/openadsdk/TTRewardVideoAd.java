// Stand-in for the ad SDK (not to be had here; an ad service is not rebuilt): the video plays as a
// dialog naming the reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;

public class TTRewardVideoAd {
    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verified, int amount, String name, int errorCode, String errorMessage);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (!TTAdSdk.isOnline(activity)) {
            listener.onVideoError();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("激励视频")
                .setMessage("奖励: " + slot.rewardName + " x" + slot.rewardAmount)
                .setCancelable(false)
                .setPositiveButton("看完并关闭", (dialog, which) -> {
                    listener.onVideoComplete();
                    // The reward is verified with the ad server, so it fails offline.
                    boolean verified = TTAdSdk.isOnline(activity);
                    listener.onRewardVerify(verified, slot.rewardAmount, slot.rewardName, verified ? 0 : -1, verified ? "" : "no network");
                    listener.onAdClose();
                })
                .setNegativeButton("跳过", (dialog, which) -> listener.onSkippedVideo())
                .show();
        listener.onAdShow();
    }
}
