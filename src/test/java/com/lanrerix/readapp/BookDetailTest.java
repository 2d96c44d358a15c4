/*
 * Drives the book detail and table-of-contents screens with Robolectric against the book server.
 * Each test signs in a guest and builds the activity with a "bookid" extra. It waits on
 * asynchronous loads with waitFor, and checks launched screens through the intents returned by
 * started. Expected values are fetched from the server with post, so the assertions follow the
 * server's data rather than fixed copies. The helpers read a TextView, a chapter row, or the
 * server-side shelf as a bracketed id list.
 */
package com.lanrerix.readapp;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanrerix.readapp.bookrackmodule.activity.BookChapterActivity;
import com.lanrerix.readapp.bookrackmodule.activity.BookDetailActivity;
import com.lanrerix.readapp.loginmodule.mode.UserLoginInfo;
import com.lanrerix.readapp.readmodul.ReadDataBindingActivity;
import com.lanrerix.readapp.readmodul.model.CollBookBean;
import com.lanrerix.readapp.utils.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A book's detail (J12) and its table of contents (J13), against the book server. Each test uses
 * a book of its own, and drops any local copy of it where that matters: the local book store
 * outlives a test.
 */
public class BookDetailTest extends ServerTest {

    @Test
    public void detailShowsBookAndAddsItToShelfOnce() {
        UserLoginInfo.UserInfoBean user = signInGuest();
        // Dropping any local copy makes the add below start from a book that is not yet stored.
        forget(3);
        ActivityController<BookDetailActivity> detail = openDetail(3);
        // The author line is expected to carry three fields joined by full-width bars. A finished
        // book's total reads as "4 chapters in all".
        assertEquals("秋水长｜已完结｜玄幻", text(detail, R.id.BookDetailAuthor));
        assertEquals("共4章", text(detail, R.id.bookDetailTotalChapter));
        ViewGroup tags = detail.get().findViewById(R.id.BookDetailFlow);
        // Three tag views are expected, and the second one's label is checked.
        assertEquals(3, tags.getChildCount());
        assertEquals("守护", ((TextView) tags.getChildAt(1).findViewById(R.id.itemBookdetailTags)).getText().toString());
        TextView intro = detail.get().findViewById(R.id.BookDetailIntroduce);
        // Tapping the introduction expands it to unlimited lines, and a second tap collapses it
        // back to 3.
        intro.performClick();
        assertEquals(Integer.MAX_VALUE, intro.getMaxLines());
        intro.performClick();
        assertEquals(3, intro.getMaxLines());

        final View add = detail.get().findViewById(R.id.bookDetailAddBookRack);
        add.performClick();
        // The add is asynchronous, so the test waits for the success toast before asking the
        // server for the shelf.
        waitFor("the add", () -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[3]", shelf(user));
        ImageView icon = detail.get().findViewById(R.id.bookDetailBottomImg);
        // After a successful add the bottom icon is expected to switch to the mipmap "bottom"
        // resource.
        assertEquals(R.mipmap.bottom, Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The button lets one tap a second through.
        waitFor("a second add", () -> {
            // Taps again until the latest toast is no longer the success one, which tolerates taps
            // the button swallows.
            add.performClick();
            return !"成功".equals(ShadowToast.getTextOfLatestToast());
        });
        // A repeat add must report that the book is already on the shelf and leave the server
        // shelf at one entry.
        assertEquals("该书已存在当前书架", ShadowToast.getTextOfLatestToast());
        assertEquals("[3]", shelf(user));
        detail.destroy();
    }

    /** Off the shelf, then on it after a catalogue fetch, then from the chapters the reader reads. */
    @Test
    public void freeReadOpensReaderOffAndOnTheShelf() {
        // Book 4 is serialised, so its total reads "serialised up to chapter 4" rather than a
        // finished count.
        signInGuest();
        forget(4);
        ActivityController<BookDetailActivity> detail = openDetail(4);
        assertEquals("连载至4章", text(detail, R.id.bookDetailTotalChapter));
        detail.get().findViewById(R.id.bookDetailFreeRead).performClick();
        Intent reader = started(ReadDataBindingActivity.class);
        // Off the shelf, the reader is told neither that the book is collected nor to read from
        // kept chapters.
        assertFalse(reader.getBooleanExtra(ReadDataBindingActivity.EXTRA_IS_COLLECTED, true));
        assertFalse(reader.getBooleanExtra(ReadDataBindingActivity.EXTRA_IS_CHAPTER, true));
        assertEquals(4, reader.getIntExtra("book_id", -1));
        assertEquals("都市小食堂", ((CollBookBean) reader.getParcelableExtra(ReadDataBindingActivity.EXTRA_COLL_BOOK)).getTitle());
        detail.get().findViewById(R.id.bookDetailAddBookRack).performClick();
        // Waiting for the local copy guarantees that the next opening sees the book as shelved.
        waitFor("the local copy", () -> AppUtils.isAddBookRack("4"));
        detail.destroy();

        detail = openDetail(4);
        detail.get().findViewById(R.id.bookDetailFreeRead).performClick();
        reader = started(ReadDataBindingActivity.class);
        assertTrue(reader.getBooleanExtra(ReadDataBindingActivity.EXTRA_IS_COLLECTED, false));
        assertFalse(reader.getBooleanExtra(ReadDataBindingActivity.EXTRA_IS_CHAPTER, true));
        // Position 0 is expected because this guest has no reading record for the book.
        assertEquals(0, reader.getIntExtra("chapterPos", -1));
        detail.destroy();

        detail = openDetail(4);
        detail.get().findViewById(R.id.bookDetailFreeRead).performClick();
        reader = started(ReadDataBindingActivity.class);
        // By the third opening the four chapters are kept locally, so the reader is told to read
        // from them.
        assertTrue(reader.getBooleanExtra(ReadDataBindingActivity.EXTRA_IS_CHAPTER, false));
        assertEquals(4, keptChapters(4));
        detail.destroy();
    }

    /** Read tapped while the detail is still on its way opens a shelved book from its catalogue. */
    @Test
    public void readBeforeTheDetailHasComeOpensAShelvedBook() {
        // The first half shelves book 13 and reads it once, so its four chapters are kept before
        // the server is held.
        signInGuest();
        forget(13);
        ActivityController<BookDetailActivity> detail = openDetail(13);
        detail.get().findViewById(R.id.bookDetailAddBookRack).performClick();
        waitFor("the local copy", () -> AppUtils.isAddBookRack("13"));
        detail.get().findViewById(R.id.bookDetailFreeRead).performClick();
        started(ReadDataBindingActivity.class);
        waitFor("the chapters kept", () -> keptChapters(13) == 4);
        detail.destroy();

        // The server answers no one while the test holds it; each request it gets waits on a
        // thread of its own.
        synchronized (server) {
            // Built directly instead of through openDetail, because openDetail waits for the
            // detail that the held server cannot send.
            detail = Robolectric.buildActivity(BookDetailActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("bookid", 13)).setup();
            detail.get().findViewById(R.id.bookDetailFreeRead).performClick();
            // Two blocked "book-server" threads mean two requests are waiting, the detail's and
            // the catalogue's. The tap is then known to have asked for the catalogue while the
            // detail was still pending.
            waitFor("the catalogue asked for", () -> Thread.getAllStackTraces().keySet().stream()
                    .filter(t -> t.getName().equals("book-server") && t.getState() == Thread.State.BLOCKED).count() == 2);
        }
        // Read only after the lock is released, so the server can answer and the reader can start.
        Intent reader = started(ReadDataBindingActivity.class);
        // Even with chapters kept, a read started before the detail arrives is expected to open
        // the book without chapter mode.
        assertFalse(reader.getBooleanExtra(ReadDataBindingActivity.EXTRA_IS_CHAPTER, true));
        assertEquals(13, reader.getIntExtra("book_id", -1));
        detail.destroy();
    }

    @Test
    public void similarBooksChangeAndOpenTheirDetail() {
        UserLoginInfo.UserInfoBean user = signInGuest();
        // Asks for page 2 of similar books directly, to learn which book should head the list
        // after "more" is tapped.
        JsonObject next = post("client/Book/changeSimilarBooks", "userid", user.getUserid(), "bookid", "6", "page", "2")
                .getAsJsonObject("data").getAsJsonArray("SimilarBooks").get(0).getAsJsonObject();
        ActivityController<BookDetailActivity> detail = openDetail(6);
        View more = detail.get().findViewById(R.id.BookDetailMore);
        ViewGroup box = (ViewGroup) ((View) more.getParent()).getParent();
        // The similar list is the sibling right after the header that holds the "more" button. If
        // the header sits at index k of the box, the list is child k + 1.
        final RecyclerView similar = (RecyclerView) box.getChildAt(box.indexOfChild((View) more.getParent()) + 1);
        // A batch is expected to hold four similar books.
        waitFor("the similar books", () -> similar.getChildCount() == 4);

        more.performClick();
        final String title = next.get("title").getAsString();
        waitFor("the next batch", () -> title.equals(((TextView) similar.getChildAt(0).findViewById(R.id.itemBookDetailName)).getText().toString()));
        similar.getChildAt(0).performClick();
        // Tapping a similar book must open its own detail, carrying that book's id.
        assertEquals(next.get("book_id").getAsInt(), started(BookDetailActivity.class).getIntExtra("bookid", 0));
        detail.destroy();
    }

    @Test
    public void tableOfContentsReversedOpensLastChapter() {
        UserLoginInfo.UserInfoBean user = signInGuest();
        // The server's catalogue gives the chapter titles to expect, in their original order.
        JsonArray catalog = post("client/Book/getCatalog", "userid", user.getUserid(), "bookid", "11")
                .getAsJsonObject("data").getAsJsonArray("BookCatalog");
        ActivityController<BookDetailActivity> detail = openDetail(11);
        detail.get().findViewById(R.id.bookDetailLook).performClick();
        // The table-of-contents intent from the detail screen is used to build that activity,
        // since a started intent is not launched by itself.
        ActivityController<BookChapterActivity> toc = Robolectric.buildActivity(BookChapterActivity.class,
                started(BookChapterActivity.class)).setup();
        View bar = toc.get().findViewById(R.id.BookChapterEtb);
        final RecyclerView list = (RecyclerView) ((ViewGroup) bar.getParent()).getChildAt(1);
        waitFor("the chapters", () -> list.getChildCount() == 4);
        assertEquals(catalog.get(0).getAsJsonObject().get("title").getAsString(), chapter(list, 0));

        // The toolbar's right button reverses the list, so the catalogue's last entry (index 3)
        // becomes row 0.
        toc.get().findViewById(R.id.etbRightLayout).performClick();
        final String last = catalog.get(3).getAsJsonObject().get("title").getAsString();
        waitFor("the reversed list", () -> last.equals(chapter(list, 0)));
        list.getChildAt(0).performClick();
        Intent reader = started(ReadDataBindingActivity.class);
        // The reader gets the chapter's position in catalogue order, 3, not the row 0 it was
        // tapped at.
        assertEquals(3, reader.getIntExtra("chapterPos", -1));
        assertEquals(11, reader.getIntExtra("book_id", -1));
        assertEquals("凤栖梧桐", ((CollBookBean) reader.getParcelableExtra(ReadDataBindingActivity.EXTRA_COLL_BOOK)).getTitle());
        toc.destroy();
        detail.destroy();
    }

    /** Opens the detail of the book and waits for its title. */
    private static ActivityController<BookDetailActivity> openDetail(final int bookId) {
        final ActivityController<BookDetailActivity> detail = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("bookid", bookId)).setup();
        // Fetches the book's info from the server to know the title that marks the detail as
        // loaded.
        final JsonObject book = post("client/Book/bookinfo", "bookid", String.valueOf(bookId))
                .getAsJsonObject("data").getAsJsonObject("BookInfo");
        waitFor("the detail", () -> book.get("title").getAsString().equals(text(detail, R.id.BookDetailBookName)));
        return detail;
    }

    private static String text(ActivityController<?> activity, int id) {
        return ((TextView) activity.get().findViewById(id)).getText().toString();
    }

    private static String chapter(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.category_tv_chapter)).getText().toString();
    }

    private static String shelf(UserLoginInfo.UserInfoBean user) {
        JsonArray shelf = post("client/Bookshelf/getMyBookshelf", "userid", user.getUserid())
                .getAsJsonObject("data").getAsJsonArray("BookshelfList");
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < shelf.size(); i++) {
            // Joins ids with commas and no spaces: a shelf holding books 3 and 5 yields "[3,5]".
            ids.append(i == 0 ? "" : ",").append(shelf.get(i).getAsJsonObject().get("book_id").getAsInt());
        }
        return "[" + ids + "]";
    }

}
