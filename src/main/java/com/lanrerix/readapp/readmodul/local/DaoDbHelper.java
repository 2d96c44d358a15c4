package com.lanrerix.readapp.readmodul.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanrerix.readapp.utils.UiUtils;

/**
 * <pre>
 *     desc   : 本地书籍数据库
 * </pre>
 * Holds the shelf books, their catalogues and the reading records. The chapter text itself is
 * kept in files by BookRepository.
 */
public class DaoDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "read_book.db";
    private static final int DB_VERSION = 1;

    static final String TABLE_COLL_BOOK = "coll_book";
    static final String TABLE_BOOK_CHAPTER = "book_chapter";
    static final String TABLE_BOOK_RECORD = "book_record";

    private static volatile DaoDbHelper sInstance;

    public static DaoDbHelper getInstance() {
        if (sInstance == null) {
            synchronized (DaoDbHelper.class) {
                if (sInstance == null) {
                    sInstance = new DaoDbHelper(UiUtils.getContext());
                }
            }
        }
        return sInstance;
    }

    private DaoDbHelper(Context context) {
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_COLL_BOOK + " ("
                + "_id TEXT PRIMARY KEY, title TEXT, author TEXT, short_intro TEXT, cover TEXT, "
                + "updated TEXT, last_read TEXT, last_chapter TEXT, is_local INTEGER, is_update INTEGER)");
        // Chapters are kept as a whole list per book, in catalogue order. Chapter ids are not a
        // key: some callers give every chapter of a book the same id.
        db.execSQL("CREATE TABLE " + TABLE_BOOK_CHAPTER + " ("
                + "book_id TEXT, position INTEGER, id TEXT, title TEXT, chapter_id INTEGER)");
        db.execSQL("CREATE INDEX book_chapter_book_id ON " + TABLE_BOOK_CHAPTER + " (book_id)");
        db.execSQL("CREATE TABLE " + TABLE_BOOK_RECORD + " ("
                + "book_id TEXT PRIMARY KEY, chapter INTEGER, page_pos INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 清空本地书籍数据: books, catalogues, reading records and the cached chapter text.
     */
    public void deleSQL() {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(TABLE_COLL_BOOK, null, null);
            db.delete(TABLE_BOOK_CHAPTER, null, null);
            db.delete(TABLE_BOOK_RECORD, null, null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        BookRepository.getInstance().deleteAllChapterInfo();
    }
}
