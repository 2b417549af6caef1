// Stand-in for TapTap login (not to be had here; a sign-in service is not rebuilt).
package com.taptap.sdk;

public class Profile {
    private final String openid;

    Profile(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid;
    }
}
