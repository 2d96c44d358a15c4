package com.lanrerix.readapp.findmodule.mode;

import java.util.List;

/**
 * The boy and girl channel pages. Both answers carry every section; which ones a page shows is
 * decided on the client.
 */
public class FindBoyAndGirlInfo {
    private List<BoutiqueInfo.BannerBean> banner;
    private List<ZhubiantuijianBean> zhubiantuijian;
    private List<BookListConvertInfo> nanshengrenqi;
    private List<BookListConvertInfo> nvshengrenqi;
    private List<BookListConvertInfo> cainixihuan;
    /**
     * The four sections below show their first book, so none may be empty.
     */
    private List<NanshengjingpinBean> nanshengjingpin;
    private List<NvShengJingPingBean> nvshengjingpin;
    private List<NanshengwanjieBean> nanshengwanjie;
    private List<NvShengWanJieBean> nvshengwanjie;

    public List<BoutiqueInfo.BannerBean> getBanner() {
        return banner;
    }

    public List<ZhubiantuijianBean> getZhubiantuijian() {
        return zhubiantuijian;
    }

    public List<BookListConvertInfo> getNanshengrenqi() {
        return nanshengrenqi;
    }

    public List<BookListConvertInfo> getNvshengrenqi() {
        return nvshengrenqi;
    }

    public List<BookListConvertInfo> getCainixihuan() {
        return cainixihuan;
    }

    public List<NanshengjingpinBean> getNanshengjingpin() {
        return nanshengjingpin;
    }

    public List<NvShengJingPingBean> getNvshengjingpin() {
        return nvshengjingpin;
    }

    public List<NanshengwanjieBean> getNanshengwanjie() {
        return nanshengwanjie;
    }

    public List<NvShengWanJieBean> getNvshengwanjie() {
        return nvshengwanjie;
    }

    /**
     * Editor's pick at the top of the page.
     */
    public static class ZhubiantuijianBean {
        private int book_id;
        private String title;
        private String image;
        private String description;
        private int level;

        public int getBook_id() {
            return book_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getDescription() {
            return description;
        }

        public int getLevel() {
            return level;
        }
    }

    // The four section beans are the same book card, each a class of its own so the grid adapter
    // can tell the sections apart by type.

    public static class NanshengjingpinBean extends BookListConvertInfo {
    }

    public static class NvShengJingPingBean extends BookListConvertInfo {
    }

    public static class NanshengwanjieBean extends BookListConvertInfo {
    }

    public static class NvShengWanJieBean extends BookListConvertInfo {
    }
}
