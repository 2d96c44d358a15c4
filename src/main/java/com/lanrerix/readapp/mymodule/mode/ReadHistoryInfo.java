/*
 * Holds one page of reading entries as plain fields with getters only. The history and the
 * bookmarks share the entry type ReadRecordListBean, so code that shows one list can show the
 * other.
 */
package com.lanrerix.readapp.mymodule.mode;

import java.util.List;

/**
 * One page of the reading history or of the bookmarks; each answer fills its own list.
 */
public class ReadHistoryInfo {
    /**
     * Not initialised here, so it stays null unless the answer filled it; the reader of a
     * bookmarks answer should use BookmarksList instead.
     */
    private List<ReadRecordListBean> ReadRecordList;
    private List<ReadRecordListBean> BookmarksList;

    public List<ReadRecordListBean> getReadRecordList() {
        return ReadRecordList;
    }

    public List<ReadRecordListBean> getBookmarksList() {
        return BookmarksList;
    }

    /**
     * One entry: book_id and chapter_id say where reading stopped, and the other fields are text
     * to display.
     */
    public static class ReadRecordListBean {
        private int book_id;
        private int chapter_id;
        /**
         * Title of the book.
         */
        private String title;
        private String chapter_name;
        /**
         * Shown as sent.
         */
        private String read_time;
        private String author;

        public int getBook_id() {
            return book_id;
        }

        public int getChapter_id() {
            return chapter_id;
        }

        public String getTitle() {
            return title;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public String getRead_time() {
            return read_time;
        }

        public String getAuthor() {
            return author;
        }
    }
}
