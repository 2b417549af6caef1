/*
 * Static logging helpers around android.util.Log. Each call puts the global tag in brackets before
 * the sub-tag and returns without logging once init has set release mode. The tag and flag are
 * shared statics, so init should run first, as MyApplication does: after init("App", false),
 * w("Ad", m) logs under "[App]Ad".
 */
package com.lorranix;

import android.util.Log;

public class LogUtils {
    public static String sTAG = "LogUtil";
    /**
     * Defaults to false, so logging stays on until init turns release mode on.
     */
    public static boolean sIsRelease;

    public static void init(String tag, boolean isRelease){
        sTAG = tag;
        sIsRelease = isRelease;
    }


    public static void d(String subTag, String msg){
        if(sIsRelease){
            return;
        }
        Log.d("[" + sTAG +"]" + subTag, msg);
    }

    public static void v(String subTag, String msg){
        if(sIsRelease){
            return;
        }
        Log.d("[" + sTAG +"]" + subTag, msg);
    }

    public static void i(String subTag, String msg){
        if(sIsRelease){
            return;
        }
        Log.d("[" + sTAG + "]" + subTag, msg);
    }

    public static void w(String subTag, String msg){
        if(sIsRelease) {
            return;
        }
        Log.w("[" + sTAG + "]" + subTag, msg);
    }

    public static void e(String subTag, String msg){
        if(sIsRelease){
            return;
        }

        Log.e("[" + sTAG + "]" + subTag, msg);
    }
}
