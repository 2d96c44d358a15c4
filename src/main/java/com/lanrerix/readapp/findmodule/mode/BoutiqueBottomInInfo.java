/*
 * Groups, in one object, five nested book lists, alongside the flat fields of a single book and a
 * Flag string and position. Four of the lists come from FindBoyAndGirlInfo (girl and boy choicest
 * and completed), and one is BoutiqueInfo's completed list. The book fields are id, title, cover
 * image, author, view, word and fan counts, status, description, tags and type name. Nothing here
 * decides which of these are filled. Accessors only store and return values, so unset objects read
 * as null and unset numbers read as 0.
 */
package com.lanrerix.readapp.findmodule.mode;

import java.util.List;

public class BoutiqueBottomInInfo {
    private List<FindBoyAndGirlInfo.NvShengJingPingBean> nvshengjingpinBeans;
    private List<FindBoyAndGirlInfo.NvShengWanJieBean> nvshengwanjieBeans;
    private List<FindBoyAndGirlInfo.NanshengwanjieBean> nanshengwanjieBeans;
    private List<FindBoyAndGirlInfo.NanshengjingpinBean> nanshengjingpinBeans;
    /**
     * Free-form text with no checked values here. The field has a capital F, while its accessors
     * are getFlag and setFlag.
     */
    private String Flag;
    private List<BoutiqueInfo.WanjiehaoshuBean> wanjiehaoshuBeans;
    /**
     * The numeric book fields (book_id, view, words, fans) default to 0 when never set, so 0
     * cannot be told apart from a missing value.
     */
    private int book_id;
    private String title;
    private String image;
    private String author;
    private int view;
    private int words;
    private String description;
    /**
     * bookstatus and tags are plain strings that nothing here parses or splits.
     */
    private String bookstatus;
    private int fans;
    private String tags;


    private String type_name;
    /**
     * Index stored by callers through setPosition. Nothing here keeps it in step with any of the
     * lists.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<FindBoyAndGirlInfo.NvShengJingPingBean> getNvshengjingpinBeans() {
        return nvshengjingpinBeans;
    }

    public void setNvshengjingpinBeans(List<FindBoyAndGirlInfo.NvShengJingPingBean> nvshengjingpinBeans) {
        this.nvshengjingpinBeans = nvshengjingpinBeans;
    }

    public List<FindBoyAndGirlInfo.NvShengWanJieBean> getNvshengwanjieBeans() {
        return nvshengwanjieBeans;
    }

    public void setNvshengwanjieBeans(List<FindBoyAndGirlInfo.NvShengWanJieBean> nvshengwanjieBeans) {
        this.nvshengwanjieBeans = nvshengwanjieBeans;
    }

    public List<FindBoyAndGirlInfo.NanshengwanjieBean> getNanshengwanjieBeans() {
        return nanshengwanjieBeans;
    }

    public void setNanshengwanjieBeans(List<FindBoyAndGirlInfo.NanshengwanjieBean> nanshengwanjieBeans) {
        this.nanshengwanjieBeans = nanshengwanjieBeans;
    }

    public List<FindBoyAndGirlInfo.NanshengjingpinBean> getNanshengjingpinBeans() {
        return nanshengjingpinBeans;
    }

    public void setNanshengjingpinBeans(List<FindBoyAndGirlInfo.NanshengjingpinBean> nanshengjingpinBeans) {
        this.nanshengjingpinBeans = nanshengjingpinBeans;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public List<BoutiqueInfo.WanjiehaoshuBean> getWanjiehaoshuBeans() {
        return wanjiehaoshuBeans;
    }

    public void setWanjiehaoshuBeans(List<BoutiqueInfo.WanjiehaoshuBean> wanjiehaoshuBeans) {
        this.wanjiehaoshuBeans = wanjiehaoshuBeans;
    }

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getView() {
        return view;
    }

    public void setView(int view) {
        this.view = view;
    }

    public int getWords() {
        return words;
    }

    public void setWords(int words) {
        this.words = words;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBookstatus() {
        return bookstatus;
    }

    public void setBookstatus(String bookstatus) {
        this.bookstatus = bookstatus;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
