/*
 * Holds a list of recommended book entries, each with an id, title, author, description, image
 * path and type name. Both classes expose getters only.
 */
package com.lanrerix.readapp.loginmodule.mode;

import java.util.List;

/**
 * Books recommended at the end of the guide, from the categories the user picked.
 */
public class GuidePrepareInfo {
    /**
     * Has no initializer or setter, so it stays null unless parsing fills it.
     */
    private List<GoodBooksBean> GoodBooks;

    public List<GoodBooksBean> getGoodBooks() {
        return GoodBooks;
    }

    public static class GoodBooksBean {
        private int book_id;
        private String title;
        private String author;
        private String description;
        /**
         * Relative path on the server.
         */
        private String image;
        private String type_name;

        public int getBook_id() {
            return book_id;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
