/*
 * Wraps the ad SDK for the game through one eagerly created instance, covering reward videos, a
 * single bottom banner and interstitials. Each ad type builds an AdSlot, creates a loader from
 * TTAdSdk for the given activity and loads asynchronously. Listeners then record state or show the
 * ad. A reward video is preloaded, shown only when rewardVideoAd and rewardLoad are both set, and
 * reloaded after a close or a skip. The banner is guarded by the static isBannerShow flag, is
 * added to the game view when it renders, and is taken off by removeBanner or a dislike; destory
 * clears the held references.
 */
package com.lorranix;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

import org.cocos2dx.javascript.SDKWrapper;

public class AdManager {
    /**
     * Created when the class loads; the private constructor leaves getInstance as the only way in,
     * so every caller shares the ad state below.
     */
    private static AdManager adManager = new AdManager();

    private static final String TAG = "AdManager";
    private TTAdNative ttAdNative;
    /**
     * Loader used by both the reward video and banner loads; each load replaces it, and
     * removeBanner and destory clear it.
     */
    public TTAdNative mTTAdNative;

    private boolean mIsLoaded = false;

    private TTFullScreenVideoAd mTtVideoAd;

    /**
     * Last loaded reward video, set by the load callback and cleared on close, skip, video error
     * and destory.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Set once the reward video has loaded or cached, and cleared on load or playback error;
     * showRewardVideo needs both this and a non-null rewardVideoAd.
     */
    private boolean rewardLoad;

    public TTNativeExpressAd mTTAd;

    /**
     * Static guard, true from the moment a banner load starts until it fails, fails to render or
     * is removed; while true, showBanner returns at once.
     */
    private static boolean isBannerShow = false;
    /**
     * Banner view last added to the game view; removeBanner detaches it.
     */
    private View banner;

