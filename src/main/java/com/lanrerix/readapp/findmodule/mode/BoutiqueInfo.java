package com.lanrerix.readapp.findmodule.mode;

import java.util.List;

/**
 * The boutique (精选) page: banners, the picks grid and three book sections. Its BannerBean and
 * JingpintuijianBean are also used by the boy/girl pages and the picks refresh.
 */
public class BoutiqueInfo {
    private List<BannerBean> banner;
    private List<JingpintuijianBean> jingpintuijian;
    private List<BookListConvertInfo> remengxiaoshuo;
    private List<BookListConvertInfo> cainixihuan;
    /**
     * The page shows the first book and passes the whole list along. An empty list shows no
     * section.
     */
    private List<WanjiehaoshuBean> wanjiehaoshu;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<JingpintuijianBean> getJingpintuijian() {
        return jingpintuijian;
    }

    public List<BookListConvertInfo> getRemengxiaoshuo() {
        return remengxiaoshuo;
    }

    public List<BookListConvertInfo> getCainixihuan() {
        return cainixihuan;
    }

    public List<WanjiehaoshuBean> getWanjiehaoshu() {
        return wanjiehaoshu;
    }

    public static class BannerBean {
        /**
         * 1 opens the book detail of book_id, 2 opens url in the web page, anything else starts
         * android_page as an intent action.
         */
        private int type;
        private int book_id;
        private String url;
        private String android_page;
        /**
         * Relative path on the server.
         */
        private String image;

        public int getType() {
            return type;
        }

        public int getBook_id() {
            return book_id;
        }

        public String getUrl() {
            return url;
        }

        public String getAndroid_page() {
            return android_page;
        }

        public String getImage() {
            return image;
        }
    }

    public static class JingpintuijianBean {
        private int book_id;
        private String title;
        private String author;
        private String image;

        public int getBook_id() {
            return book_id;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * A class of its own so the grid adapter can tell these books apart by type.
     */
    public static class WanjiehaoshuBean extends BookListConvertInfo {
    }
}
