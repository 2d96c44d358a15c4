/*
 * Holds sixteen named book lists for one response: general Hot, Popular and Complete lists, boy
 * and girl variants of popular, choicest, complete and user-liked books, and the hot-search,
 * hot-recommend and type lists. Choicest alone holds BoutiqueInfo.JingpintuijianBean elements.
 * Each pair of accessors just stores or returns the list reference, with no copying, validation or
 * default, so a list that was never set reads back as null.
 */
package com.lanrerix.readapp.findmodule.mode;

import java.util.List;

public class BookListInfo {
    /**
     * This is the only list of BoutiqueInfo.JingpintuijianBean, while every other field holds
     * BookListConvertInfo. Choicest therefore cannot be passed where those lists are expected.
     */
    private List<BoutiqueInfo.JingpintuijianBean> Choicest;
    private List<BookListConvertInfo> Hot;
    private List<BookListConvertInfo> Popular;
    private List<BookListConvertInfo> Complete;
    private List<BookListConvertInfo> HotSearch;
    private List<BookListConvertInfo> BoysPopular;
    private List<BookListConvertInfo> GirlsPopular;
    private List<BookListConvertInfo> BoysChoicest;
    private List<BookListConvertInfo> GirlsChoicest;
    private List<BookListConvertInfo> BoysComplete;
    private List<BookListConvertInfo> GirlsComplete;
    /**
     * UserLikeBooks has boy and girl counterparts, but the girl field is named GirlsUserLikeBook
     * in the singular, and its accessors follow that spelling.
     */
    private List<BookListConvertInfo> UserLikeBooks;
    private List<BookListConvertInfo> BoysUserLikeBooks;
    private List<BookListConvertInfo> GirlsUserLikeBook;
    /**
     * Spelled HotBooksRecomend, and its accessors use the same spelling.
     */
    private List<BookListConvertInfo> HotBooksRecomend;
    private List<BookListConvertInfo> TypeBooksList;

    public List<BookListConvertInfo> getTypeBooksList() {
        return TypeBooksList;
    }

    public void setTypeBooksList(List<BookListConvertInfo> typeBooksList) {
        TypeBooksList = typeBooksList;
    }

    public List<BookListConvertInfo> getHotBooksRecomend() {
        return HotBooksRecomend;
    }

    public void setHotBooksRecomend(List<BookListConvertInfo> hotBooksRecomend) {
        HotBooksRecomend = hotBooksRecomend;
    }

    /**
     * Singular name, unlike getBoysUserLikeBooks, so code that pairs the two must use both
     * spellings.
     */
    public List<BookListConvertInfo> getGirlsUserLikeBook() {
        return GirlsUserLikeBook;
    }

    public void setGirlsUserLikeBook(List<BookListConvertInfo> girlsUserLikeBook) {
        GirlsUserLikeBook = girlsUserLikeBook;
    }

    public List<BookListConvertInfo> getBoysUserLikeBooks() {
        return BoysUserLikeBooks;
    }

    public void setBoysUserLikeBooks(List<BookListConvertInfo> boysUserLikeBooks) {
        BoysUserLikeBooks = boysUserLikeBooks;
    }

    public List<BookListConvertInfo> getUserLikeBooks() {
        return UserLikeBooks;
    }

    public void setUserLikeBooks(List<BookListConvertInfo> userLikeBooks) {
        UserLikeBooks = userLikeBooks;
    }

    public List<BookListConvertInfo> getGirlsChoicest() {
        return GirlsChoicest;
    }

    public void setGirlsChoicest(List<BookListConvertInfo> girlsChoicest) {
        GirlsChoicest = girlsChoicest;
    }

    public List<BookListConvertInfo> getBoysChoicest() {
        return BoysChoicest;
    }

    public void setBoysChoicest(List<BookListConvertInfo> boysChoicest) {
        BoysChoicest = boysChoicest;
    }

    public List<BookListConvertInfo> getGirlsComplete() {
        return GirlsComplete;
    }

    public void setGirlsComplete(List<BookListConvertInfo> girlsComplete) {
        GirlsComplete = girlsComplete;
    }

    public List<BookListConvertInfo> getBoysComplete() {
        return BoysComplete;
    }

    public void setBoysComplete(List<BookListConvertInfo> boysComplete) {
        BoysComplete = boysComplete;
    }

    public List<BookListConvertInfo> getGirlsPopular() {
        return GirlsPopular;
    }

    public void setGirlsPopular(List<BookListConvertInfo> girlsPopular) {
        GirlsPopular = girlsPopular;
    }

    public List<BookListConvertInfo> getBoysPopular() {
        return BoysPopular;
    }

    public void setBoysPopular(List<BookListConvertInfo> boysPopular) {
        BoysPopular = boysPopular;
    }

    /**
     * Returns the JingpintuijianBean list, unlike every other getter in this class.
     */
    public List<BoutiqueInfo.JingpintuijianBean> getChoicest() {
        return Choicest;
    }

    public void setChoicest(List<BoutiqueInfo.JingpintuijianBean> choicest) {
        Choicest = choicest;
    }

    public List<BookListConvertInfo> getHotSearch() {
        return HotSearch;
    }

    public void setHotSearch(List<BookListConvertInfo> hotSearch) {
        HotSearch = hotSearch;
    }

    public List<BookListConvertInfo> getComplete() {
        return Complete;
    }

    public void setComplete(List<BookListConvertInfo> complete) {
        Complete = complete;
    }

    public List<BookListConvertInfo> getPopular() {
        return Popular;
    }

    public void setPopular(List<BookListConvertInfo> popular) {
        Popular = popular;
    }

    public List<BookListConvertInfo> getHot() {
        return Hot;
    }

    public void setHot(List<BookListConvertInfo> hot) {
        Hot = hot;
    }
}
