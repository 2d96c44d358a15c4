/*
 * Stand-in for the app's back end (the book server behind IdeaApiService): the data set the
 * stand-in server ships, read from the JSON files in data/ beside this class.
 */
package bookserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Catalog {

    static final String FINISHED = "已完结";

    static class TypeData {
        int type_id;
        String channel;     // "boy" or "girl"
        String type_name;
        String type_image;
        List<SubTypeData> subtypes;
    }

    static class SubTypeData {
        int subtype_id;
        String subtype_name;
    }

    static class BookData {
        int book_id;
        int type_id;
        int subtype_id;
        String title;
        String author;
        String description;
        String bookstatus;  // 连载中 or 已完结
        String tags;
        String container;
        String image;
        int words;
        int view;
        int fans;
        int level;
        List<ChapterData> chapters;
        transient TypeData type;

        boolean isFinished() {
            return FINISHED.equals(bookstatus);
        }
    }

    static class ChapterData {
        transient int id;
        transient int bookId;
        String title;
        List<String> paragraphs;

        String content() {
            return String.join("\n", paragraphs);
        }
    }

    static class BannerData {
        int id;
        String channel;     // "all", "boy" or "girl"
        int type;
        int book_id;
        String url;
        String android_page;
        String image;
    }

    static class VersionData {
        int version;
        int is_force_update;
        String update_desc;
        String apk;
    }

    static class KeywordData {
        String key_word;
        int count;
    }

    static class AppData {
        List<Integer> startup_types;
        VersionData version;
        List<KeywordData> hot_keywords;
    }

    final List<TypeData> types;
    final List<BookData> books;
    final List<BannerData> banners;
    final AppData app;
    final Map<Integer, TypeData> typeById = new HashMap<>();
    final Map<Integer, BookData> bookById = new HashMap<>();
    final Map<Integer, ChapterData> chapterById = new HashMap<>();

    Catalog() {
        Gson gson = new Gson();
        types = gson.fromJson(text("types.json"), new TypeToken<List<TypeData>>() {
        }.getType());
        books = gson.fromJson(text("books.json"), new TypeToken<List<BookData>>() {
        }.getType());
        banners = gson.fromJson(text("banners.json"), new TypeToken<List<BannerData>>() {
        }.getType());
        app = gson.fromJson(text("app.json"), AppData.class);
        for (TypeData type : types) {
            typeById.put(type.type_id, type);
        }
        for (BookData book : books) {
            book.type = typeById.get(book.type_id);
            bookById.put(book.book_id, book);
            // Chapter text is asked for by chapter id alone, so ids are unique across books.
            for (int i = 0; i < book.chapters.size(); i++) {
                ChapterData chapter = book.chapters.get(i);
                chapter.id = book.book_id * 100 + i + 1;
                chapter.bookId = book.book_id;
                chapterById.put(chapter.id, chapter);
            }
        }
    }

    /**
     * The page data/pages/NAME.html, or null when there is none.
     */
    byte[] page(String name) {
        return resource("data/pages/" + name + ".html");
    }

    private static String text(String name) {
        return new String(resource("data/" + name), StandardCharsets.UTF_8);
    }

    private static byte[] resource(String name) {
        InputStream in = Catalog.class.getResourceAsStream(name);
        if (in == null) {
            return null;
        }
        try {
            try {
                return in.readAllBytes();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
