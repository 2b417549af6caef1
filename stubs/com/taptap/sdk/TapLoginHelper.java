// Stand-in for TapTap login (not to be had here; a sign-in service is not rebuilt): a dialog stands for the
// TapTap app's authorisation, and each account gets its own openid.
package com.taptap.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Sign-in is a dialog asking for an account name; the openid is a name-based UUID of clientId and
 * the trimmed name, so the same pair always gives the same openid, while every token is random.
 */
public class TapLoginHelper {
    private static String clientId;
    private static TapLoginResultCallback callback;
    private static Profile currentProfile;

    public interface TapLoginResultCallback {
        void onLoginSuccess(AccessToken token);

        void onLoginCancel();

        void onLoginError(AccountGlobalError error);
    }

    public static void init(Context context, String clientId) {
        TapLoginHelper.clientId = clientId;
    }

    public static void registerLoginCallback(TapLoginResultCallback callback) {
        TapLoginHelper.callback = callback;
    }

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    public static void logout() {
        currentProfile = null;
    }

    public static void startTapLogin(Activity activity, String... permissions) {
        if (clientId == null) {
            callback.onLoginError(new AccountGlobalError(1, "TapLoginHelper is not initialised"));
            return;
        }
        EditText account = new EditText(activity);
        account.setHint("TapTap 账号");
        new AlertDialog.Builder(activity)
                .setTitle("TapTap 授权登录")
                .setView(account)
                .setCancelable(false)
                .setPositiveButton("授权", (dialog, which) -> {
                    String name = account.getText().toString().trim();
                    if (name.isEmpty()) {
                        callback.onLoginError(new AccountGlobalError(2, "account is empty"));
                        return;
                    }
                    String openid = UUID.nameUUIDFromBytes((clientId + "/" + name).getBytes(StandardCharsets.UTF_8)).toString();
                    currentProfile = new Profile(openid);
                    callback.onLoginSuccess(new AccessToken(UUID.randomUUID().toString()));
                })
                .setNegativeButton("取消", (dialog, which) -> callback.onLoginCancel())
                .show();
    }
}
