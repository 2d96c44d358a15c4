package com.lanrerix.readapp.loginmodule.mode;

/**
 * QQ profile of the user, from the QQ SDK.
 */
public class TencentUserInfo {
    private String nickname;
    private String figureurl_qq_1;
    /**
     * "男" or "女".
     */
    private String gender;

    public String getNickname() {
        return nickname;
    }

    public String getFigureurl_qq_1() {
        return figureurl_qq_1;
    }

    public String getGender() {
        return gender;
    }
}
