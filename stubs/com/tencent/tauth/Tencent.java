/*
 * Stand-in for the QQ Open SDK (com.tencent.tauth / com.tencent.connect), which no registry serves.
 * It never reaches QQ: every request ends in an error to its listener, as when QQ cannot be reached.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

/**
 * The QQ sign-in client of one app id.
 */
public class Tencent {
    private final QQToken mQQToken;

    private Tencent(String appId) {
        mQQToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * Would open QQ to sign in; QQ cannot be reached, so the listener gets an error at once.
     * Returns the error code.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(-1, "无法连接QQ", "QQ sign-in is not available"));
        return -1;
    }

    /**
     * Hands the result of QQ's sign-in screen to the listener. That screen is never opened, so
     * there is no result to hand over.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void setOpenId(String openId) {
        mQQToken.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mQQToken.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return mQQToken;
    }
}
