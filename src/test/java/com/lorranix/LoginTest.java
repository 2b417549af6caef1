/*
 * Walks the TapTap login and real-name dialogs through to the anti-addiction answer that
 * MainActivity logs. Accounts are typed into the login dialog. The anti-addiction stub reads the
 * 18-digit ID typed into its real-name dialog, answers adult or minor from the birth date, and
 * keeps that date per openid.
 */
package com.lorranix;

import static com.lorranix.Run.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;

import com.taptap.sdk.TapLoginHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Both IDs pass the stub's check-digit test. For the adult ID the weighted sum is 126, 126 mod
     * 11 is 5, and position 5 of the check table is 7, its last digit. The first ID's birth date
     * makes an adult and the second a child.
     */
    private static final String ADULT_ID = "110101199001011237";
    private static final String MINOR_ID = "110101201506011232";

    private static void login(String account) {
        type(account);
        click(AlertDialog.BUTTON_POSITIVE);
    }

    private static void realName(String id) {
        assertEquals("实名认证", title());
        type(id);
        click(AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void loginPassesTheOpenidToAnAdultCheckThenEntersTheGame() {
        start();
        login("adult");
        realName(ADULT_ID);
        String openid = TapLoginHelper.getCurrentProfile().getOpenid();
        // The openid comes from the login stub's current profile, so this checks that MainActivity
        // logged that same one.
        assertEquals(1, logged("MainActivity", "onLoginSuccess: user openid is" + openid));
        assertEquals(1, logged("MainActivity", "onCallback: 成年======"));
        assertEquals(1, logged("AntiAddictionUIKit", "enterGame: play session starts"));
    }

    @Test
    public void minorOutsidePlayTimeIsTold() {
        start();
        login("minor");
        realName(MINOR_ID);
        assertTrue(dialog().isShowing());
        assertEquals("未成年人仅可在周五、周六、周日和法定节假日的每日20时至21时进行游玩！", message());
    }

    @Test
    public void missingRealNameChecksAgainAndARecordedPlayerSkipsTheDialog() {
        start();
        login("unnamed");
        // Cancelling real name answers 9002, which the test expects MainActivity to turn into a
        // prompt whose confirm opens real name again.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("您需要完成实名认证才能继续游戏", message());
        click(AlertDialog.BUTTON_POSITIVE);
        realName(ADULT_ID);
        assertEquals(1, logged("MainActivity", "onCallback: 成年======"));

        // A second start with the same account should reuse the birth date stored for its openid,
        // so no real-name dialog opens and the adult answer arrives at once.
        start();
        login("unnamed");
        assertEquals("TapTap 授权登录", title());
        assertEquals(2, logged("MainActivity", "onCallback: 成年======"));
    }

    @Test
    public void cancelledLoginAsksAndStartsAgain() {
        start();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("您需要登录账号才能继续游戏！", message());
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("TapTap 授权登录", title());
        login("again");
        assertEquals("实名认证", title());
    }

    @Test
    public void loginErrorShowsAToast() {
        start();
        // An empty account is the case expected to fail login.
        login("");
        assertEquals("登录失败,请重试", ShadowToast.getTextOfLatestToast());
    }
}
