/*
 * The game's main activity, built on the cocos AppActivity. On create it asks for ad permissions,
 * preloads a reward video, initialises the login helper and starts login. A successful login
 * passes the openid to isAdult, which sets up the anti-addiction kit and reacts to its result
 * codes by logging out and logging in again, forcing an exit, or repeating the check. The back key
 * asks before exiting, and onDestroy clears the ad references and tells the kit the game is left.
 */
package com.lorranix;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tapsdk.antiaddiction.Config;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.tapsdk.bootstrap.account.TDSUser;
import com.taptap.sdk.AccessToken;
import com.taptap.sdk.AccountGlobalError;
import com.taptap.sdk.Profile;
import com.taptap.sdk.TapLoginHelper;

import java.util.Map;

import org.cocos2dx.javascript.AppActivity;

public class MainActivity extends AppActivity {
    private static final String TAG = "MainActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Ads are prepared before login so a reward video can already be loading while the player
        // signs in; the login helper is initialised before login starts.
        initSDK();
        taptapSDKInit();
        taptapLogin();

    }

    private void initSDK() {

        // Asks the ad SDK for any runtime permissions it needs, then preloads the reward video so
        // that showRewardVideo has an ad ready.
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
        AdManager.getInstance().loadRewardVideo(this);

    }




//-----------------------taptap sdk init-------------------------
    private void taptapSDKInit() {
        // 参数：Context, ClientId
        TapLoginHelper.init(this, "YOUR_TAPTAP_CLIENT_ID");
    }

    /**
     * Registers the shared loginResultCallback and opens the login screen; a 1001 code from the
     * anti-addiction kit leads here again.
     */
    private void taptapLogin() {
        // 回调注册
        TapLoginHelper.registerLoginCallback(loginResultCallback);
        TapLoginHelper.startTapLogin(MainActivity.this, "public_profile");

    }


    /**
     * Initialises the anti-addiction kit with a callback for its result codes, then starts the
     * check for this openid; a null openid skips startup.
     */
    private void isAdult(String openid) {
        Config config = new Config.Builder().withClientId("YOUR_TAPTAP_CLIENT_ID")
                .enableTapLogin(false)
                .showSwitchAccount(false).build();
        AntiAddictionUIKit.init(this, config, new AntiAddictionUICallback() {
            @Override
            public void onCallback(int code, Map<String, Object> param) {
                // Each code is handled by its action: 1001 logs out and restarts login, 500 only
                // logs, 1030 forces an exit through a dialog that cannot be cancelled, 9002 reruns
                // this method after a dialog, and any other code is ignored.
                switch (code) {
                    case 1001:
                        TDSUser.logOut();
                        taptapLogin();
                        break;
                    case 500:
                        Log.w(TAG, "onCallback: 成年======");
                        break;
                    case 1030:
                        // 未成年下线提醒
                        Log.w(TAG, "onCallback: 未成年 结束游戏");
                        new AlertDialog.Builder(MainActivity.this)
                                .setTitle("提示")
                                .setMessage("未成年人仅可在周五、周六、周日和法定节假日的每日20时至21时进行游玩！")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // finish closes the activity, then System.exit ends the
                                        // whole process so the game stops.
                                        finish();
                                        System.exit(0);
                                    }
                                }).setCancelable(false)
                                .create().show();

                        break;
                    case 9002:
                        // 需完成实名认证，确认后重新检查
                        new AlertDialog.Builder(MainActivity.this)
                                .setTitle("提示")
                                .setMessage("您需要完成实名认证才能继续游戏")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Reruns both the init and the startup with the same
                                        // openid, so the check repeats once the player confirms.
                                        isAdult(openid);
                                    }
                                }).setCancelable(false)
                                .create().show();
                        break;
                    default:
                        break;
                }
            }
        });

        // A null openid would skip startup, which is why the openid from the current profile is
        // passed in.
        if (openid != null) {
            AntiAddictionUIKit.startup(this, openid);
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so only the dialog's exit button ends the process;
        // the cancel button just dismisses the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(this)
                    .setMessage("确定退出游戏吗？")
                    .setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            System.exit(0);
                        }
                    }).setNegativeButton("取消", null).create().show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ad references held by the AdManager singleton, whose static instance lasts
        // beyond this activity, then tells the anti-addiction kit the game is left.
        AdManager.getInstance().destory();
        AntiAddictionUIKit.leaveGame();
    }

    /**
     * Shared by taptapLogin and the retry after a cancel; on success it hands the openid to
     * isAdult and then calls enterGame straight away, without waiting for the kit's callback.
     */
    TapLoginHelper.TapLoginResultCallback loginResultCallback = new TapLoginHelper.TapLoginResultCallback() {
        @Override
        public void onLoginSuccess(AccessToken token) {
            Log.w(TAG, "onLoginSuccess: taptap login Success========");
            // 登陆成功，获取当前登录的用户信息
            Profile currentProfile = TapLoginHelper.getCurrentProfile();
            // The openid from the current profile drives the anti-addiction check.
            isAdult(currentProfile.getOpenid());
            AntiAddictionUIKit.enterGame();
            Log.w(TAG, "onLoginSuccess: user openid is" + currentProfile.getOpenid());
        }

        @Override
        public void onLoginCancel() {
            // The dialog below cannot be cancelled, and its only button starts login again with
            // the same scope, so a cancel loops back to the login screen.
            Log.w(TAG, "onLoginCancel: taptap login Fail use LoginCancel =====");
            // 登陆被取消，提示后重新登录
            new AlertDialog.Builder(MainActivity.this)
                    .setTitle("提示：")
                    .setMessage("您需要登录账号才能继续游戏！")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            TapLoginHelper.startTapLogin(MainActivity.this, "public_profile");

                        }
                    }).setCancelable(false)
                    .create().show();
        }

        @Override
        public void onLoginError(AccountGlobalError error) {

            // A login error only logs and shows a toast; unlike the cancel path, it does not start
            // login again.
            Log.w(TAG, "onLoginError: taptap login Fail ===" + error.getMessage() + "=== code ===" + error.getCode());
            Toast.makeText(MainActivity.this, "登录失败,请重试", Toast.LENGTH_SHORT).show();
        }
    };




}
