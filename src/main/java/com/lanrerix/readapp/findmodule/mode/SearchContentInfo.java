/*
 * Wraps the single list of book search results, which reads back as null until setSearchList is
 * called.
 */
package com.lanrerix.readapp.findmodule.mode;

import java.util.List;

public class SearchContentInfo {
    private List<BookListConvertInfo> SearchList;

    public List<BookListConvertInfo> getSearchList() {
        return SearchList;
    }

    public void setSearchList(List<BookListConvertInfo> searchList) {
        SearchList = searchList;
    }
}
