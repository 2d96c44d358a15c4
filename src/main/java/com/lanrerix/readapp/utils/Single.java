package com.lanrerix.readapp.utils;

import com.lanrerix.readapp.loginmodule.mode.UserLoginInfo;

/**
 * Holds the signed-in user in memory. Null means nothing is cached yet, and callers then fall
 * back to the stored "userInfo" preference. Callers change the returned bean in place.
 */
public class Single {

    private volatile UserLoginInfo.UserInfoBean userInfoBean;

    private Single() {
    }

    private static class Holder {
        private static final Single INSTANCE = new Single();
    }

    public static Single getInstance() {
        return Holder.INSTANCE;
    }

    public UserLoginInfo.UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserLoginInfo.UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }
}
