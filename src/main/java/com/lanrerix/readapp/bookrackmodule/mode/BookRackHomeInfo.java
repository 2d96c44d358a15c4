package com.lanrerix.readapp.bookrackmodule.mode;

import com.lanrerix.readapp.findmodule.mode.BookListConvertInfo;

import java.util.List;

/**
 * The bookshelf page: the user's books, the last read book, and what to show when the shelf is
 * empty.
 */
public class BookRackHomeInfo {
    /**
     * Each entry's chapter_id is the last chapter read in that book. The page appends an "add"
     * tile to this list.
     */
    private List<BookListConvertInfo> BookshelfList;
    /**
     * Only the first entry is used.
     */
    private List<BookRackInfo> LastReadRecord;
    private List<BookListConvertInfo> RecommendList;
    /**
     * Two covers shown on the empty shelf.
     */
    private List<EmptyCoverBean> EmptyCover;

    public List<BookListConvertInfo> getBookshelfList() {
        return BookshelfList;
    }

    public List<BookRackInfo> getLastReadRecord() {
        return LastReadRecord;
    }

    public List<BookListConvertInfo> getRecommendList() {
        return RecommendList;
    }

    public List<EmptyCoverBean> getEmptyCover() {
        return EmptyCover;
    }

    public static class BookRackInfo {
        private int book_id;
        private String title;
        private String author;
        private String description;
        private String image;
        private String bookstatus;
        /**
         * Compared as text with chapter ids.
         */
        private String chapter_id;
        /**
         * Reading progress as shown, e.g. "35%".
         */
        private String rate;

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

        public String getChapter_id() {
            return chapter_id;
        }

        public String getRate() {
            return rate;
        }
    }

    public static class EmptyCoverBean {
        /**
         * Relative path on the server.
         */
        private String image;

        public String getImage() {
            return image;
        }
    }
}
