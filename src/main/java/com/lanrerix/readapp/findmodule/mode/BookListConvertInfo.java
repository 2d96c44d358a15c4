/*
 * Plain holder for one book card's fields. Every field has a getter and, except chapter_id, a
 * setter, so code can build or adjust a card locally. chapter_id can only be read here. Several
 * section bean classes in the same package extend this class without adding fields, so they share
 * exactly this shape.
 */
package com.lanrerix.readapp.findmodule.mode;

/**
 * One book card as the list, search, shelf and category answers send it. chapter_id is only
 * filled in the shelf list, where it is the last chapter the user read (0 if none).
 */
public class BookListConvertInfo {
    /**
     * Defaults to 0 when never set, so a card built by hand without setBook_id has id 0.
     */
    private int book_id;
    private String title;
    private String image;
    private String author;
    private String description;
    /**
     * "连载中" or "已完结".
     */
    private String bookstatus;
    private String type_name;
    /**
     * Comma-separated, e.g. "玄幻,修仙".
     */
    private String tags;
    /**
     * view, words and fans are plain ints with no range check; a value that is never set reads as
     * 0.
     */
    private int view;
    private int words;
    private int fans;
    /**
     * Has no setter, so it keeps 0 unless filled during parsing.
     */
    private int chapter_id;

    public int getBook_id() {
        return book_id;
    }

    /**
     * Stores the value without any check; negative or duplicate ids pass through unchanged.
     */
    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBookstatus() {
        return bookstatus;
    }

    public void setBookstatus(String bookstatus) {
        this.bookstatus = bookstatus;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getView() {
        return view;
    }

    public void setView(int view) {
        this.view = view;
    }

    public int getWords() {
        return words;
    }

    public void setWords(int words) {
        this.words = words;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getChapter_id() {
        return chapter_id;
    }
}
