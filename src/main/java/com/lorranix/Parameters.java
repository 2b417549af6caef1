/*
 * Keeps string identifiers in one place: AdManager reads the video, interstitial and banner code
 * ids, and MyApplication reads the app id.
 */
package com.lorranix;

public class Parameters {


    public static final String VIEDEO = "YOUR_VIDEO_CODE_ID";
    public static final String INTER = "YOUR_INTERACTION_CODE_ID";
    public static final String BANNER = "YOUR_BANNER_CODE_ID";
    public static final String SPLASH = "YOUR_SPLASH_CODE_ID";
    public static final String APPID = "YOUR_PANGLE_APP_ID";
    public static final String YMKEY = "YOUR_UMENG_APP_KEY";


}
