/*
 * Drives the category screens under Robolectric against the test server. The first test opens the
 * main activity, switches to the category tab and checks a tile's book count. It then follows the
 * search button and a tile into the category detail activity, narrows that list by sub-type and by
 * the 完结 filter, and opens a book. The second test starts the detail activity directly and checks
 * that loading more past the last page, and pulling to refresh, leave the four books unchanged.
 * Some expectations are fixed strings; others are fetched with post from the same endpoints the
 * screens read.
 */
package com.lanrerix.readapp;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.lanrerix.readapp.bookrackmodule.activity.BookDetailActivity;
import com.lanrerix.readapp.categorymodule.activity.CategoryDetailActivity;
import com.lanrerix.readapp.categorymodule.adapter.CategoryDetailHotAdapter;
import com.lanrerix.readapp.findmodule.activity.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.lanrerix.readapp.SearchTest.byAdapter;
import static com.lanrerix.readapp.SearchTest.byText;
import static com.lanrerix.readapp.SearchTest.texts;
import static org.junit.Assert.assertEquals;

/**
 * J11: browse by category.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class CategoryTest extends ServerTest {

    /**
     * One user path in a fixed order: the intent produced by tapping the 玄幻 tile is reused to
     * build the detail activity, so the name and id checked here are what the detail screen loads.
     */
    @Test
    public void aSubTypeAndFinishedListOnlyThoseBooks() {
        signInGuest();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View tabs = main.get().findViewById(R.id.pager_bottom_tab);
        // byText can return the label inside the tab, so the loop climbs parents until it reaches
        // the BaseTabItem that handles the click.
        View tab = byText(tabs, "分类");
        while (!(tab instanceof BaseTabItem)) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        View root = main.get().getWindow().getDecorView();
        waitFor("the category tiles", () -> byText(root, "玄幻") != null);
        // The count is a sibling of the tile's name, so it is looked up through the name's parent;
        // 4本 agrees with the four titles the detail list must show before any filter.
        assertEquals("4本", ((TextView) ((View) byText(root, "玄幻").getParent()).findViewById(R.id.itemCategoryNum)).getText().toString());

        main.get().findViewById(R.id.CategoryEtb).findViewById(R.id.etbRightLayout).performClick();
        // Taking the search start here keeps it from being returned in place of the tile's intent
        // on the next call.
        assertEquals(SearchActivity.class.getName(), nextStartedActivity("search").getComponent().getClassName());
        // rowOf climbs from the label to the list's direct child, and that row is what gets
        // clicked.
        rowOf(byText(root, "玄幻")).performClick();
        Intent intent = nextStartedActivity("the category's books");
        assertEquals(CategoryDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("玄幻", intent.getStringExtra("name"));
        assertEquals(1, intent.getIntExtra("id", 0));
        main.destroy();

        ActivityController<CategoryDetailActivity> detail = Robolectric.buildActivity(CategoryDetailActivity.class, intent).setup();
        RecyclerView list = detail.get().findViewById(R.id.categoryDetailRcl);
        waitFor("the sub-types", () -> byText(list, "东方玄幻") != null);
        waitFor("the books", () -> titles(list).size() == 4);
        // The hot section is compared, in order, with the server's own HotBooksRecomend list for
        // type 1, so the test follows whatever the server returns.
        JsonArray hot = post("client/Type/getHotTypesBooks", "typeid", "1").getAsJsonObject("data").getAsJsonArray("HotBooksRecomend");
        List<String> hotTitles = new ArrayList<>();
        for (int i = 0; i < hot.size(); i++) {
            hotTitles.add(hot.get(i).getAsJsonObject().get("title").getAsString());
        }
        // The hot adapter is null-checked first because byAdapter finds nothing until that section
        // is in the list.
        waitFor("the hot books", () -> byAdapter(list, CategoryDetailHotAdapter.class) != null
                && texts(byAdapter(list, CategoryDetailHotAdapter.class), R.id.itemBoutiqueRecommendName).equals(hotTitles));

        // Choosing the 东方玄幻 sub-type must narrow the four books to exactly these two, in this
        // order.
        byText(list, "东方玄幻").performClick();
        waitFor("the 东方玄幻 books", () -> titles(list).equals(Arrays.asList("青岚剑骨", "灵渊纪")));
        byText(list, "完结").performClick();
        // The expected list is asked for with the same filters the screen now has applied, page 1,
        // and must hold exactly one book.
        JsonArray expected = post("client/Type/getTypesBooks", "typeid", "1", "subTypeid", "101", "isEnd", "1", "page", "1")
                .getAsJsonObject("data").getAsJsonArray("TypeBooksList");
        assertEquals(1, expected.size());
        waitFor("the finished 东方玄幻 books", () -> titles(list).equals(Arrays.asList(expected.get(0).getAsJsonObject().get("title").getAsString())));

        // Only one book is left, so the first title view belongs to it; its row must start
        // BookDetailActivity with a bookid equal to that book's book_id.
        rowOf(list.findViewById(R.id.itemBoutiqueBottomInTitle)).performClick();
        Intent book = nextStartedActivity("the book's detail");
        assertEquals(BookDetailActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(expected.get(0).getAsJsonObject().get("book_id").getAsInt(), book.getIntExtra("bookid", 0));
        detail.destroy();
    }

    @Test
    public void loadingMorePastTheLastPageKeepsTheListAndPullingRefreshesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryDetailActivity.class)
                .putExtra("name", "玄幻").putExtra("id", 1);
        ActivityController<CategoryDetailActivity> detail = Robolectric.buildActivity(CategoryDetailActivity.class, intent).setup();
        RecyclerView list = detail.get().findViewById(R.id.categoryDetailRcl);
        waitFor("the books", () -> titles(list).size() == 4);
        List<String> shown = titles(list);
        // The list's parent is the SmartRefreshLayout, and the footer and header texts awaited
        // below are searched inside it.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();

        // With all four books already shown, a load-more ends with the 没有更多数据了 footer, and the
        // titles must still equal the saved list, same order, nothing appended.
        refresh.autoLoadMore();
        waitFor("the end of the list", () -> byText(refresh, "没有更多数据了") != null);
        assertEquals(shown, titles(list));

        // Once the header is back to 下拉刷新 the refresh is over; equality with the saved list fails
        // if the reload changed or duplicated the rows.
        refresh.autoRefresh();
        waitFor("the refresh to end", () -> byText(refresh, "下拉刷新") != null);
        assertEquals(shown, titles(list));
        detail.destroy();
    }

    /**
     * Titles are the texts of the itemBoutiqueBottomInTitle views, collected by SearchTest.texts.
     */
    private static List<String> titles(RecyclerView list) {
        return texts(list, R.id.itemBoutiqueBottomInTitle);
    }

    /** The list row that holds the view. */
    private static View rowOf(View view) {
        // If the view is already a direct child of the RecyclerView, it is returned unchanged;
        // otherwise one parent is climbed per pass.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
