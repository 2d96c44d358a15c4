package com.lanrerix.readapp.readmodul.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanrerix.readapp.readmodul.model.BookChapterBean;
import com.lanrerix.readapp.readmodul.model.CollBookBean;
import com.lanrerix.readapp.readmodul.widget.page.BookRecord;
import com.lanrerix.readapp.utils.UiUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 本地书籍仓库
 * </pre>
 * Books, catalogues and reading records are kept in the DaoDbHelper database; chapter text is
 * kept in files, one folder per book and one file per chapter title. Keys are stored as the
 * callers pass them.
 */
public class BookRepository {
    private static final String BOOK_CACHE_DIR = "book_cache";
    private static final String SUFFIX = ".txt";

    private static volatile BookRepository sInstance;

    public static BookRepository getInstance() {
        if (sInstance == null) {
            synchronized (BookRepository.class) {
                if (sInstance == null) {
                    sInstance = new BookRepository();
                }
            }
        }
        return sInstance;
    }

    private SQLiteDatabase getDatabase() {
        return DaoDbHelper.getInstance().getWritableDatabase();
    }

    /****************************** 书架 ******************************/

    /**
     * Inserts or replaces the book by _id in the background. Chapters attached to the book are
     * stored under its _id.
     */
    public void saveCollBookWithAsync(final CollBookBean bean) {
        // The caller may go on changing its chapter list, so a copy is saved.
        final List<BookChapterBean> chapters = bean.getBookChapters() == null
                ? null : new ArrayList<>(bean.getBookChapters());
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                saveCollBook(bean, chapters);
            }
        });
    }

    private void saveCollBook(CollBookBean bean, List<BookChapterBean> chapters) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("_id", bean.get_id());
            values.put("title", bean.getTitle());
            values.put("author", bean.getAuthor());
            values.put("short_intro", bean.getShortIntro());
            values.put("cover", bean.getCover());
            values.put("updated", bean.getUpdated());
            values.put("last_read", bean.getLastRead());
            values.put("last_chapter", bean.getLastChapter());
            values.put("is_local", bean.isLocal() ? 1 : 0);
            values.put("is_update", bean.isUpdate() ? 1 : 0);
            db.insertWithOnConflict(DaoDbHelper.TABLE_COLL_BOOK, null, values,
                    SQLiteDatabase.CONFLICT_REPLACE);
            if (chapters != null) {
                replaceChapters(db, bean.get_id(), chapters);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 书架上的书, or null when no book with that _id is stored. The chapters are not attached.
     */
    public CollBookBean getCollBook(String id) {
        Cursor cursor = getDatabase().query(DaoDbHelper.TABLE_COLL_BOOK, null, "_id = ?",
                new String[]{id}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            CollBookBean bean = new CollBookBean();
            bean.set_id(cursor.getString(cursor.getColumnIndexOrThrow("_id")));
            bean.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
            bean.setAuthor(cursor.getString(cursor.getColumnIndexOrThrow("author")));
            bean.setShortIntro(cursor.getString(cursor.getColumnIndexOrThrow("short_intro")));
            bean.setCover(cursor.getString(cursor.getColumnIndexOrThrow("cover")));
            bean.setUpdated(cursor.getString(cursor.getColumnIndexOrThrow("updated")));
            bean.setLastRead(cursor.getString(cursor.getColumnIndexOrThrow("last_read")));
            bean.setLastChapter(cursor.getString(cursor.getColumnIndexOrThrow("last_chapter")));
            bean.setLocal(cursor.getInt(cursor.getColumnIndexOrThrow("is_local")) == 1);
            bean.setIsUpdate(cursor.getInt(cursor.getColumnIndexOrThrow("is_update")) == 1);
            return bean;
        } finally {
            cursor.close();
        }
    }

    /**
     * Deletes the book with its catalogue, reading record and chapter text. Emits false, and no
     * error, when there is no book to delete.
     */
    public Single<Boolean> deleteCollBookInRx(final CollBookBean bean) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                if (bean == null) {
                    return false;
                }
                String id = bean.get_id();
                SQLiteDatabase db = getDatabase();
                db.beginTransaction();
                try {
                    db.delete(DaoDbHelper.TABLE_COLL_BOOK, "_id = ?", new String[]{id});
                    db.delete(DaoDbHelper.TABLE_BOOK_CHAPTER, "book_id = ?", new String[]{id});
                    db.delete(DaoDbHelper.TABLE_BOOK_RECORD, "book_id = ?", new String[]{id});
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                deleteFile(new File(getBookCacheDir(), id));
                return true;
            }
        });
    }

    /****************************** 目录 ******************************/

    public void saveBookChaptersWithAsync(final List<BookChapterBean> beans) {
        // The caller may go on changing its list, so a copy is saved.
        final List<BookChapterBean> chapters = new ArrayList<>(beans);
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                saveBookChaptersWith(chapters);
            }
        });
    }

    /**
     * Replaces the stored catalogue of every book the chapters name in their bookId.
     */
    public void saveBookChaptersWith(List<BookChapterBean> beans) {
        Map<String, List<BookChapterBean>> books = new LinkedHashMap<>();
        for (BookChapterBean bean : beans) {
            List<BookChapterBean> chapters = books.get(bean.getBookId());
            if (chapters == null) {
                chapters = new ArrayList<>();
                books.put(bean.getBookId(), chapters);
            }
            chapters.add(bean);
        }
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            for (Map.Entry<String, List<BookChapterBean>> entry : books.entrySet()) {
                replaceChapters(db, entry.getKey(), entry.getValue());
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void replaceChapters(SQLiteDatabase db, String bookId, List<BookChapterBean> beans) {
        db.delete(DaoDbHelper.TABLE_BOOK_CHAPTER, "book_id = ?", new String[]{bookId});
        for (int i = 0; i < beans.size(); i++) {
            BookChapterBean bean = beans.get(i);
            ContentValues values = new ContentValues();
            values.put("book_id", bookId);
            values.put("position", i);
            values.put("id", bean.getId());
            values.put("title", bean.getTitle());
            values.put("chapter_id", bean.getChapterId());
            db.insert(DaoDbHelper.TABLE_BOOK_CHAPTER, null, values);
        }
    }

    /**
     * The catalogue stored under that key, in order. Emits an empty list when there is none.
     */
    public Single<List<BookChapterBean>> getBookChaptersInRx(final String bookId) {
        return Single.fromCallable(new Callable<List<BookChapterBean>>() {
            @Override
            public List<BookChapterBean> call() throws Exception {
                return getBookChapters(bookId);
            }
        });
    }

    private List<BookChapterBean> getBookChapters(String bookId) {
        List<BookChapterBean> beans = new ArrayList<>();
        Cursor cursor = getDatabase().query(DaoDbHelper.TABLE_BOOK_CHAPTER,
                new String[]{"id", "title", "chapter_id"}, "book_id = ?", new String[]{bookId},
                null, null, "position");
        try {
            while (cursor.moveToNext()) {
                BookChapterBean bean = new BookChapterBean();
                bean.setId(cursor.getString(0));
                bean.setBookId(bookId);
                bean.setTitle(cursor.getString(1));
                bean.setChapterId(cursor.getInt(2));
                beans.add(bean);
            }
        } finally {
            cursor.close();
        }
        return beans;
    }

    /****************************** 章节内容 ******************************/

    /**
     * 存储章节内容 in the folder of the book under the chapter title.
     */
    public void saveChapterInfo(String folderName, String fileName, String content) {
        File file = getChapterFile(folderName, fileName);
        file.getParentFile().mkdirs();
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(content.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    public boolean hasChapterInfo(String folderName, String fileName) {
        return getChapterFile(folderName, fileName).exists();
    }

    /**
     * The stored text of the chapter, or null when it is not stored.
     */
    public String getChapterInfo(String folderName, String fileName) {
        File file = getChapterFile(folderName, fileName);
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, len);
            }
            return new String(bytes.toByteArray(), "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    void deleteAllChapterInfo() {
        deleteFile(getBookCacheDir());
    }

    private File getBookCacheDir() {
        return new File(UiUtils.getContext().getFilesDir(), BOOK_CACHE_DIR);
    }

    /**
     * Titles can hold characters that a file name cannot, such as '/', so those become '_'.
     */
    private File getChapterFile(String folderName, String fileName) {
        String name = fileName.replaceAll("[\\\\/:*?\"<>|\\u0000-\\u001f]", "_");
        return new File(new File(getBookCacheDir(), folderName), name + SUFFIX);
    }

    private void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    private void close(java.io.Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /****************************** 阅读记录 ******************************/

    public void saveBookRecord(BookRecord record) {
        ContentValues values = new ContentValues();
        values.put("book_id", record.getBookId());
        values.put("chapter", record.getChapter());
        values.put("page_pos", record.getPagePos());
        getDatabase().insertWithOnConflict(DaoDbHelper.TABLE_BOOK_RECORD, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The saved reading position of the book, or null when none was saved.
     */
    public BookRecord getBookRecord(String bookId) {
        Cursor cursor = getDatabase().query(DaoDbHelper.TABLE_BOOK_RECORD,
                new String[]{"chapter", "page_pos"}, "book_id = ?", new String[]{bookId},
                null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            BookRecord record = new BookRecord();
            record.setBookId(bookId);
            record.setChapter(cursor.getInt(0));
            record.setPagePos(cursor.getInt(1));
            return record;
        } finally {
            cursor.close();
        }
    }
}
