/*
 * Robolectric tests that drive ReadDataBindingActivity. Its intents come from calling the reader's
 * own static starter on a throwaway activity and capturing what was started. Drawn text is read by
 * drawing PageView onto a bitmap canvas and collecting ShadowCanvas's text events. Pages are
 * turned by synthetic taps at a fraction of the page width. Server state is checked through the
 * read-record and bookmark lists, whose helpers report a chapter only when exactly one entry
 * exists. Each reader built through open is kept in controllers and closed after the test, and
 * each test that calls the helpers first sets userId by signing in a guest.
 */
package com.lanrerix.readapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanrerix.readapp.readmodul.ReadDataBindingActivity;
import com.lanrerix.readapp.readmodul.local.ReadSettingManager;
import com.lanrerix.readapp.readmodul.model.CollBookBean;
import com.lanrerix.readapp.readmodul.widget.page.PageView;
import com.lanrerix.readapp.utils.MD5Utils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J14: read a book page by page. Each test reads its own book, since the reading position stays
 * stored between the tests of the class.
 */
public class ReaderTest extends ServerTest {

    /**
     * Readers opened by the test are closed after it; a test that closes one itself must remove it
     * from this list first, as the restore test does.
     */
    private final List<ActivityController<ReadDataBindingActivity>> controllers = new ArrayList<>();
    /**
     * Sent with every catalogue, chapter, record and bookmark request; JUnit makes a new instance
     * for each test, so it stays null in a test that never signs in.
     */
    private String userId;

