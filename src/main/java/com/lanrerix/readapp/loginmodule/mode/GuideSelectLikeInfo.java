package com.lanrerix.readapp.loginmodule.mode;

import java.util.List;

/**
 * Categories offered on the guide's interest page.
 */
public class GuideSelectLikeInfo {
    private List<StartUpBookTypeBean> StartUpBookType;
    // Local tile fields, set only by the guide page itself.
    private int imageRes;
    private String title;
    private boolean select;

    public List<StartUpBookTypeBean> getStartUpBookType() {
        return StartUpBookType;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public static class StartUpBookTypeBean {
        private int type_id;
        private String type_name;
        /**
         * Relative path on the server.
         */
        private String type_image;
        /**
         * Whether the user has ticked this tile; kept on the client.
         */
        private boolean select;

        public int getType_id() {
            return type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public String getType_image() {
            return type_image;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
