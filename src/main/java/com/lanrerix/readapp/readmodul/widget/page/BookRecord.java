package com.lanrerix.readapp.readmodul.widget.page;

/**
 * <pre>
 *     desc   : 阅读记录: the chapter index and the page index inside it
 * </pre>
 */
public class BookRecord {
    private String bookId;
    private int chapter;
    private int pagePos;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getPagePos() {
        return pagePos;
    }

    public void setPagePos(int pagePos) {
        this.pagePos = pagePos;
    }
}
