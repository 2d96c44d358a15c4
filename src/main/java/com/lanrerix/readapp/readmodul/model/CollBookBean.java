/*
 * Carries one shelf book between components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same order: eight strings, then isLocal and isUpdate, each as one
 * byte. Changing either side alone shifts every later field. A bean rebuilt from a parcel has
 * bookChapters null, and PageLoader.refreshChapterList then builds an empty catalogue until the
 * list is set again.
 */
package com.lanrerix.readapp.readmodul.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * <pre>
 *     desc   : 书架上的书(或正在阅读的书)
 * </pre>
 * _id is the 16-character MD5 of the server book id. The chapter list is not written into the
 * parcel: a long catalogue would overflow the binder, and the reader loads it itself.
 */
public class CollBookBean implements Parcelable {
    /**
     * Key of the book for the coll_book table, the reading record and the stored chapter text;
     * PageLoader passes it to BookRepository for all three.
     */
    private String _id;
    private String title;
    private String author;
    private String shortIntro;
    private String cover;
    private String updated;
    private String lastRead;
    private String lastChapter;
    /**
     * Parcelled as a byte, 1 for true.
     */
    private boolean isLocal = false;
    // Callers that never set it still get their catalogue refreshed by the reader.
    private boolean isUpdate = true;
    /**
     * May be null. PageLoader copies each entry's bookId, chapterId and title into its own
     * catalogue.
     */
    private List<BookChapterBean> bookChapters;

    public CollBookBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; bookChapters stays null.
     */
    protected CollBookBean(Parcel in) {
        _id = in.readString();
        title = in.readString();
        author = in.readString();
        shortIntro = in.readString();
        cover = in.readString();
        updated = in.readString();
        lastRead = in.readString();
        lastChapter = in.readString();
        // Any nonzero byte means true; writeToParcel only writes 0 or 1.
        isLocal = in.readByte() != 0;
        isUpdate = in.readByte() != 0;
    }

    /**
     * Android finds this field by the name CREATOR to rebuild beans from a parcel, so it has to
     * stay public, static and under that name.
     */
    public static final Creator<CollBookBean> CREATOR = new Creator<CollBookBean>() {
        @Override
        public CollBookBean createFromParcel(Parcel in) {
            return new CollBookBean(in);
        }

        @Override
        public CollBookBean[] newArray(int size) {
            // Returns an array of nulls that the caller fills.
            return new CollBookBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(shortIntro);
        dest.writeString(cover);
        dest.writeString(updated);
        dest.writeString(lastRead);
        dest.writeString(lastChapter);
        dest.writeByte((byte) (isLocal ? 1 : 0));
        // isUpdate comes after isLocal here and in the constructor; swapping only one side would
        // exchange the two flags.
        dest.writeByte((byte) (isUpdate ? 1 : 0));
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getShortIntro() {
        return shortIntro;
    }

    public void setShortIntro(String shortIntro) {
        this.shortIntro = shortIntro;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getLastRead() {
        return lastRead;
    }

    public void setLastRead(String lastRead) {
        this.lastRead = lastRead;
    }

    public String getLastChapter() {
        return lastChapter;
    }

    public void setLastChapter(String lastChapter) {
        this.lastChapter = lastChapter;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public List<BookChapterBean> getBookChapters() {
        return bookChapters;
    }

    /**
     * Keeps the given list itself, so later changes to that list are seen by the next
     * refreshChapterList.
     */
    public void setBookChapters(List<BookChapterBean> bookChapters) {
        this.bookChapters = bookChapters;
    }
}
