/*
 * Stand-in for the QQ Open SDK (com.tencent.tauth / com.tencent.connect), which no registry serves.
 * It never reaches QQ: every request ends in an error to its listener, as when QQ cannot be reached.
 */
package com.tencent.connect.auth;

/**
 * The app id and, after sign-in, the user's open id and access token.
 */
public class QQToken {
    private final String mAppId;
    private String mOpenId;
    private String mAccessToken;
    private String mExpiresIn;

    public QQToken(String appId) {
        mAppId = appId;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
        mExpiresIn = expiresIn;
    }
}
