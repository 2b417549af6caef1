// Stand-in for the ad SDK (not to be had here; an ad service is not rebuilt): checks the config and
// answers on the main thread; loads need the network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    static boolean initialised;
    private static final TTAdManager manager = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        initialised = config.appId != null && !config.appId.isEmpty();
        post(() -> {
            if (initialised) callback.success();
            else callback.fail(4000, "app id is required");
        });
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static boolean isOnline(Context context) {
        NetworkInfo info = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
