/*
 * Robolectric tests of the reading-history screen, opened with type 0 for read records and type 1
 * for bookmarks. Each test signs in a fresh guest and seeds records or bookmarks through server
 * calls. It then opens ReadHistoryActivity and waits until the list's adapter and laid-out
 * children reach an expected count. Clicks are then driven on rows, dialogs and the title bar, and
 * results are checked both on the screen and in the server's lists. Every test destroys its
 * controller at the end.
 */
package com.lanrerix.readapp;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanrerix.readapp.loginmodule.mode.UserLoginInfo;
import com.lanrerix.readapp.mymodule.activity.ReadHistoryActivity;
import com.lanrerix.readapp.readmodul.ReadDataBindingActivity;
import com.lanrerix.readapp.readmodul.local.BookRepository;
import com.lanrerix.readapp.readmodul.model.BookChapterBean;
import com.lanrerix.readapp.readmodul.model.CollBookBean;
import com.lanrerix.readapp.utils.MD5Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J15: reading history and bookmarks.
 */
public class HistoryTest extends MyScreensBase {

    /**
     * Fetches the whole catalogue of the book and returns the zero-based entry at index, so
     * chapter(2, 2) is the third chapter; index must lie within the catalogue.
     */
    private static JsonObject chapter(int bookId, int index) {
        return post("client/Book/getCatalog", "bookid", String.valueOf(bookId)).getAsJsonObject("data").getAsJsonArray("BookCatalog").get(index).getAsJsonObject();
    }

    /** Records a chapter as read, as the reader does on a chapter change. */
    private static void read(UserLoginInfo.UserInfoBean user, int bookId, int index) {
        JsonObject chapter = chapter(bookId, index);
        // The chapter title sent here is what the history row's chapter text is later compared
        // with, so the record and the catalogue have to agree.
        post("client/Book/addMyReadRecord", "userid", user.getUserid(), "bookid", String.valueOf(bookId),
                "chapterid", chapter.get("id").getAsString(), "chaptername", chapter.get("title").getAsString());
    }

    /**
     * list names both the endpoint and the array: "ReadRecord" asks client/My/MyReadRecord and
     * reads ReadRecordList, "Bookmarks" asks MyBookmarks and reads BookmarksList; only page 1 is
     * fetched.
     */
    private static JsonArray records(UserLoginInfo.UserInfoBean user, String list) {
        return post("client/My/My" + list, "userid", user.getUserid(), "page", "1").getAsJsonObject("data").getAsJsonArray(list + "List");
    }

