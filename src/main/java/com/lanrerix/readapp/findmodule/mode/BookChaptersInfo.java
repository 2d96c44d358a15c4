/*
 * Holds a parsed chapter list in which each entry carries a chapter id, its book's id and a title.
 * Both classes expose getters only, so the data cannot be changed through them.
 */
package com.lanrerix.readapp.findmodule.mode;

import java.util.List;

/**
 * A book's catalogue, in reading order.
 */
public class BookChaptersInfo {
    /**
     * Has no initializer or setter, so it stays null unless parsing fills it.
     */
    private List<BookCatalogBean> BookCatalog;

    public List<BookCatalogBean> getBookCatalog() {
        return BookCatalog;
    }

    public static class BookCatalogBean {
        /**
         * Chapter id, unique across all books.
         */
        private int id;
        private int book_id;
        private String title;

        public int getId() {
            return id;
        }

        public int getBook_id() {
            return book_id;
        }

        public String getTitle() {
            return title;
        }
    }
}
