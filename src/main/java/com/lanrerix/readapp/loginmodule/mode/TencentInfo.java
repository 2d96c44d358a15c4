package com.lanrerix.readapp.loginmodule.mode;

/**
 * Login result of the QQ SDK.
 */
public class TencentInfo {
    private String openid;
    private String access_token;
    /**
     * Lifetime of the token in seconds.
     */
    private long expires_in;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }
}
