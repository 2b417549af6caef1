// Stand-in for TapTap login (not to be had here; a sign-in service is not rebuilt).
package com.taptap.sdk;

public class AccessToken {
    final String token;

    AccessToken(String token) {
        this.token = token;
    }
}
