/*
 * Runs once per process, in Application.onCreate and so before any activity is created. It sets
 * the logging tag with release mode off and starts the ad SDK with the app id and display options.
 * The SDK init callback only logs its outcome.
 */
package com.lorranix;

import android.app.Application;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Log.w("MainActivity", "onCreate: app init ");
        // Passing false keeps LogUtils output on, so the success and failure lines below are
        // printed.
        LogUtils.init("MyApplication===", false);

        // The SDK starts asynchronously; its result arrives only through the callback below.
        TTAdSdk.init(this,
                new TTAdConfig.Builder()
                        .appId(Parameters.APPID)
                        .useTextureView(true) //使用TextureView控件播放视频
                        .appName("火柴人遗产：战争")
                        .titleBarTheme(1)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .debug(false)
                        .directDownloadNetworkType(4) //允许直接下载的网络状态集合
                        .supportMultiProcess(false) //是否支持多进程，true支持
                        .build(),
                new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {

                        LogUtils.w("MyApplication===", "SDK初始化成功");
                    }

                    @Override
                    public void fail(int code, String msg) {

                        LogUtils.w("MyApplication===", "SDK初始化失败" + msg + "===" + code);
                    }
                });

    }
}
