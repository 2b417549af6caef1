// Stand-in for the anti-addiction kit (not to be had here; a sign-in service is not rebuilt).
package com.tapsdk.antiaddictionui;

import java.util.Map;

public interface AntiAddictionUICallback {
    void onCallback(int code, Map<String, Object> param);
}
