/*
 * Drives the shelf tab of MainActivity and the paged BookListActivity with Robolectric. Each shelf
 * test signs in a guest, then sets server state with post calls: books are added with shelve, and
 * a reading record with addMyReadRecord. Only after that is the activity built, so its first load
 * already sees that state. Waits go through waitFor, and launched screens are read back from their
 * intents. The helpers do four jobs: wait for the grid to lay out a given number of tiles, open
 * the more menu, switch to manage mode and read the delete bar, and read the server shelf in its
 * own order.
 */
package com.lanrerix.readapp;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanrerix.readapp.bookrackmodule.activity.BookDetailActivity;
import com.lanrerix.readapp.bookrackmodule.activity.BookListActivity;
import com.lanrerix.readapp.findmodule.activity.SearchActivity;
import com.lanrerix.readapp.fragment.FindFragment;
import com.lanrerix.readapp.loginmodule.mode.UserLoginInfo;
import com.lanrerix.readapp.mymodule.activity.ReadHistoryActivity;
import com.lanrerix.readapp.readmodul.ReadDataBindingActivity;
import com.lanrerix.readapp.readmodul.model.CollBookBean;
import com.lanrerix.readapp.utils.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The bookshelf tab (J5) and managing it (J6), on the main screen against the book server, and
 * the paged book list of the same module (J10). Each test uses books of its own, and drops any
 * local copy of them where that matters: the local book store outlives a test. The screen is a
 * phone's, tall enough for the empty shelf's recommendations.
 */
@Config(qualifiers = "w360dp-h740dp")
public class BookRackTest extends ServerTest {

    @Test
    public void shelfShowsMyBooksAndOpensOneAtItsChapter() {
        UserLoginInfo.UserInfoBean user = signInGuest();
        // Shelving happens before MainActivity is built, so its first shelf load includes both
        // books.
        shelve(user, 1, 2);
        // Without a local copy of book 1, the reader below is expected to open it without chapter
        // mode.
        forget(1);
        // A reading record at chapter id 103 is expected to make the reader open at position 2.
        post("client/Book/addMyReadRecord", "userid", user.getUserid(), "bookid", "1", "chapterid", "103", "chaptername", "");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Three tiles: the two shelved books plus the "+" tile.
        RecyclerView grid = shelfGrid(main, 3);

        assertEquals("青岚剑骨", title(grid, 0));
        assertEquals("万古星河录", title(grid, 1));
        grid.getChildAt(0).performClick();
        Intent reader = started(ReadDataBindingActivity.class);
        assertEquals(1, reader.getIntExtra("book_id", -1));
        assertEquals(2, reader.getIntExtra("chapterPos", -1));
        // The book is on the shelf, hence collected, but has no kept chapters, hence no chapter
        // mode.
        assertTrue(reader.getBooleanExtra(ReadDataBindingActivity.EXTRA_IS_COLLECTED, false));
        assertFalse(reader.getBooleanExtra(ReadDataBindingActivity.EXTRA_IS_CHAPTER, true));
        assertEquals("青岚剑骨", ((CollBookBean) reader.getParcelableExtra(ReadDataBindingActivity.EXTRA_COLL_BOOK)).getTitle());
        main.destroy();
    }

    /** The last-read card fetches the catalogue once; then the book opens from the chapters kept. */
    @Test
    public void continueReadingOpensLastChapterThenFromKeptChapters() {
        UserLoginInfo.UserInfoBean user = signInGuest();
        shelve(user, 5);
        forget(5);
        post("client/Book/addMyReadRecord", "userid", user.getUserid(), "bookid", "5", "chapterid", "503", "chaptername", "");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView grid = shelfGrid(main, 2);
        assertEquals("听见雷声的人", ((TextView) main.get().findViewById(R.id.BookRackLastReadName)).getText().toString());
        assertEquals("读到75%", ((TextView) main.get().findViewById(R.id.BookRackLastReadProgress)).getText().toString());

        // The first continue fetches the catalogue and opens at the recorded position without
        // chapter mode.
        main.get().findViewById(R.id.BookRackLastReadContinue).performClick();
        Intent reader = started(ReadDataBindingActivity.class);
        assertEquals(5, reader.getIntExtra("book_id", -1));
        assertEquals(2, reader.getIntExtra("chapterPos", -1));
        assertFalse(reader.getBooleanExtra(ReadDataBindingActivity.EXTRA_IS_CHAPTER, true));

        // Once the four chapters are kept, opening the same book from the grid is expected to use
        // chapter mode.
        waitFor("the chapters kept", () -> keptChapters(5) == 4);
        grid.getChildAt(0).performClick();
        reader = started(ReadDataBindingActivity.class);
        assertTrue(reader.getBooleanExtra(ReadDataBindingActivity.EXTRA_IS_CHAPTER, false));
        assertEquals(5, reader.getIntExtra("book_id", -1));
        assertEquals("听见雷声的人", ((CollBookBean) reader.getParcelableExtra(ReadDataBindingActivity.EXTRA_COLL_BOOK)).getTitle());
        main.destroy();
    }

