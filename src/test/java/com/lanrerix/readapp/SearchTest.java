/*
 * Drives SearchActivity under Robolectric against the book server started by ServerTest, with a
 * tall screen configured on the class so every list row gets laid out. Each test seeds the stored
 * search history through open, enters a keyword and triggers a search by the button, the
 * keyboard's search action, a history row or a hot row. It then uses waitFor until the
 * RecyclerViews are bound and checks the shown rows, the stored history JSON and the intents the
 * screen starts. The shared controller field lets closeScreen destroy whichever activity the test
 * opened.
 */
package com.lanrerix.readapp;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanrerix.readapp.bookrackmodule.activity.BookDetailActivity;
import com.lanrerix.readapp.findmodule.activity.SearchActivity;
import com.lanrerix.readapp.findmodule.adapter.SearchGuessYouLikeAdapter;
import com.lanrerix.readapp.findmodule.adapter.SearchHotAdapter;
import com.lanrerix.readapp.utils.UiUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J7: search for a book.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class SearchTest extends ServerTest {

    /**
     * Set by open and destroyed after each test by closeScreen; it stays null when a test fails
     * before opening the screen.
     */
    private ActivityController<SearchActivity> controller;

    @After
    public void closeScreen() {
        if (controller != null) {
            controller.destroy();
        }
    }

    private SearchActivity open(String history) {
        // Written before the activity is built so the screen starts from this history. An empty
        // string is what the app itself stores once all history is cleared.
        SPUtils.getInstance().put("search_history", history);
        // setup() creates, starts and resumes the activity, so its views exist when it is
        // returned.
        controller = Robolectric.buildActivity(SearchActivity.class).setup();
        return controller.get();
    }

    @Test
    public void searchingAnAuthorListsHisBooksAndKeepsTheKeyword() {
        SearchActivity activity = open("");
        EditText box = activity.findViewById(R.id.SearchContentEd);
        box.setText("陆青川");
        byText(activity.getWindow().getDecorView(), UiUtils.getString(R.string.search_button)).performClick();

        RecyclerView results = activity.findViewById(R.id.SearchContentRcl);
        // Both conditions are needed because the list can turn visible before the server's answer
        // has bound any row.
        waitFor("the results", () -> results.getVisibility() == View.VISIBLE && !texts(results, R.id.itemBoutiqueBottomInTitle).isEmpty());
        assertEquals(Arrays.asList("星火凡人"), texts(results, R.id.itemBoutiqueBottomInTitle));
        assertEquals(Arrays.asList("陆青川"), texts(results, R.id.itemBoutiqueBottomInAuthor));
        assertEquals(View.GONE, activity.findViewById(R.id.SearchScl).getVisibility());
        // A button search empties the box and records the keyword as a one-entry JSON array. In
        // contrast, a history-row search later in this class keeps its keyword in the box.
        assertEquals("", box.getText().toString());
        assertEquals("[\"陆青川\"]", SPUtils.getInstance().getString("search_history"));
        assertEquals(Arrays.asList("陆青川"), texts(activity.findViewById(R.id.SearchHistoryRcl), R.id.itemSearchHistoryDeleteTitle));

        results.getChildAt(0).performClick();
        Intent next = nextStartedActivity("the book's detail");
        assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing bookid extra fail the check rather than pass by
        // accident.
        assertEquals(10, next.getIntExtra("bookid", 0));
    }

    @Test
    public void theSearchKeyHighlightsEachKeywordCharacterAndAnEmptyKeywordIsRefused() {
        SearchActivity activity = open("");
        EditText box = activity.findViewById(R.id.SearchContentEd);
        box.setText("十二楼");
        // The keyboard's search action has to start the same search as the button, which the same
        // kind of result check below confirms.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        RecyclerView results = activity.findViewById(R.id.SearchContentRcl);
        waitFor("the results", () -> !texts(results, R.id.itemBoutiqueBottomInTitle).isEmpty());
        TextView title = results.getChildAt(0).findViewById(R.id.itemBoutiqueBottomInTitle);
        assertEquals("江湖十二楼", title.getText().toString());
        // "江湖十二楼" has five characters and the keyword 十二楼 sits at indexes 2 to 4, so the expected
        // marks are two '_' followed by three '#'.
        assertEquals("__###", highlighted(title));
        // "走完十二楼，…一楼一楼地…": every 楼 is coloured, not only the whole keyword.
        TextView intro = results.getChildAt(0).findViewById(R.id.itemBoutiqueBottomInIntro);
        String text = intro.getText().toString();
        // text.indexOf("一楼") + 1 is the index of that 楼. It is coloured although 一 before it is
        // not in the keyword, so 楼 was matched on its own.
        assertEquals('#', highlighted(intro).charAt(text.indexOf("一楼") + 1));
        assertEquals('_', highlighted(intro).charAt(text.indexOf("一楼")));

        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyboard action on an empty box shows the empty-keyword toast instead of searching.
        assertEquals(UiUtils.getString(R.string.search_empty_tip), ShadowToast.getTextOfLatestToast());
        byText(activity.getWindow().getDecorView(), UiUtils.getString(R.string.search_button)).performClick();
        // Two toasts in total means the successful search showed none and the button refused the
        // empty keyword as well.
        assertEquals(2, ShadowToast.shownToastCount());
        // The refused empty keyword is not added to the stored history.
        assertEquals("[\"十二楼\"]", SPUtils.getInstance().getString("search_history"));
    }

    @Test
    public void aSearchThatFindsNothingShowsTheEmptyView() {
        SearchActivity activity = open("");
        EditText box = activity.findViewById(R.id.SearchContentEd);
        box.setText("没有这本书");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        RecyclerView results = activity.findViewById(R.id.SearchContentRcl);
        // byText searches inside the list, so the empty tip is a row of the RecyclerView itself,
        // not a separate view.
        waitFor("the empty view", () -> byText(results, UiUtils.getString(R.string.load_empty_tip)) != null);
        assertEquals(View.VISIBLE, results.getVisibility());
        // The empty-view row has no title view, so texts skips it and returns an empty list.
        assertTrue(texts(results, R.id.itemBoutiqueBottomInTitle).isEmpty());
    }

    @Test
    public void historyRowsSearchAgainAndAreDeletedOneByOneOrAllAndBackClosesTheResultsFirst() {
        // The two entries are listed in stored order, with the first stored entry shown first.
        SearchActivity activity = open("[\"龙女\",\"星\"]");
        RecyclerView history = activity.findViewById(R.id.SearchHistoryRcl);
        waitFor("the history", () -> texts(history, R.id.itemSearchHistoryDeleteTitle).size() == 2);
        assertEquals(Arrays.asList("龙女", "星"), texts(history, R.id.itemSearchHistoryDeleteTitle));

        history.getChildAt(0).performClick();
        RecyclerView results = activity.findViewById(R.id.SearchContentRcl);
        waitFor("the results", () -> !texts(results, R.id.itemBoutiqueBottomInTitle).isEmpty());
        assertEquals(Arrays.asList("龙女归来"), texts(results, R.id.itemBoutiqueBottomInTitle));
        assertEquals("龙女", ((EditText) activity.findViewById(R.id.SearchContentEd)).getText().toString());
        // Searching a keyword already in history neither duplicates it nor moves it.
        assertEquals("[\"龙女\",\"星\"]", SPUtils.getInstance().getString("search_history"));

        // The first back press only closes the results and brings the panel back; the activity
        // keeps running.
        activity.onBackPressed();
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.SearchScl).getVisibility());
        assertFalse(activity.isFinishing());

        // The delete icon on the second row removes just that entry, and the stored JSON is
        // rewritten to match.
        history.getChildAt(1).findViewById(R.id.itemSearchHistoryDeleteImg).performClick();
        waitFor("one history row", () -> texts(history, R.id.itemSearchHistoryDeleteTitle).size() == 1);
        assertEquals(Arrays.asList("龙女"), texts(history, R.id.itemSearchHistoryDeleteTitle));
        assertEquals("[\"龙女\"]", SPUtils.getInstance().getString("search_history"));

        activity.findViewById(R.id.SearchCleanHistory).performClick();
        waitFor("no history row", () -> history.getChildCount() == 0);
        // Clearing all history stores an empty string, not an empty JSON array.
        assertEquals("", SPUtils.getInstance().getString("search_history"));

        activity.onBackPressed();
        // With the results already closed, back now finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hotSearchesAreRankedWithTheTopThreeColouredAndGuessYouLikeOpensABook() {
        SearchActivity activity = open("");
        View panel = activity.findViewById(R.id.SearchScl);
        // The panel holds more than one RecyclerView, so the hot list is found by its adapter
        // type. byAdapter returns null until that adapter is set, and the condition keeps polling
        // through that.
        waitFor("the hot searches", () -> byAdapter(panel, SearchHotAdapter.class) != null
                && !texts(byAdapter(panel, SearchHotAdapter.class), R.id.itemSearchHotTitle).isEmpty());
        RecyclerView hot = byAdapter(panel, SearchHotAdapter.class);
        // The expected ranking is read straight from the same endpoint the screen loads, so the
        // test follows whatever order the server returns.
        JsonObject index = post("client/Bookshelf/SearchIndex").getAsJsonObject("data");
        JsonArray ranked = index.getAsJsonArray("HotSearch");
        List<String> keywords = new ArrayList<>();
        for (int i = 0; i < ranked.size(); i++) {
            keywords.add(ranked.get(i).getAsJsonObject().get("key_word").getAsString());
        }
        assertEquals(keywords, texts(hot, R.id.itemSearchHotTitle));
        // Ranks shown in the badge start at 1, not 0.
        assertEquals("1", ((TextView) hot.getChildAt(0).findViewById(R.id.itemSearchHotNum)).getText().toString());

        int plain = UiUtils.getResources().getColor(R.color.text_dark);
        int plainBadge = UiUtils.getResources().getColor(R.color.search_hot_num_bg);
        // Rows 0 and 2 are ranks 1 and 3 and have a non-plain badge. Row 3 is rank 4 and shows the
        // plain badge and title colours.
        assertTrue(badge(hot.getChildAt(0)) != plainBadge);
        assertTrue(badge(hot.getChildAt(2)) != plainBadge);
        assertEquals(plainBadge, badge(hot.getChildAt(3)));
        assertEquals(plain, titleColor(hot.getChildAt(3)));
        // A recycled first row bound again further down shows the plain colours.
        RecyclerView.ViewHolder first = hot.getChildViewHolder(hot.getChildAt(0));
        // Rebinding the first holder to position 4 checks that the adapter resets the colours for
        // lower ranks. Otherwise a recycled top-three row would keep its highlight.
        hot.getAdapter().bindViewHolder(first, 4);
        assertEquals(plainBadge, badge(first.itemView));
        assertEquals(plain, titleColor(first.itemView));

        RecyclerView guess = byAdapter(panel, SearchGuessYouLikeAdapter.class);
        JsonArray likes = index.getAsJsonArray("UserLikes");
        // The tall screen from the class @Config lets every liked book get a laid-out row, which
        // is what this count relies on.
        waitFor("the liked books", () -> guess.getChildCount() == likes.size());
        assertEquals(likes.get(0).getAsJsonObject().get("title").getAsString(), texts(guess, R.id.itemBoutiqueRecommendName).get(0));
        guess.getChildAt(0).performClick();
        // The started detail intent carries the book_id the server sent for that liked book.
        assertEquals(likes.get(0).getAsJsonObject().get("book_id").getAsInt(), nextStartedActivity("the liked book").getIntExtra("bookid", 0));

        // Clicking a hot row puts its keyword into the box and searches it, and the first result
        // title contains that keyword.
        hot.getChildAt(1).performClick();
        RecyclerView results = activity.findViewById(R.id.SearchContentRcl);
        waitFor("the results", () -> !texts(results, R.id.itemBoutiqueBottomInTitle).isEmpty());
        assertEquals(keywords.get(1), ((EditText) activity.findViewById(R.id.SearchContentEd)).getText().toString());
        assertTrue(texts(results, R.id.itemBoutiqueBottomInTitle).get(0).contains(keywords.get(1)));
    }

    private static int badge(View row) {
        // getColor() returns a ColorStateList, and its default colour is compared. The cast fails
        // if the badge background is not a GradientDrawable.
        return ((GradientDrawable) row.findViewById(R.id.itemSearchHotNum).getBackground()).getColor().getDefaultColor();
    }

    private static int titleColor(View row) {
        // getCurrentTextColor gives the colour for the view's current state, not the whole colour
        // list.
        return ((TextView) row.findViewById(R.id.itemSearchHotTitle)).getCurrentTextColor();
    }

    /** The text with each coloured character as '#' and each other one as '_'. */
    private static String highlighted(TextView view) {
        CharSequence text = view.getText();
        char[] marks = new char[text.length()];
        // Every character starts as '_'. Text that is not Spanned therefore comes back all '_',
        // and overlapping spans just mark the same characters twice.
        Arrays.fill(marks, '_');
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            for (ForegroundColorSpan span : spanned.getSpans(0, text.length(), ForegroundColorSpan.class)) {
                Arrays.fill(marks, spanned.getSpanStart(span), spanned.getSpanEnd(span), '#');
            }
        }
        return new String(marks);
    }

    /** The texts of the view with this id in each shown row. */
    static List<String> texts(RecyclerView list, int id) {
        // Only the currently laid-out children are read, not every adapter item. Rows lacking a
        // view with this id are skipped.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    static View byText(View root, String text) {
        // Returns the first TextView, or a subclass such as a button, whose text equals this
        // exactly, or null if none does.
        return find(root, TextView.class, text);
    }

    static RecyclerView byAdapter(View root, Class<?> adapterClass) {
        // The search is depth-first in layout order and returns the first match. A RecyclerView
        // with no adapter yet fails the isInstance check.
        if (root instanceof RecyclerView && adapterClass.isInstance(((RecyclerView) root).getAdapter())) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = byAdapter(((ViewGroup) root).getChildAt(i), adapterClass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