    @After
    public void closeReaders() {
        for (ActivityController<ReadDataBindingActivity> controller : controllers) {
            // Pause and stop run before destroy, the order Android uses when a screen is left.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void readingTurnsIntoTheNextChapterRecordsItAndBookmarksIt() {
        userId = signInGuest().getUserid();
        ReadDataBindingActivity reader = openAtTheFirstChapter(1);
        PageView page = reader.findViewById(R.id.read_pv_page);

        // Passing the last page of the first chapter moves the reader into the second chapter,
        // which must then be drawn and recorded on the server.
        turnPastLastPage(reader);
        final int second = chapterId(1, 1);
        String secondText = paragraphs(second)[0];
        waitFor("the second chapter's text", () -> drawn(page).contains(secondText));
        waitFor("the read record of the second chapter", () -> recordedChapter() == second);

        addBookmark(reader);
        // The bookmark must name the second chapter, where the reader now is.
        waitFor("the bookmark on the server", () -> bookmarkedChapter() == second);
        waitFor("the bookmark's toast", () -> "添加书签成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withTheCatalogueReversedTheChapterReadIsStillTheOneRecordedAndBookmarked() {
        userId = signInGuest().getUserid();
        ReadDataBindingActivity reader = openAtTheFirstChapter(4);
        // The catalogue order is reversed before moving on; the record and bookmark must still
        // name catalogue index 1.
        reader.findViewById(R.id.readingBookOrder).performClick();

        reader.findViewById(R.id.read_tv_next_chapter).performClick();
        final int second = chapterId(4, 1);
        waitFor("the read record of the second chapter", () -> recordedChapter() == second);
        addBookmark(reader);
        waitFor("the bookmark on the server", () -> bookmarkedChapter() == second);
    }

    @Test
    public void leavingABookThatIsNotOnTheShelfOffersToAddIt() {
        userId = signInGuest().getUserid();
        ReadDataBindingActivity reader = openAtTheFirstChapter(5);

        // Going back from a book that is not on the shelf shows a dialog; confirming it must put
        // book 5 on the server's shelf as its only entry.
        reader.onBackPressed();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("喜欢本书就加入书架吧", ((TextView) tip.findViewById(R.id.DialogTitle)).getText().toString());
        tip.findViewById(R.id.DialogAffirmRtv).performClick();
        waitFor("the reader to close", reader::isFinishing);
        JsonArray shelf = post("client/Bookshelf/getMyBookshelf", "userid", userId)
                .getAsJsonObject("data").getAsJsonArray("BookshelfList");
        assertEquals(1, shelf.size());
        assertEquals(5, shelf.get(0).getAsJsonObject().get("book_id").getAsInt());
    }

    @Test
    @Config(qualifiers = "land")
    public void paginationKeepsEveryCharacterOfTheChapterInOrder() {
        userId = signInGuest().getUserid();
        // Book 2 is opened without first calling openAtTheFirstChapter, since this test does its
        // own wait before changing the text size.
        ReadDataBindingActivity reader = open(2, false);
        PageView page = reader.findViewById(R.id.read_pv_page);
        SeekBar pages = reader.findViewById(R.id.read_sb_chapter_progress);
        String[] paragraphs = paragraphs(chapterId(2, 0));
        waitFor("the first chapter's text", () -> drawn(page).contains(paragraphs[0]));

        // the largest text, set through the reader's setting dialog, spreads the chapter over pages
        tap(page, 0.5f);
        reader.findViewById(R.id.read_tv_setting).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 30; i++) {
            dialog.findViewById(R.id.readSettingTvFontPlus).performClick();
        }
        tap(page, 0.5f);
        // The seek bar's max is the page count minus one, so a max above 0 means the chapter spans
        // at least two pages.
        assertTrue("pages: " + (pages.getMax() + 1), pages.getMax() > 0);

        StringBuilder text = new StringBuilder();
        String content = String.join("", paragraphs);
        for (int i = 0; i <= pages.getMax(); i++) {
            // Drawn strings that are not part of the chapter content are skipped, and the rest are
            // appended page by page.
            for (String line : drawnLines(page)) {
                if (content.contains(line)) {
                    text.append(line);
                }
            }
            tap(page, 0.9f);
        }
        // The kept lines must join into the paragraphs concatenated without separators; with
        // paragraphs "ab" and "cd", pages drawing "ab" then "c" and "d" give "abcd".
        assertEquals(content, text.toString());
    }

    @Test
    public void theSavedPositionOfAShelfBookIsRestoredOnReopening() {
        userId = signInGuest().getUserid();
        ReadDataBindingActivity reader = open(3, true);
        PageView page = reader.findViewById(R.id.read_pv_page);
        String first = paragraphs(chapterId(3, 0))[0];
        waitFor("the first chapter's text", () -> drawn(page).contains(first));
        String third = paragraphs(chapterId(3, 2))[0];
        reader.findViewById(R.id.read_tv_next_chapter).performClick();
        // Two next-chapter clicks move from catalogue index 0 to index 2.
        reader.findViewById(R.id.read_tv_next_chapter).performClick();
        waitFor("the third chapter's text", () -> drawn(page).contains(third));
        // The first reader is closed through its full lifecycle and removed from controllers, so
        // the reopened reader must restore the third chapter from what was saved.
        controllers.remove(0).pause().stop().destroy();

        PageView reopened = open(3, true).findViewById(R.id.read_pv_page);
        waitFor("the third chapter's text again", () -> drawn(reopened).contains(third));
    }

    @Test
    public void withoutABookTheReaderSaysSoAndCloses() {
        // Only book_id is passed, with no book object, and create() alone is enough for the reader
        // to finish with an error toast.
        ActivityController<ReadDataBindingActivity> controller =
                Robolectric.buildActivity(ReadDataBindingActivity.class,
                        new Intent(RuntimeEnvironment.getApplication(), ReadDataBindingActivity.class)
                                .putExtra("book_id", 4)).create();
        assertTrue(controller.get().isFinishing());
        assertEquals("未知错误", ShadowToast.getTextOfLatestToast());
        controller.destroy();
    }

    @Test
    public void theBrightnessPanelShowsTheSavedBrightnessOnceTheCatalogueIsIn() {
        userId = signInGuest().getUserid();
        ReadDataBindingActivity reader = openAtTheFirstChapter(6);

        reader.findViewById(R.id.read_tv_luminance).performClick();
        SeekBar brightness = reader.findViewById(R.id.read_setting_sb_brightness);
        // The brightness slider runs from 0 to 255 and starts at the brightness ReadSettingManager
        // holds.
        assertEquals(255, brightness.getMax());
        assertEquals(ReadSettingManager.getInstance().getBrightness(), brightness.getProgress());
    }

    @Test
    public void leavingBeforeTheCatalogueArrivesCrashesNothing() {
        // An array lets the handler lambda record the error.
        Throwable[] crash = new Throwable[1];
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        // Rx hands an error thrown in a main-thread callback to the thread's handler: on a phone, a crash
        thread.setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            // The reader is destroyed right after creation, before the catalogue request can
            // answer.
            Robolectric.buildActivity(ReadDataBindingActivity.class, intent(7, false)).create().destroy();
            long end = System.currentTimeMillis() + 2000;
            // The wait ends on a recorded error or after about 2 seconds, whichever comes first.
            waitFor("the catalogue's answer", () -> crash[0] != null || System.currentTimeMillis() > end);
        } finally {
            // The thread's original handler is restored even if the wait throws, so later tests
            // keep it.
            thread.setUncaughtExceptionHandler(handler);
        }
        assertNull(crash[0]);
    }

    /** Opens the reader on a book, as the guide and the shelf do. */
    private ReadDataBindingActivity open(int bookId, boolean isCollected) {
        // setup() brings the reader to resumed and visible, so its page view is laid out.
        ActivityController<ReadDataBindingActivity> controller =
                Robolectric.buildActivity(ReadDataBindingActivity.class, intent(bookId, isCollected)).setup();
        // Registered so that closeReaders shuts it down after the test.
        controllers.add(controller);
        return controller.get();
    }

