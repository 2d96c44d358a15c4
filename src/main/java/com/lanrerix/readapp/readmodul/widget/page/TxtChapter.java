package com.lanrerix.readapp.readmodul.widget.page;

/**
 * <pre>
 *     desc   : 目录中的一章, as the page loader and the catalogue show it
 * </pre>
 * The read flag lives only in memory.
 */
public class TxtChapter {
    private String bookId;
    private int chapterId;
    private String title;
    private boolean isRead;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}
