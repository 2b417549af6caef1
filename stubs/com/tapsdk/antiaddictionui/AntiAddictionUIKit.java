// Stand-in for the anti-addiction kit (not to be had here; a sign-in service is not rebuilt): a dialog stands
// for its real-name window, and the age in the recorded ID number decides: 500 adult, 1030 minor,
// 9002 real name missing, 1001 switch account.
package com.tapsdk.antiaddictionui;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.widget.EditText;

import com.tapsdk.antiaddiction.Config;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

public class AntiAddictionUIKit {
    private static final String TAG = "AntiAddictionUIKit";
    private static final Map<String, LocalDate> birthDates = new HashMap<>();
    private static Config config;
    private static AntiAddictionUICallback callback;

    public static void init(Activity activity, Config config, AntiAddictionUICallback callback) {
        AntiAddictionUIKit.config = config;
        AntiAddictionUIKit.callback = callback;
    }

    /**
     * This stub decides from the typed ID's check digit and birth date, kept per openid in memory,
     * whereas the real kit verifies identity through its server.
     */
    public static void startup(Activity activity, String openid) {
        if (birthDates.containsKey(openid)) {
            check(birthDates.get(openid));
            return;
        }
        EditText number = new EditText(activity);
        number.setHint("18位身份证号码");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("实名认证")
                .setView(number)
                .setCancelable(false)
                .setPositiveButton("提交", (dialog, which) -> {
                    LocalDate birth = birthDate(number.getText().toString().trim());
                    if (birth == null) {
                        answer(9002);
                        return;
                    }
                    birthDates.put(openid, birth);
                    check(birth);
                })
                .setNegativeButton("取消", (dialog, which) -> answer(9002));
        if (config.switchAccount) {
            builder.setNeutralButton("切换账号", (dialog, which) -> answer(1001));
        }
        builder.show();
    }

    /** The birth date in a valid 18-digit ID number (its last character a MOD 11-2 check), or null. */
    private static LocalDate birthDate(String id) {
        if (!id.matches("\\d{17}[0-9Xx]")) return null;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        if ("10X98765432".charAt(sum % 11) != Character.toUpperCase(id.charAt(17))) return null;
        try {
            LocalDate birth = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            return birth.isAfter(LocalDate.now()) ? null : birth;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void check(LocalDate birth) {
        // Here every minor gets 1030 at any hour; the real kit also checks the allowed play time.
        answer(Period.between(birth, LocalDate.now()).getYears() >= 18 ? 500 : 1030);
    }

    private static void answer(int code) {
        callback.onCallback(code, new HashMap<>());
    }

    public static void enterGame() {
        // Only logs; the real kit starts timing play here.
        Log.i(TAG, "enterGame: play session starts");
    }

    public static void leaveGame() {
        Log.i(TAG, "leaveGame: play session ends");
    }
}
