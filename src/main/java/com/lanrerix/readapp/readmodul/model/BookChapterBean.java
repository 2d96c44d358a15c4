package com.lanrerix.readapp.readmodul.model;

/**
 * <pre>
 *     desc   : 目录中的一章
 * </pre>
 * id is the catalogue id as text, chapterId the same id as the server sends it, and bookId the key
 * of the book the chapter belongs to.
 */
public class BookChapterBean {
    private String id;
    private String bookId;
    private String title;
    private int chapterId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }
}
