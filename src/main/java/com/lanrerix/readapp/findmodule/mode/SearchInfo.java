/*
 * Holds two search-page lists: user-liked books and hot search entries. Each hot search entry is a
 * HotSearchBean carrying a keyword and a sort value.
 */
package com.lanrerix.readapp.findmodule.mode;

import java.util.List;

public class SearchInfo {
    private List<BookListConvertInfo> UserLikes;
    private List<HotSearchBean> HotSearch;

    public List<BookListConvertInfo> getUserLikes() {
        return UserLikes;
    }

    public void setUserLikes(List<BookListConvertInfo> userLikes) {
        UserLikes = userLikes;
    }

    public List<HotSearchBean> getHotSearch() {
        return HotSearch;
    }

    public void setHotSearch(List<HotSearchBean> hotSearch) {
        HotSearch = hotSearch;
    }

    public static class HotSearchBean {
        private String key_word;
        /**
         * sort is kept as text, so ordering by it as strings would put "10" before "9".
         */
        private String sort;

        public String getKey_word() {
            return key_word;
        }

        public void setKey_word(String key_word) {
            this.key_word = key_word;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }
}
