// Stand-in for TapTap login (not to be had here; a sign-in service is not rebuilt).
package com.taptap.sdk;

public class AccountGlobalError {
    private final int code;
    private final String message;

    AccountGlobalError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
