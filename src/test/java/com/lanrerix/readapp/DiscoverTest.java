/*
 * Exercises the discover tab and the book-list activity it leads to, against the test server. Most
 * tests start from openDiscover, which builds the main activity and clicks the second child of the
 * bottom bar's first child. They then reach a channel page through page, which searches the child
 * fragments of FindFragment by class. Expected titles come from the same server endpoints through
 * post and titles, and are compared with what texts reads from the shown views. The helpers at the
 * end walk the view tree. find returns the first shown TextView with an exact text. clickText
 * climbs from that view to the nearest one with a click listener. rowAfter picks the list child
 * below a header.
 */
package com.lanrerix.readapp;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.lanrerix.readapp.bookrackmodule.activity.BookListActivity;
import com.lanrerix.readapp.findmodule.fragment.BoutiqueFragment;
import com.lanrerix.readapp.findmodule.fragment.BoyAndGirlFragment;
import com.lanrerix.readapp.findmodule.fragment.BoyFragment;
import com.lanrerix.readapp.fragment.CategoryFragment;
import com.lanrerix.readapp.fragment.FindFragment;
import com.lanrerix.readapp.loginmodule.activity.WebActivity;
import com.lanrerix.readapp.loginmodule.mode.UserLoginInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DiscoverTest extends ServerTest {

    /**
     * The exchange button must replace the jingpintuijian list with page 1 of getChangeChoicest;
     * both lists are fetched for the same guest user id.
     */
    @Test
    public void boutiqueShowsRecommendedBooksAndNextBatch() {
        UserLoginInfo.UserInfoBean user = signInGuest();
        ActivityController<MainActivity> main = openDiscover();
        RecyclerView grid = main.get().findViewById(R.id.boutiqueRecommendRcl);
        List<String> first = titles(post("client/Find/choiceness", "userid", user.getUserid())
                .getAsJsonObject("data").getAsJsonArray("jingpintuijian"));
        waitFor("the recommended books", () -> texts(grid, R.id.itemBoutiqueRecommendName).equals(first));

        main.get().findViewById(R.id.boutiqueRecommendExchangeTv).performClick();
        List<String> next = titles(post("client/Find/getChangeChoicest", "userid", user.getUserid(), "page", "1")
                .getAsJsonObject("data").getAsJsonArray("Choicest"));
        waitFor("the next batch", () -> texts(grid, R.id.itemBoutiqueRecommendName).equals(next));
        main.destroy();
    }

    /**
     * rowAfter reads only the children the RecyclerView has laid out, and the h1000dp height gives
     * the list room for the row under the 女生精品 header.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void girlChannelChangesItsBoutiqueBooks() {
        UserLoginInfo.UserInfoBean user = signInGuest();
        ActivityController<MainActivity> main = openDiscover();
        clickText(main.get().findViewById(R.id.bookRackMdc), "女生");
        RecyclerView list = page(main, BoyAndGirlFragment.class).getView().findViewById(R.id.boutiqueRcl);
        List<String> first = titles(post("client/Find/girls", "userid", user.getUserid())
                .getAsJsonObject("data").getAsJsonArray("nvshengjingpin"));
        waitFor("the girl boutique books", () -> texts(rowAfter(list, "女生精品"), R.id.itemBoutiqueBottomInTwoTitle).equals(first));

        // The click lands on the nearest ancestor of the 女生精品 text that has a listener; the row
        // below must then show page 1 of getChangeGirlsChoicest.
        clickText(list, "女生精品");
        List<String> next = titles(post("client/Find/getChangeGirlsChoicest", "userid", user.getUserid(), "page", "1")
                .getAsJsonObject("data").getAsJsonArray("GirlsChoicest"));
        waitFor("the next girl books", () -> texts(rowAfter(list, "女生精品"), R.id.itemBoutiqueBottomInTwoTitle).equals(next));
        main.destroy();
    }

    /**
     * Key 0 opens the list whose title bar contains 人气榜, with ten rows per page. One scroll to the
     * bottom takes the count from 10 to 20; the second brings the 没有更多数据了 footer, and the count
     * stays at 20.
     */
    @Test
    public void moreListLoadsNextPageAndStopsAtTheEnd() {
        signInGuest();
        ActivityController<BookListActivity> list = openList(0);
        RecyclerView rows = rows(list);
        waitFor("page 1", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        assertTrue(texts(list.get().findViewById(R.id.BookListEtb), 0).contains("人气榜"));

        // 100000 pixels is far past the laid-out height, so the list is scrolled to its last row.
        rows.scrollBy(0, 100000);
        waitFor("page 2", () -> rows.getAdapter().getItemCount() == 20);
        rows.scrollBy(0, 100000);
        waitFor("the end of the list", () -> texts(list.get().findViewById(R.id.smartRefreshLayout), 0).contains("没有更多数据了"));
        assertEquals(20, rows.getAdapter().getItemCount());
        list.destroy();
    }

    /** The header follows the page shown, not a page scrolled earlier (S17). */
    @Test
    public void headerColourFollowsTheShownChannel() {
        signInGuest();
        ActivityController<MainActivity> main = openDiscover();
        View header = main.get().findViewById(R.id.findMtdBg);
        clickText(main.get().findViewById(R.id.bookRackMdc), "男生");
        RecyclerView boys = page(main, BoyFragment.class).getView().findViewById(R.id.boutiqueRcl);
        // More than five items are awaited before scrolling, so the page has content below the
        // first screen.
        waitFor("the boy channel", () -> boys.getAdapter() != null && boys.getAdapter().getItemCount() > 5);
        boys.scrollBy(0, 100000);
        // colour reads the header's ColorDrawable. Scrolling the boy page turns the header white,
        // and showing the unscrolled 女生 page must turn it transparent again.
        waitFor("a white header", () -> colour(header) == Color.WHITE);

        clickText(main.get().findViewById(R.id.bookRackMdc), "女生");
        waitFor("a clear header", () -> colour(header) == Color.TRANSPARENT);
        main.destroy();
    }

    /**
     * Banner item 0 must open bookid 1. Item 1 is made current with setCurrentItem before its view
     * is clicked, and must open WebActivity with a url ending in notice.html.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void boutiqueTapsOpenTheirScreens() {
        signInGuest();
        ActivityController<MainActivity> main = openDiscover();
        View boutique = page(main, BoutiqueFragment.class).getView();
        BGABanner banner = boutique.findViewById(R.id.banner_main_cube);
        waitFor("the banner", () -> banner.getItemCount() > 1);
        banner.getItemView(0).performClick();
        assertEquals(1, nextStartedActivity("the banner book").getIntExtra("bookid", 0));
        banner.setCurrentItem(1);
        banner.getItemView(1).performClick();
        Intent web = nextStartedActivity("the banner page");
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("notice.html"));

        RecyclerView list = boutique.findViewById(R.id.boutiqueRcl);
        waitFor("the sections", () -> find(list, "热门小说") != null);
        clickText(list, "热门小说");
        // Section taps carry book_list_key: 1 for 热门小说 and 2 for the 完结 menu entry. The default of
        // -1 tells a missing extra apart from key 0.
        assertEquals(1, nextStartedActivity("the hot list").getIntExtra("book_list_key", -1));
        clickText(boutique.findViewById(R.id.boutiqueRecommendMenu), "完结");
        assertEquals(2, nextStartedActivity("the finished list").getIntExtra("book_list_key", -1));
        // The 分类 entry starts no activity; it switches the main activity to the category tab,
        // which categoryShown checks.
        clickText(boutique.findViewById(R.id.boutiqueRecommendMenu), "分类");
        waitFor("the category tab", () -> categoryShown(main));
        main.destroy();
    }

    /**
     * A tap on a banner naming an app page that nothing answers is passed over on the boutique,
     * girl and boy pages: starts are checked as on a device, where such a start throws.
     */
    @Test
    public void bannerOfAPageNothingAnswersIsPassedOver() {
        signInGuest();
        ActivityController<MainActivity> main = openDiscover();
        // checkActivities(true) makes Robolectric throw on a start that no activity can handle, so
        // a banner that tries one fails the test.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String[] channels = {"精品", "女生", "男生"};
        List<Class<? extends Fragment>> pages = Arrays.asList(BoutiqueFragment.class, BoyAndGirlFragment.class, BoyFragment.class);
        // Channel labels and page classes are paired by index. On each page the last banner, index
        // getItemCount() - 1, is made current and clicked; with more than two banners it lies past
        // items 0 and 1.
        for (int i = 0; i < channels.length; i++) {
            clickText(main.get().findViewById(R.id.bookRackMdc), channels[i]);
            BGABanner banner = page(main, pages.get(i)).getView().findViewById(R.id.banner_main_cube);
            waitFor("the " + channels[i] + " banners", () -> banner.getItemCount() > 2);
            banner.setCurrentItem(banner.getItemCount() - 1);
            banner.getItemView(banner.getItemCount() - 1).performClick();
        }
        main.destroy();
    }

    /** With every finished book on the shelf, the boutique page loads without a finished-books row. */
    @Test
    @Config(qualifiers = "h3000dp")
    public void boutiqueLoadsWithoutFinishedBooks() {
        // Each book listed on page 1 of getMoreCompleteList goes on the guest's shelf before the
        // main activity opens. The h3000dp height lets the list lay out down to 猜你喜欢.
        UserLoginInfo.UserInfoBean user = signInGuest();
        for (JsonElement book : post("client/Find/getMoreCompleteList", "userid", user.getUserid(), "page", "1")
                .getAsJsonObject("data").getAsJsonArray("Complete")) {
            post("client/Bookshelf/addMyBookshelf", "userid", user.getUserid(),
                    "bookid", book.getAsJsonObject().get("book_id").getAsString());
        }
        ActivityController<MainActivity> main = openDiscover();
        RecyclerView list = page(main, BoutiqueFragment.class).getView().findViewById(R.id.boutiqueRcl);
        waitFor("the sections", () -> find(list, "猜你喜欢") != null);
        // find matches only shown views, so null means no laid-out row shows 完结好书.
        assertNull(find(list, "完结好书"));
        main.destroy();
    }

    /** A list that can't reach the server shows the error page, and a failed load-more ends (S25). */
    @Test
    public void moreListErrorsShowTheErrorPageAndEndLoading() {
        signInGuest();
        ActivityController<BookListActivity> hot = openList(1);
        RecyclerView rows = rows(hot);
        waitFor("page 1", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        View refresh = hot.get().findViewById(R.id.smartRefreshLayout);
        // The waits below expect requests from here on to fail. The finally block puts back
        // server.getUrl() so that later tests reach the server again.
        System.setProperty("readapp.host", "http://127.0.0.1:1/");
        try {
            rows.scrollBy(0, 100000);
            // A failed load-more must return the footer to 上拉加载更多 instead of leaving it loading.
            waitFor("the failed load-more to end", () -> texts(refresh, 0).contains("上拉加载更多"));
            hot.destroy();

            // A fresh list opened with key 4 cannot load its first page, so it must show the error
            // page with its retry text.
            ActivityController<BookListActivity> boys = openList(4);
            waitFor("the error page", () -> find(boys.get().getWindow().getDecorView(), "加载失败，点击重试") != null);
            boys.destroy();
        } finally {
            System.setProperty("readapp.host", server.getUrl());
        }
    }

    /**
     * The tab items sit in the bottom bar's first child, and index 1 is the discover tab. Once
     * boutiqueRecommendRcl can be found, the tab's content has been built.
     */
    private ActivityController<MainActivity> openDiscover() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup tabs = main.get().findViewById(R.id.pager_bottom_tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        waitFor("the discover tab", () -> main.get().findViewById(R.id.boutiqueRecommendRcl) != null);
        return main;
    }

    private static ActivityController<BookListActivity> openList(int key) {
        // The intent carries only book_list_key, which picks the list the activity loads; the
        // tests use keys 0, 1 and 4.
        return Robolectric.buildActivity(BookListActivity.class, new Intent().putExtra("book_list_key", key)).setup();
    }

    /**
     * Returns the first RecyclerView among the SmartRefreshLayout's direct children, and throws
     * AssertionError if there is none.
     */
    private static RecyclerView rows(ActivityController<BookListActivity> list) {
        ViewGroup refresh = list.get().findViewById(R.id.smartRefreshLayout);
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) refresh.getChildAt(i);
            }
        }
        throw new AssertionError("no list");
    }

    /**
     * Only child fragments of a FindFragment are searched. isInstance lets a subclass of the
     * requested type match, and the first match is returned.
     */
    private static <T extends Fragment> T page(ActivityController<MainActivity> main, Class<T> type) {
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FindFragment) {
                for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(page)) {
                        return type.cast(page);
                    }
                }
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Returns false while no CategoryFragment has been added, so the wait goes on until the tab
     * switch creates and shows one.
     */
    private static boolean categoryShown(ActivityController<MainActivity> main) {
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CategoryFragment) {
                return fragment.isVisible();
            }
        }
        return false;
    }

    private static int colour(View view) {
        // Holds only for a ColorDrawable background; any other drawable makes the cast throw
        // ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static List<String> titles(JsonArray books) {
        List<String> titles = new ArrayList<>();
        for (JsonElement book : books) {
            titles.add(book.getAsJsonObject().get("title").getAsString());
        }
        return titles;
    }

    /** The row shown under the row that shows this text, or null. */
    private static View rowAfter(RecyclerView list, String text) {
        // The loop stops one child short of the end, so a header that is the last laid-out child
        // yields null.
        for (int i = 0; i + 1 < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i + 1);
            }
        }
        return null;
    }

    /** The texts of the shown text views with this id (any text view for 0), in layout order. */
    private static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        // A null or non-visible view ends the walk for its whole subtree. A null row from rowAfter
        // therefore gives an empty list, and the comparison fails instead of throwing.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && (id == 0 || view.getId() == id)) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return texts;
    }

    /** Clicks the row or view that shows this text. */
    private static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        // Climbs until a view has a click listener or its parent is no longer a View; at the top
        // it clicks whatever it reached.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // Requires an exact whole-text match on a view that isShown, meaning it and all its
        // ancestors are visible. Children are searched depth-first, so the first match in layout
        // order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