    /**
     * setup() takes the activity through create, start and resume, so its first load has already
     * begun when the caller starts waiting.
     */
    private static ActivityController<ReadHistoryActivity> open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadHistoryActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(ReadHistoryActivity.class, intent).setup();
    }

    /**
     * The list has no id, so it is taken as the first RecyclerView under multiStateView; waiting
     * on the child count as well as the item count means the rows exist as views and getChildAt(0)
     * returns a bound row.
     */
    private static RecyclerView list(ReadHistoryActivity activity, int rows) {
        final RecyclerView list = views(activity.findViewById(R.id.multiStateView), RecyclerView.class).get(0);
        waitFor(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }

    /**
     * Takes the most recent dialog as the confirmation just opened and asserts it is showing, so a
     * missing dialog fails here instead of at the click.
     */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.DialogAffirmRtv).performClick();
    }

    @Test
    public void historyListsTheReadChaptersAndDeletesOne() {
        UserLoginInfo.UserInfoBean user = signInGuest();
        read(user, 1, 1);
        read(user, 2, 2);
        ActivityController<ReadHistoryActivity> controller = open(0);
        RecyclerView list = list(controller.get(), 2);

        // The server's first ReadRecord entry is taken as the newest, and it must match the top
        // row's name and read time.
        JsonObject newest = records(user, "ReadRecord").get(0).getAsJsonObject();
        View row = list.getChildAt(0);
        assertEquals(newest.get("title").getAsString(), ((TextView) row.findViewById(R.id.itemReadHistoryName)).getText().toString());
        // Book 2 was read after book 1, so the top row's chapter must be the third chapter of book
        // 2.
        assertEquals(chapter(2, 2).get("title").getAsString(), ((TextView) row.findViewById(R.id.itemReadHistoryChapter)).getText().toString());
        assertEquals(newest.get("read_time").getAsString(), ((TextView) row.findViewById(R.id.itemReadHistoryTime)).getText().toString());

        // Deleting the top row removes book 2's record, so the one record left on the server must
        // be book 1's.
        row.findViewById(R.id.itemReadHistoryDelete).performClick();
        confirm();
        waitFor("one row left", () -> list.getAdapter().getItemCount() == 1);
        JsonArray left = records(user, "ReadRecord");
        assertEquals(1, left.size());
        assertEquals(1, left.get(0).getAsJsonObject().get("book_id").getAsInt());
        controller.destroy();
    }

    @Test
    public void aRowOfABookNotOnTheShelfOpensTheReaderAtItsChapter() {
        UserLoginInfo.UserInfoBean user = signInGuest();
        read(user, 3, 2);
        ActivityController<ReadHistoryActivity> controller = open(0);
        list(controller.get(), 1).getChildAt(0).performClick();

        // The intent must carry the chapter index that was read (2), the numeric book id,
        // collected false, and a book keyed by the 16-character MD5 of "3".
        Intent reader = nextStartedActivity("the reader");
        assertEquals(ReadDataBindingActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(2, reader.getIntExtra("chapterPos", -1));
        assertEquals(3, reader.getIntExtra("book_id", -1));
        assertFalse(reader.getBooleanExtra(ReadDataBindingActivity.EXTRA_IS_COLLECTED, true));
        CollBookBean book = reader.getParcelableExtra(ReadDataBindingActivity.EXTRA_COLL_BOOK);
        assertEquals(MD5Utils.strToMd5By16("3"), book.get_id());
        controller.destroy();
    }

    @Test
    public void aRowOfAShelfBookWithItsChaptersStoredOpensTheReaderOnThem() {
        UserLoginInfo.UserInfoBean user = signInGuest();
        read(user, 4, 1);
        // The shelf keeps its books and their chapters under the MD5 of the book id.
        CollBookBean shelved = new CollBookBean();
        // Four chapters with ids 400 to 403 are stored under the shelf key, so the screen finds
        // both the book and its chapters locally.
        shelved.set_id(MD5Utils.strToMd5By16("4"));
        shelved.setTitle("shelved");
        List<BookChapterBean> chapters = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            BookChapterBean chapter = new BookChapterBean();
            chapter.setId(String.valueOf(400 + i));
            chapter.setBookId(shelved.get_id());
            chapter.setChapterId(400 + i);
            chapters.add(chapter);
        }
        shelved.setBookChapters(chapters);
        BookRepository.getInstance().saveCollBookWithAsync(shelved);
        // The save is asynchronous, so the screen is opened only once the repository returns the
        // book.
        waitFor("the book on the shelf", () -> BookRepository.getInstance().getCollBook(shelved.get_id()) != null);

        ActivityController<ReadHistoryActivity> controller = open(0);
        list(controller.get(), 1).getChildAt(0).performClick();

        Intent reader = nextStartedActivity("the reader");
        // With the book and its chapters stored, the intent says the chapters are present and the
        // book is collected, and it passes the stored book, as its "shelved" title shows.
        assertTrue(reader.getBooleanExtra(ReadDataBindingActivity.EXTRA_IS_CHAPTER, false));
        assertTrue(reader.getBooleanExtra(ReadDataBindingActivity.EXTRA_IS_COLLECTED, false));
        assertEquals("shelved", ((CollBookBean) reader.getParcelableExtra(ReadDataBindingActivity.EXTRA_COLL_BOOK)).getTitle());
        controller.destroy();
    }

    @Test
    public void clearingBookmarksShowsTheEmptyViewWhoseButtonGoesToDiscover() {
        UserLoginInfo.UserInfoBean user = signInGuest();
        for (int index = 0; index < 2; index++) {
            // Two bookmarks are placed in book 5, on its first and second chapters.
            post("client/My/addMyBookmarks", "userid", user.getUserid(), "bookid", "5", "chapterid", chapter(5, index).get("id").getAsString());
        }
        ActivityController<ReadHistoryActivity> controller = open(1);
        ReadHistoryActivity activity = controller.get();
        list(activity, 2);

        // The title bar's right action asks to clear every bookmark; the confirm then carries it
        // out.
        activity.findViewById(R.id.etbRightLayout).performClick();
        confirm();
        View empty = activity.findViewById(R.id.readHistoryEmptyTip);
        // It is the tip's parent whose visibility switches, so that is what the wait checks.
        waitFor("the empty view", () -> ((View) empty.getParent()).getVisibility() == View.VISIBLE);
        assertEquals(0, records(user, "Bookmarks").size());
        assertEquals(activity.getString(R.string.book_mark_empty), ((TextView) empty).getText().toString());

        final List<Integer> sent = new ArrayList<>();
        Object receiver = new Object();
        // A receiver on the "boutique_class" token records each Integer sent, so the empty view's
        // button can be checked for asking the discover page with page 1.
        Messenger.getDefault().register(receiver, "boutique_class", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer page) {
                sent.add(page);
            }
        });
        activity.findViewById(R.id.readHistoryEmptyRtv).performClick();
        // Unregistering right after the click keeps the receiver from catching messages in later
        // tests.
        Messenger.getDefault().unregister(receiver);
        // If nothing was sent, sent.get(0) throws and the test fails there.
        assertEquals(1, (int) sent.get(0));
        assertTrue(activity.isFinishing());
        controller.destroy();
    }

    @Test
    public void loadingMoreBookmarksAppendsTheNextPageAndRefreshingGoesBackToTheFirst() {
        UserLoginInfo.UserInfoBean user = signInGuest();
        // Walks book ids upward from 1 and bookmarks chapters in catalogue order until 21 exist,
        // moving on to the next book when a catalogue runs out; marked counts across books.
        for (int book = 1, marked = 0; marked < 21; book++) {
            JsonArray catalog = post("client/Book/getCatalog", "bookid", String.valueOf(book)).getAsJsonObject("data").getAsJsonArray("BookCatalog");
            for (int index = 0; index < catalog.size() && marked < 21; index++, marked++) {
                post("client/My/addMyBookmarks", "userid", user.getUserid(), "bookid", String.valueOf(book),
                        "chapterid", catalog.get(index).getAsJsonObject().get("id").getAsString());
            }
        }
        ActivityController<ReadHistoryActivity> controller = open(1);
        RecyclerView list = views(controller.get().findViewById(R.id.multiStateView), RecyclerView.class).get(0);
        // The first page holds 20 of the 21 bookmarks, so the 21st can only arrive through loading
        // more.
        waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        // The list's direct parent is the refresh layout that drives paging.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();

        refresh.autoLoadMore();
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 21);
        // Refreshing reloads page 1, so the count drops from 21 back to 20.
        refresh.autoRefresh();
        waitFor("the first page again", () -> list.getAdapter().getItemCount() == 20);
        controller.destroy();
    }
}
