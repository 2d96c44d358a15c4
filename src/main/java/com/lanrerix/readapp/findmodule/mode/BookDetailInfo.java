package com.lanrerix.readapp.findmodule.mode;

import java.io.Serializable;
import java.util.List;

/**
 * Book detail page: the book, its chapter count and two lists of other books. The similar-books
 * refresh fills only SimilarBooks.
 */
public class BookDetailInfo {
    private BookInfoBean BookInfo;
    private int ChapterCount;
    private List<SimilarBooksBean> SimilarBooks;
    /**
     * Same element type as SimilarBooks, so both lists share one adapter class.
     */
    private List<SimilarBooksBean> UserLikes;

    public BookInfoBean getBookInfo() {
        return BookInfo;
    }

    public int getChapterCount() {
        return ChapterCount;
    }

    public List<SimilarBooksBean> getSimilarBooks() {
        return SimilarBooks;
    }

    public List<SimilarBooksBean> getUserLikes() {
        return UserLikes;
    }

    /**
     * Serializable because it is handed to the catalogue screen in a Bundle.
     */
    public static class BookInfoBean implements Serializable {
        private int book_id;
        private String title;
        private String author;
        private String description;
        private String image;
        private String bookstatus;
        private String type_name;
        private int words;
        /**
         * Copyright source of the book.
         */
        private String container;
        /**
         * Comma-separated.
         */
        private String tags;
        /**
         * 1 when the book is on the current user's shelf.
         */
        private int isInBookshelf;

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

        public String getBookstatus() {
            return bookstatus;
        }

        public String getType_name() {
            return type_name;
        }

        public int getWords() {
            return words;
        }

        public String getContainer() {
            return container;
        }

        public String getTags() {
            return tags;
        }

        public int getIsInBookshelf() {
            return isInBookshelf;
        }

        public void setIsInBookshelf(int isInBookshelf) {
            this.isInBookshelf = isInBookshelf;
        }
    }

    public static class SimilarBooksBean {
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
}