    @Test
    public void emptyShelfRecommendsBooksAndLeadsToDiscover() {
        UserLoginInfo.UserInfoBean user = signInGuest();
        // A guest with an empty shelf gets a RecommendList in the shelf answer, and its first
        // entry is expected at the top of the recommendations.
        JsonObject first = post("client/Bookshelf/getMyBookshelf", "userid", user.getUserid())
                .getAsJsonObject("data").getAsJsonArray("RecommendList").get(0).getAsJsonObject();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        final RecyclerView free = main.get().findViewById(R.id.bookRackHomeRcl);
        // isShown matters because the list can hold rows before the empty-shelf view is visible.
        // The tall screen from the class config keeps it on screen.
        waitFor("the recommendations", () -> free.getChildCount() > 0 && free.isShown());
        assertEquals(first.get("title").getAsString(), title(free, 0));

        free.getChildAt(0).performClick();
        assertEquals(first.get("book_id").getAsInt(), started(BookDetailActivity.class).getIntExtra("bookid", 0));
        // The empty shelf's button is expected to switch the main screen to the Discover tab.
        main.get().findViewById(R.id.roundTextView2).performClick();
        waitFor("the Discover tab", () -> discoverShown(main));
        main.destroy();
    }

    /** Drawn natively, so that the tiles' pictures are fetched as on a screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void searchMenuAndAddTileLeadOn() {
        UserLoginInfo.UserInfoBean user = signInGuest();
        shelve(user, 7);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView grid = shelfGrid(main, 2);
        final SimpleDraweeView add = grid.getChildAt(1).findViewById(R.id.itemBookRackFreeImg);
        // With one book shelved, the "+" tile is child 1. Its picture loads only under native
        // graphics.
        waitFor("the + tile's picture", () -> add.getHierarchy().hasImage());

        // The search button and the menu's second entry must both open the search screen.
        main.get().findViewById(R.id.bookRackSearch).performClick();
        started(SearchActivity.class);
        menu(main).getChildAt(1).performClick();
        started(SearchActivity.class);
        RecyclerView menu = menu(main);
        assertEquals("阅读历史", ((TextView) menu.getChildAt(2).findViewById(R.id.itemReadPopTitle)).getText().toString());
        menu.getChildAt(2).performClick();
        // The third menu entry is reading history, opened with type 0.
        assertEquals(0, started(ReadHistoryActivity.class).getIntExtra("type", -1));
        // Tapping the "+" tile leads to the Discover tab.
        grid.getChildAt(1).performClick();
        waitFor("the Discover tab", () -> discoverShown(main));
        main.destroy();
    }

    @Test
    public void deleteChosenBook() {
        UserLoginInfo.UserInfoBean user = signInGuest();
        shelve(user, 8, 9);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        final RecyclerView grid = shelfGrid(main, 3);
        // Waiting for both local copies lets the test check afterwards that deleting book 8 also
        // removed its local copy.
        waitFor("the local copies", () -> AppUtils.isAddBookRack("8") && AppUtils.isAddBookRack("9"));
        final TextView bar = manage(main);

        // In manage mode a tap chooses the book rather than opening it, and the bar counts the
        // choices.
        grid.getChildAt(1).performClick();
        waitFor("the count", () -> bar.getText().toString().equals("删除 (1)"));
        bar.performClick();
        // Confirms the deletion in the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.DialogAffirmRtv).performClick();
        // Two tiles remain, book 9 and "+", and leaving manage mode hides the delete bar.
        waitFor("the shelf reloaded", () -> grid.getAdapter().getItemCount() == 2 && grid.getChildCount() == 2
                && bar.getVisibility() == View.GONE);
        assertEquals("江湖十二楼", title(grid, 0));
        assertEquals(listOf(9), shelfIds(user));
        assertFalse(AppUtils.isAddBookRack("8"));
        main.destroy();
    }

    /** Toggling follows the count; cancelling the dialog and then the shade deletes nothing. */
    @Test
    public void cancelKeepsTheShelf() {
        UserLoginInfo.UserInfoBean user = signInGuest();
        shelve(user, 10, 12);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        final RecyclerView grid = shelfGrid(main, 3);
        final TextView bar = manage(main);

        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        waitFor("two chosen", () -> bar.getText().toString().equals("删除 (2)"));
        for (int i = 0; i < 2; i++) {
            CheckBox tick = grid.getChildAt(i).findViewById(R.id.itemBookRackFreeBookCb);
            // Each chosen tile must show a checked tick drawn above the rounded card, i.e. with a
            // higher z.
            assertTrue(tick.isShown() && tick.isChecked()
                    && tick.getZ() > grid.getChildAt(i).findViewById(R.id.itemBookRackFreeQmuil).getZ());
        }
        // A second tap on a chosen book unchooses it, taking the count from 2 to 1.
        grid.getChildAt(1).performClick();
        waitFor("one chosen", () -> bar.getText().toString().equals("删除 (1)"));
        bar.performClick();
        final Dialog tip = ShadowDialog.getLatestDialog();
        // Cancelling the dialog closes it and keeps manage mode. The shade's cancel button then
        // returns to normal mode.
        tip.findViewById(R.id.DialogCancelRtv).performClick();
        waitFor("the dialog closed", () -> !tip.isShowing());
        main.get().findViewById(R.id.booRackShadeCancel).performClick();
        waitFor("normal mode", () -> bar.getVisibility() == View.GONE && main.get().findViewById(R.id.bookRackSearch).isShown());
        assertFalse(((CheckBox) grid.getChildAt(0).findViewById(R.id.itemBookRackFreeBookCb)).isShown());
        // The server lists the shelf in its own order, 12 before 10, and both books must still be
        // there.
        assertEquals(listOf(12, 10), shelfIds(user));
        main.destroy();
    }

