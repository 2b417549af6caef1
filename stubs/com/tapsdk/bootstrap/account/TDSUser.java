// Stand-in for the TDS user (not to be had here): logging out clears the TapTap profile.
package com.tapsdk.bootstrap.account;

import com.taptap.sdk.TapLoginHelper;

public class TDSUser {
    public static void logOut() {
        TapLoginHelper.logout();
    }
}