    private static boolean isVideoSccuess = false;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return adManager;
    }

    //    ad 激励视频------------------------------------------------------
    // ad激励加载
    public void loadRewardVideo(final Activity activity) {
        // A fresh loader is made on each call, tied to the passed activity, and it replaces any
        // loader that showBanner created.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Parameters.VIEDEO)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setExpressViewAcceptedSize(500,500)
                .setUserID("tag123")
                .setMediaExtra("media_extra")
                .setOrientation(2)
                .build();
        // The load is asynchronous, so this method returns first and rewardVideoAd and rewardLoad
        // are set later by the callbacks below.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.w(TAG, "视频广告出现错误--------->" + message + "------->"+ code);
                // A failed load leaves the flag false, so the next showRewardVideo shows the toast
                // and loads again.
                rewardLoad = false;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // The ad is kept as soon as it loads and marked ready; the cached callbacks set
                // the flag again without touching the ad.
                rewardVideoAd = ttRewardVideoAd;
                rewardLoad = true;
            }

            @Override
            public void onRewardVideoCached() {

                rewardLoad = true;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

                rewardLoad = true;
            }
        });
    }

    /**
     * Shows the preloaded reward video if it is ready; otherwise it tells the player to wait and
     * starts a new load, so a later tap can succeed once that load arrives.
     */
    public void showRewardVideo(final Activity activity) {
        if (rewardVideoAd != null && rewardLoad) {
            // The listener is set just before each show and captures the activity, which the close
            // and skip handlers reuse to preload the next video.
            rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    LogUtils.w(TAG, "视频广告展示");
                }

                @Override
                public void onAdVideoBarClick() {

                }

                @Override
                public void onAdClose() {
                    // Clearing the ad before reloading makes a show that comes before the new load
                    // arrives take the toast path instead of replaying this ad.
                    rewardVideoAd = null;
                    loadRewardVideo(activity);
                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onVideoError() {
                    // After a playback error the ad and flag are both cleared, so the next
                    // showRewardVideo shows the toast and reloads.
                    rewardLoad = false;
                    rewardVideoAd = null     ;
                }

                @Override
                public void onRewardVerify(boolean verified, int amount, String name, int errorCode, String errorMessage) {
                    // This is the only place the reward result is reported to the game script, and
                    // only a verified reward is.
                    if (verified) {
                        SDKWrapper.getInstance().callJsSuccess();
                    }

                }

                @Override
                public void onSkippedVideo() {
                    LogUtils.w(TAG, "视频广告跳过");
                    // A skip is handled like a close: the ad is dropped and the next one starts
                    // loading.
                    rewardVideoAd = null;
                    loadRewardVideo(activity);
                }
            });


            rewardVideoAd.showRewardVideoAd(activity);
        }
        else {
            Toast.makeText(activity, "广告正在加载，请稍后重试", Toast.LENGTH_SHORT).show();
            loadRewardVideo(activity);
        }
    }
    //ad banner------------------------------------------------------

    public void showBanner(final Activity activity) {
        // The flag is set before the asynchronous load, so repeated calls return here until that
        // load fails, its render fails or removeBanner runs.
        if (isBannerShow) {
            return;
        }
        isBannerShow = true;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Parameters.BANNER)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(280,60) //期望模板广告view的size
                .setImageAcceptedSize(640,320)
                .build();
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.w(TAG, "banner广告出现错误---->" + message + "----->" + code);
                isBannerShow = false;
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result counts as a failure and frees the guard for a later showBanner.
                if (list == null || list.size()==0) {
                    LogUtils.w(TAG, "onNativeExpressAdLoad: null or 0");
                    isBannerShow = false;
                    return;
                }
                // Only the first ad is used, which matches the slot's ad count of 1; listeners are
                // bound before render so the render result reaches them.
                TTNativeExpressAd ad = list.get(0);
                bindAdListener(activity, ad);
                ad.render();
            }
        });
    }

    /**
     * Attaches render handling that places the banner, then dislike handling that removes it.
     */
    private void bindAdListener(final Activity activity, final TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                LogUtils.e(TAG, "render fail:" + code + message);
                // A failed render frees the guard so that showBanner can try again.
                isBannerShow = false;
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtils.e(TAG, "render suc:");
                // removeBanner during the load cleared the guard: the banner is not shown.
                if (!isBannerShow) {
                    return;
                }
                // Removing the view first keeps addView from failing if this view is already a
                // child of the game view.
                SDKWrapper.getInstance().getGameView().removeView(view);
                banner = view;
                FrameLayout.LayoutParams params =  new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
                // BOTTOM combined with CENTER places the wrap-content banner at the bottom middle
                // of the game view.
                params.gravity = Gravity.BOTTOM|Gravity.CENTER;
                SDKWrapper.getInstance().getGameView().addView(banner, params);
                isBannerShow = true;
            }
        });
        bindDislike(activity, ad);
    }

    /**
     * When the user picks a dislike reason, the banner is removed and this ad destroyed; cancel
     * and show do nothing.
     */
    private void bindDislike(final Activity activity, final TTNativeExpressAd ad) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                removeBanner();
                ad.destroy();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
    }

    /**
     * isBannerShow is reset even while a banner is still loading, so that banner is not added.
     */
    public void removeBanner() {
        LogUtils.w(TAG, "移除banner广告 " );
        if (banner != null) {
            SDKWrapper.getInstance().getGameView().removeView(banner);
        }
        // Reset even when no banner view exists, so that a later showBanner can load again.
        isBannerShow = false;
        // Dropping the shared loader does not block reward videos, because loadRewardVideo creates
        // a new one on every call.
        if (mTTAdNative != null) {
            mTTAdNative = null;
        }
    }
    //ad插屏------------------------------------------------------
    public void showInteractionAd(final Activity activity) {
        // Loads one interstitial and shows it as soon as it renders; no reference is kept here, so
        // the ad's own listener ends its life.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Parameters.INTER)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(480,320) //期望模板广告view的size
                .build();
        // The interstitial loads through its own local, unaffected by removeBanner or destory
        // clearing mTTAdNative.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);

        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.w(TAG, "onError: initInteractionAd" + code + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result is dropped without a retry.
                if (list == null || list.size()==0) {
                    return;
                }

                TTNativeExpressAd ad = list.get(0);
                bindInteractionAdListener(activity, ad);
                ad.render();


            }
        });


    }
    /**
     * Shows the interstitial when its render succeeds and destroys it on dismiss; a render failure
     * only logs.
     */
    private void bindInteractionAdListener(final Activity activity, final TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                ad.destroy();
            }

            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                LogUtils.e(TAG, "render fail:");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtils.e(TAG, "render suc:");

                ad.showInteractionExpressAd(activity);
            }
        });
    }

    /**
     * Nulls the loader and the two video references; banner state is left to removeBanner.
     */
    public void destory(){
        if (mTTAdNative != null) {
            mTTAdNative = null;
        }
        if (mTtVideoAd != null) {
            mTtVideoAd = null;
        }
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }

    }

}
