/*
 * Drives AdManager's reward video, banner and interstitial against the ad stubs under Robolectric,
 * using Run to start MainActivity, press dialog buttons, drain the main looper and switch the
 * network. All tests share the AdManager singleton, so a test that needs an empty reward slot sets
 * rewardVideoAd to null itself. Rewards are counted from log entries tagged
 * Cocos2dxJavascriptJavaBridge, and each network(false) is matched by a later network(true), so
 * the next test starts online.
 */
package com.lorranix;

import static com.lorranix.Run.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.javascript.SDKWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final AdManager ads = AdManager.getInstance();

    @Test
    public void rewardedVideoRewardsTheGameAndLoadsAnother() {
        MainActivity activity = start();
        // Keeps the ad loaded at start, so the later assertNotSame shows a fresh ad replaced it
        // after the reward.
        TTRewardVideoAd first = ads.rewardVideoAd;
        ads.showRewardVideo(activity);
        // The reward video stub builds this message from the slot's reward name and amount, so
        // this checks the slot AdManager requested.
        assertEquals("奖励: 金币 x3", message());
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, logged("Cocos2dxJavascriptJavaBridge", "evalString: callJsSuccess()"));
        assertNotNull(ads.rewardVideoAd);
        assertNotSame(first, ads.rewardVideoAd);

        ads.showRewardVideo(activity);
        // Going offline after the video is already showing makes the stub's reward check fail on
        // the positive click, so the count stays at one, from the first reward.
        network(false);
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, logged("Cocos2dxJavascriptJavaBridge", "evalString: callJsSuccess()"));
        network(true);
    }

    @Test
    public void rewardedVideoWithoutAdSkipOrVideoError() {
        ads.rewardVideoAd = null;
        network(false);
        MainActivity activity = start();
        ads.showRewardVideo(activity);
        assertEquals("广告正在加载，请稍后重试", ShadowToast.getTextOfLatestToast());
        network(true);
        // The stub checks the network when a posted load runs, not when the load is requested, so
        // a load queued while offline can still succeed at this idle().
        idle();
        assertNotNull(ads.rewardVideoAd);

        TTRewardVideoAd skipped = ads.rewardVideoAd;
        ads.showRewardVideo(activity);
        // A skip must still replace the ad, but it must give no reward.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertNotNull(ads.rewardVideoAd);
        assertNotSame(skipped, ads.rewardVideoAd);
        assertEquals(0, logged("Cocos2dxJavascriptJavaBridge", "evalString: callJsSuccess()"));

        network(false);
        // Offline, the stub answers the show with a video error, and the test expects AdManager to
        // drop the ad instead of keeping it.
        ads.showRewardVideo(activity);
        assertNull(ads.rewardVideoAd);
        network(true);
        ShadowToast.reset();
        ads.showRewardVideo(activity);
        assertEquals("广告正在加载，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerShowsOnceAtTheBottomAndComesOff() {
        MainActivity activity = start();
        ViewGroup gameView = SDKWrapper.getInstance().getGameView();
        ads.showBanner(activity);
        ads.showBanner(activity);
        idle();
        // Two calls before idle() must still add only one banner, so the count is two: the game
        // view's own child plus the banner.
        assertEquals(2, gameView.getChildCount());
        ViewGroup banner = (ViewGroup) gameView.getChildAt(1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // Child 1 of the stub's banner is its close word, which calls the dislike callback, and
        // the banner must then leave the game view.
        banner.getChildAt(1).performClick();
        assertEquals(1, gameView.getChildCount());

        ads.showBanner(activity);
        idle();
        assertEquals(2, gameView.getChildCount());
        ads.removeBanner();
        assertEquals(1, gameView.getChildCount());
    }

    @Test
    public void bannerLoadErrorReleasesTheGuard() {
        MainActivity activity = start();
        network(false);
        ads.showBanner(activity);
        idle();
        network(true);
        // The offline load has failed at idle(), so this call succeeds only if the failure
        // released the one-banner guard.
        ads.showBanner(activity);
        idle();
        assertEquals(2, SDKWrapper.getInstance().getGameView().getChildCount());
        ads.removeBanner();
    }

    @Test
    public void interstitialShowsOverTheActivity() {
        MainActivity activity = start();
        ads.showInteractionAd(activity);
        idle();
        AlertDialog shown = dialog();
        assertTrue(shown.isShowing());
        // The stub shows the interstitial as a dialog that holds the rendered view.
        assertNotNull(shadowOf(shown).getView());
        shown.dismiss();
        idle();
        assertFalse(shown.isShowing());
    }
}
