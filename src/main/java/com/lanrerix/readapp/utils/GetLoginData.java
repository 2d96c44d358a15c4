/*
 * Reads the logged-in user's details. It looks first at the bean held by Single, then falls back
 * to the JSON saved under "userInfo" in SPUtils. parserLoginData parses that JSON with Gson and
 * also stores the result in Single, so later calls find it in memory. Account and password are
 * read straight from the SPUtils keys "a" and "p".
 */
package com.lanrerix.readapp.utils;

import android.text.TextUtils;

import com.lanrerix.readapp.loginmodule.mode.UserLoginInfo;
import com.google.gson.Gson;

import me.goldze.mvvmhabit.utils.SPUtils;

//获取用户的一些信息
public class GetLoginData {
    public static String getUserId() {
        String userId = "";
        if (Single.getInstance().getUserInfoBean() != null) {
            userId = Single.getInstance().getUserInfoBean().getUserid();
        }
        // Falls back to the stored JSON only when the in-memory value is empty. parserLoginData
        // runs twice on this path, and each run replaces Single's bean.
        if (TextUtils.isEmpty(userId) && parserLoginData() != null) {
            userId = parserLoginData().getUserid();
        }
        return userId;
    }

    public static String getUserName() {
        String user_name = "";
        if (Single.getInstance().getUserInfoBean() != null) {
            user_name = Single.getInstance().getUserInfoBean().getNick_name();
        }
        if (TextUtils.isEmpty(user_name) && parserLoginData() != null) {
            user_name = parserLoginData().getNick_name();
        }
        return user_name;
    }

    public static String getUserHead() {
        String user_head = "";
        if (Single.getInstance().getUserInfoBean() != null) {
            user_head = Single.getInstance().getUserInfoBean().getAvatar();
        }
        if (TextUtils.isEmpty(user_head) && parserLoginData() != null) {
            user_head = parserLoginData().getAvatar();
        }
        return user_head;
    }

    public static String getUserAccount() {
        return SPUtils.getInstance().getString("a");
    }

    public static String getUserPwd() {
        return SPUtils.getInstance().getString("p");
    }

    /**
     * With else-if, the stored copy is read only when Single holds no bean, so a bean with
     * reg_type 0 returns 0.
     */
    public static int getUserType() {
        int user_type = 0;
        if (Single.getInstance().getUserInfoBean() != null) {
            user_type = Single.getInstance().getUserInfoBean().getReg_type();
        } else if (parserLoginData() != null) {
            user_type = parserLoginData().getReg_type();
        }
        return user_type;
    }

    public static String getUserMobile() {
        String user_mobile = "";
        if (Single.getInstance().getUserInfoBean() != null) {
            user_mobile = Single.getInstance().getUserInfoBean().getMobile();
        }
        if (TextUtils.isEmpty(user_mobile) && parserLoginData() != null) {
            user_mobile = parserLoginData().getMobile();
        }
        return user_mobile;
    }

    public static int getReg_type() {
        int reg_type = 0;
        if (Single.getInstance().getUserInfoBean() != null) {
            reg_type = Single.getInstance().getUserInfoBean().getReg_type();
        }
        // Unlike getUserType, stored data overrides the in-memory value whenever it parses. With a
        // bean holding 1 and stored JSON holding 2, the result is 2.
        if (parserLoginData() != null) {
            reg_type = parserLoginData().getReg_type();
        }
        return reg_type;
    }
    //解析保存在sp中Json串
    public static UserLoginInfo.UserInfoBean parserLoginData() {
        // A missing key yields "", so the method returns null and leaves Single untouched.
        String loginSp = SPUtils.getInstance().getString("userInfo", "");
        UserLoginInfo.UserInfoBean userInfoBean = null;
        if (!TextUtils.isEmpty(loginSp)) {
            userInfoBean = new Gson().fromJson(loginSp, UserLoginInfo.UserInfoBean.class);
            // Caches the parsed bean so the getters' in-memory check finds it next time.
            Single.getInstance().setUserInfoBean(userInfoBean);
        }
        return userInfoBean;
    }
}