    /** Opens the reader on a book that is not on the shelf and waits for its first chapter's text. */
    private ReadDataBindingActivity openAtTheFirstChapter(int bookId) {
        ReadDataBindingActivity reader = open(bookId, false);
        PageView page = reader.findViewById(R.id.read_pv_page);
        // The first paragraph of the book's first chapter serves as the text that shows the
        // chapter has been drawn.
        String first = paragraphs(chapterId(bookId, 0))[0];
        waitFor("the first chapter's text", () -> drawn(page).contains(first));
        return reader;
    }

    /** The intent that opens the reader on a book. */
    private static Intent intent(int bookId, boolean isCollected) {
        CollBookBean book = new CollBookBean();
        // The book is keyed by the 16-character MD5 of its number, the key the shelf uses.
        book.set_id(MD5Utils.strToMd5By16(String.valueOf(bookId)));
        book.setTitle("book " + bookId);
        book.setLocal(false);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ReadDataBindingActivity.startActivity(caller, book, isCollected, false, bookId);
        // Running the reader's own starter on a throwaway activity gives the intent with the
        // extras the app sets; the shadow returns it instead of launching.
        return Shadows.shadowOf(caller).getNextStartedActivity();
    }

    /** Adds a bookmark through the top-right menu. */
    private static void addBookmark(ReadDataBindingActivity reader) {
        // A tap at the centre shows the top bar, whose right button opens the menu popup.
        tap(reader.findViewById(R.id.read_pv_page), 0.5f);
        reader.findViewById(R.id.readEtv).findViewById(R.id.etbRightLayout).performClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = popup.getContentView().findViewById(R.id.PopReadSetRcl);
        // The popup's rows are laid out later, so the helper waits for position 1, the entry it
        // uses to add a bookmark.
        waitFor("the menu rows", () -> rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
    }

    /** The chapter of the user's only read record on the server, or 0. */
    private int recordedChapter() {
        JsonArray records = post("client/My/MyReadRecord", "userid", userId, "page", "1")
                .getAsJsonObject("data").getAsJsonArray("ReadRecordList");
        // Zero entries and more than one both give 0, so a wait on a chapter id passes only when
        // exactly one record exists.
        return records.size() == 1 ? records.get(0).getAsJsonObject().get("chapter_id").getAsInt() : 0;
    }

    /** The chapter of the user's only bookmark on the server, or 0. */
    private int bookmarkedChapter() {
        JsonArray bookmarks = post("client/My/MyBookmarks", "userid", userId, "page", "1")
                .getAsJsonObject("data").getAsJsonArray("BookmarksList");
        return bookmarks.size() == 1 ? bookmarks.get(0).getAsJsonObject().get("chapter_id").getAsInt() : 0;
    }

    /** Taps the right side of the page until the chapter's last page has been passed. */
    private static void turnPastLastPage(ReadDataBindingActivity reader) {
        PageView page = reader.findViewById(R.id.read_pv_page);
        SeekBar pages = reader.findViewById(R.id.read_sb_chapter_progress);
        // getMax() + 1 taps equal the page count, so with max 3 there are four taps: three turns
        // and one past the last page.
        for (int i = 0; i <= pages.getMax(); i++) {
            tap(page, 0.9f);
        }
    }

    private static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        // x is a fraction of the width, 0.5 for the centre and 0.9 for the right side; the tap is
        // at half height, with the up event 50 ms after the down.
        float px = view.getWidth() * x;
        float py = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, py, 0));
    }

    /** The texts drawn on the page, in drawing order. */
    private static List<String> drawnLines(PageView page) {
        List<String> lines = new ArrayList<>();
        // Before layout the view has no size, and createBitmap rejects a zero dimension, so an
        // empty list lets waits keep polling.
        if (page.getWidth() == 0 || page.getHeight() == 0) {
            return lines;
        }
        Canvas canvas = new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888));
        page.draw(canvas);
        ShadowCanvas shadow = Shadows.shadowOf(canvas);
        // ShadowCanvas keeps each drawText call in order, and each event's text is one drawn
        // string.
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            lines.add(shadow.getDrawnTextEvent(i).text);
        }
        return lines;
    }

    private static String drawn(PageView page) {
        // Joined with newlines, so a contains check matches text drawn within a single string.
        return String.join("\n", drawnLines(page));
    }

    /**
     * position is a zero-based catalogue index, and the chapter's id is returned as an int.
     */
    private int chapterId(int bookId, int position) {
        return post("client/Book/getCatalog", "userid", userId, "bookid", String.valueOf(bookId))
                .getAsJsonObject("data").getAsJsonArray("BookCatalog")
                .get(position).getAsJsonObject().get("id").getAsInt();
    }

    private String[] paragraphs(int chapterId) {
        JsonObject info = post("client/Book/getChapterInfo", "userid", userId, "chapterid", String.valueOf(chapterId))
                .getAsJsonObject("data").getAsJsonObject("ChapterInfo");
        // Splitting the content on newlines gives its paragraphs; tests use the first one as the
        // mark of the chapter.
        return info.get("content").getAsString().split("\n");
    }
}