    /** On a short screen, so that scrolling recycles the rows. */
    @Test
    @Config(qualifiers = "w360dp-h300dp")
    public void ticksFollowTheChosenBooksWhenRowsAreRecycled() {
        UserLoginInfo.UserInfoBean user = signInGuest();
        // Seven books plus the "+" tile make 8 adapter items, more than the short screen lays out
        // at once.
        shelve(user, 14, 15, 16, 17, 18, 19, 20);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        final RecyclerView grid = main.get().findViewById(R.id.contentBookRackBookRcl);
        waitFor("the shelf", () -> grid.isShown() && grid.getAdapter() != null && grid.getAdapter().getItemCount() == 8);
        final TextView bar = manage(main);
        // Only the tiles laid out on the short screen are chosen. With 4 laid out, the bar must
        // read "Delete (4)".
        final int shown = grid.getChildCount();
        for (int i = 0; i < shown; i++) {
            grid.getChildAt(i).performClick();
        }
        waitFor("the shown books chosen", () -> bar.getText().toString().equals("删除 (" + shown + ")"));

        grid.scrollBy(0, 100000);
        // Position 7, the "+" tile, is bound only once the scroll reaches the end, so the visible
        // rows are then recycled ones.
        waitFor("the end of the shelf", () -> grid.findViewHolderForAdapterPosition(7) != null);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            // A tile must be ticked exactly when its adapter position is below the chosen count,
            // so a recycled row never shows a tick it does not own.
            assertEquals(grid.getChildAdapterPosition(tile) < shown, ((CheckBox) tile.findViewById(R.id.itemBookRackFreeBookCb)).isChecked());
        }
        main.destroy();
    }

    /** A load-more that could not reach the server is asked for again by the next one. */
    @Test
    public void failedLoadMoreIsAskedForAgain() {
        ActivityController<BookListActivity> list = Robolectric.buildActivity(BookListActivity.class,
                new Intent().putExtra("book_list_key", 0)).setup();
        final SmartRefreshLayout refresh = list.get().findViewById(R.id.smartRefreshLayout);
        final RecyclerView rows = find(refresh, RecyclerView.class);
        // Page 1 of the list is expected to hold 10 rows.
        waitFor("page 1", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);

        // The host property points at an unreachable port only while this load-more is issued and
        // is restored right after. The test relies on the request having picked up the host by
        // then, so only this request fails and the retry reaches the server.
        System.setProperty("readapp.host", "http://127.0.0.1:1/");
        refresh.autoLoadMore();
        System.setProperty("readapp.host", server.getUrl());
        waitFor("the failed load-more", () -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed load-more must leave the 10 rows of page 1 untouched.
        assertEquals(10, rows.getAdapter().getItemCount());
        // autoLoadMore is retried until it reports that it started a load. The retry then fetches
        // page 2, bringing the list to 20 rows.
        waitFor("a second load-more", refresh::autoLoadMore);
        waitFor("page 2", () -> rows.getAdapter().getItemCount() == 20);
        list.destroy();
    }

    private static void shelve(UserLoginInfo.UserInfoBean user, int... bookIds) {
        for (int bookId : bookIds) {
            post("client/Bookshelf/addMyBookshelf", "userid", user.getUserid(), "bookid", String.valueOf(bookId));
        }
    }

    private static List<Integer> shelfIds(UserLoginInfo.UserInfoBean user) {
        JsonArray shelf = post("client/Bookshelf/getMyBookshelf", "userid", user.getUserid())
                .getAsJsonObject("data").getAsJsonArray("BookshelfList");
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < shelf.size(); i++) {
            ids.add(shelf.get(i).getAsJsonObject().get("book_id").getAsInt());
        }
        return ids;
    }

    private static List<Integer> listOf(Integer... ids) {
        List<Integer> list = new ArrayList<>();
        for (Integer id : ids) {
            list.add(id);
        }
        return list;
    }

    /** The shelf grid once it shows the given number of tiles (the books and the "+" tile). */
    private static RecyclerView shelfGrid(ActivityController<MainActivity> main, final int tiles) {
        final RecyclerView grid = main.get().findViewById(R.id.contentBookRackBookRcl);
        // Checks both the adapter's item count and the laid-out child count, so title and click
        // lookups by child index find every tile.
        waitFor("the shelf", () -> grid.isShown() && grid.getAdapter() != null
                && grid.getAdapter().getItemCount() == tiles && grid.getChildCount() == tiles);
        return grid;
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.itemBookRackFreeBookName)).getText().toString();
    }

    /** Opens the more menu and returns its list. */
    private static RecyclerView menu(ActivityController<MainActivity> main) {
        main.get().findViewById(R.id.bookRackMoreMenu).performClick();
        // The menu is a popup window, so its list is found in the application's latest popup
        // rather than in the activity.
        final RecyclerView menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.PopReadSetRcl);
        // The menu is expected to list three entries.
        waitFor("the menu", () -> menu.getChildCount() == 3);
        return menu;
    }

    /** Chooses 管理 in the more menu and returns the main screen's delete bar. */
    private static TextView manage(ActivityController<MainActivity> main) {
        menu(main).getChildAt(0).performClick();
        final TextView bar = main.get().findViewById(R.id.booRackDelete);
        // Entering manage mode must show the delete bar at a count of 0 and the shade over the
        // shelf.
        waitFor("the delete bar", () -> bar.isShown() && bar.getText().toString().equals("删除 (0)"));
        assertTrue(main.get().findViewById(R.id.bookRackShade).isShown());
        return bar;
    }

    private static boolean discoverShown(ActivityController<MainActivity> main) {
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            // Discover counts as shown only when a FindFragment is both added and not hidden.
            if (fragment instanceof FindFragment && fragment.isAdded() && !fragment.isHidden()) {
                return true;
            }
        }
        return false;
    }

}
