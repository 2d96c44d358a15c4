package com.lanrerix.readapp.loginmodule.mode;

/**
 * Answer of login, registration and the account bindings: the user's account.
 */
public class UserLoginInfo {
    private UserInfoBean UserInfo;

    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    /**
     * Also stored as JSON under "userInfo" and read back, so it keeps plain fields only.
     */
    public static class UserInfoBean {
        private String userid;
        /**
         * account and password log this user in again.
         */
        private String account;
        private String password;
        private String nick_name;
        private String avatar;
        /**
         * 1 male, otherwise female.
         */
        private int sex;
        /**
         * 0 guest, 1 WeChat, 2 QQ, 3 mobile.
         */
        private int reg_type;
        private String mobile;
        /**
         * Bindings only: 1 when the phone, QQ or WeChat identity already had an account, which is
         * then the one returned here.
         */
        private int is_exist;

        public String getUserid() {
            return userid;
        }

        public String getAccount() {
            return account;
        }

        public String getPassword() {
            return password;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getReg_type() {
            return reg_type;
        }

        public String getMobile() {
            return mobile;
        }

        public int getIs_exist() {
            return is_exist;
        }
    }
}
