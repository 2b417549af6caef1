/*
 * Checks the app's own behaviour: MyApplication starts the ad SDK; MainActivity joins the engine's
 * game view, loads ads, asks for a permission and opens TapTap login; the back key raises an exit
 * dialog; destroy clears ads and ends the play session; LogUtils tags lines and goes quiet in
 * release mode. Assertions read Robolectric's log, permission and dialog shadows through Run.
 */
package com.lorranix;

import static com.lorranix.Run.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.cocos2dx.javascript.SDKWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void appStartInitialisesTheAdSdk() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // The SDK stub answers init through the main looper, so the success line is only logged
        // after idle().
        idle();
        assertEquals(1, logged("[MyApplication===]MyApplication===", "SDK初始化成功"));
    }

    @Test
    public void gameScreenJoinsTheGameViewAndStartsAdsAndLogin() {
        AdManager.getInstance().rewardVideoAd = null;
        MainActivity activity = start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // SDKWrapper must hold the content view's first child, the same view banners are later
        // added to.
        assertSame(content.getChildAt(0), SDKWrapper.getInstance().getGameView());
        // The ad manager stub asks for phone state only when that permission is not granted and
        // the context is an activity.
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNotNull(AdManager.getInstance().rewardVideoAd);
        assertTrue(dialog().isShowing());
        assertEquals("TapTap 授权登录", title());
    }

    @Test
    public void backKeyAsksAndCancelCloses() {
        MainActivity activity = start();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("确定退出游戏吗？", message());
        assertEquals("退出游戏", dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText());
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void leavingDropsAdsAndLeavesTheGame() {
        start();
        assertNotNull(AdManager.getInstance().rewardVideoAd);
        // Destroying the activity must clear the shared AdManager's ad fields and end the
        // anti-addiction session.
        controller.destroy();
        assertNull(AdManager.getInstance().rewardVideoAd);
        assertNull(AdManager.getInstance().mTTAdNative);
        assertEquals(1, logged("AntiAddictionUIKit", "leaveGame: play session ends"));
    }

    @Test
    public void logUtilsTagsAndReleaseSilences() {
        // With the release flag false, an error line is logged under "[X]" joined to the sub-tag.
        // After init with true, none of the five levels logs, so the count stays one.
        LogUtils.init("X", false);
        LogUtils.e("Sub", "shown");
        assertEquals(1, logged("[X]Sub", "shown"));
        LogUtils.init("X", true);
        LogUtils.d("Sub", "hidden");
        LogUtils.v("Sub", "hidden");
        LogUtils.i("Sub", "hidden");
        LogUtils.w("Sub", "hidden");
        LogUtils.e("Sub", "hidden");
        assertEquals(1, ShadowLog.getLogsForTag("[X]Sub").size());
    }
}
