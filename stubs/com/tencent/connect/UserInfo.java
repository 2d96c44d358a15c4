/*
 * Stand-in for the QQ Open SDK (com.tencent.tauth / com.tencent.connect), which no registry serves.
 * It never reaches QQ: every request ends in an error to its listener, as when QQ cannot be reached.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Reads the signed-in user's QQ profile.
 */
public class UserInfo {
    private final QQToken mToken;

    public UserInfo(Context context, QQToken token) {
        mToken = token;
    }

    /**
     * Would fetch the profile from QQ; QQ cannot be reached, so the listener gets an error at once.
     */
    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-1, "无法连接QQ", "QQ user info is not available"));
    }
}
