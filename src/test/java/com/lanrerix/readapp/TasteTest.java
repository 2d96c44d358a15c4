/*
 * Tests the reading-taste screen: choosing chips, the five-chip limit and the count on the confirm
 * button, storing the choice on the server, and chips keeping their own selected state when
 * scrolling reuses their views. Every test signs in a guest, builds ReadFlavorActivity and waits
 * for the grid; chip() then finds a chip by its text among the views the grid has laid out, and
 * confirm() is the last view of the grid's page. After a confirm, assertTastesOnServer checks the
 * outcome through the server's guess-you-like ranking instead of the app's state.
 */
package com.lanrerix.readapp;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanrerix.readapp.loginmodule.mode.UserLoginInfo;
import com.lanrerix.readapp.mymodule.activity.ReadFlavorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J18: the reading taste.
 */
public class TasteTest extends MyScreensBase {

    /**
     * Three type names from each channel; six in all is one more than the five the screen allows.
     */
    private static final List<String> GIRL = Arrays.asList("古代言情", "现代言情", "幻想言情");
    private static final List<String> BOY = Arrays.asList("玄幻", "都市", "武侠仙侠");

    private static RecyclerView grid(ReadFlavorActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // The grid counts as ready only once the adapter holds eight items and at least one view
        // is laid out.
        waitFor("the tastes", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 8 && grid.getChildCount() > 0);
        return grid;
    }

    private static TextView chip(RecyclerView grid, String name) {
        // Only chips the grid has laid out are searched, so a chip scrolled out of view is not
        // found; scrollTo handles that case.
        for (TextView chip : views(grid, TextView.class)) {
            if (chip.getId() == R.id.fl_tv && chip.getText().toString().equals(name)) {
                return chip;
            }
        }
        throw new AssertionError("no chip " + name);
    }

    private static TextView confirm(ReadFlavorActivity activity) {
        // The confirm button is taken to be the last child of the grid's parent.
        ViewGroup page = (ViewGroup) activity.findViewById(R.id.recyclerview).getParent();
        return (TextView) page.getChildAt(page.getChildCount() - 1);
    }

    /** The server ranks the books of the user's tastes first in the guess-you-like list. */
    private static void assertTastesOnServer(UserLoginInfo.UserInfoBean user, List<String> tastes) {
        // books is the sum of num over the chosen types in both channels; for example, counts of
        // 4, 3 and 5 give 12, so the first 12 ranked books must come from exactly those types.
        int books = 0;
        JsonObject types = post("client/Type/getType").getAsJsonObject("data");
        for (String channel : new String[]{"girl", "boy"}) {
            for (JsonElement type : types.getAsJsonArray(channel)) {
                if (tastes.contains(type.getAsJsonObject().get("type_name").getAsString())) {
                    books += type.getAsJsonObject().get("num").getAsInt();
                }
            }
        }
        List<String> ranked = new ArrayList<>();
        // Pages start at 1 and are read until the server returns an empty page, collecting each
        // book's type name in ranked order.
        for (int page = 1; ; page++) {
            JsonArray list = post("client/Find/getUserLikeBooksMore", "userid", user.getUserid(), "page", String.valueOf(page))
                    .getAsJsonObject("data").getAsJsonArray("UserLikeBooks");
            if (list.size() == 0) {
                break;
            }
            for (JsonElement book : list) {
                ranked.add(book.getAsJsonObject().get("type_name").getAsString());
            }
        }
        // Set comparison lets the chosen types appear in any order within the leading block but
        // allows no other type inside it; subList throws if fewer books were ranked than the sum.
        assertEquals(new HashSet<>(tastes), new HashSet<>(ranked.subList(0, books)));
    }

    @Test
    public void threeChosenTastesAreStoredForTheUser() {
        UserLoginInfo.UserInfoBean user = signInGuest();
        ActivityController<ReadFlavorActivity> controller = Robolectric.buildActivity(ReadFlavorActivity.class).setup();
        RecyclerView grid = grid(controller.get());
        // The count starts at zero and shows the five-chip limit.
        assertEquals("确认口味(0/5)", confirm(controller.get()).getText().toString());
        chip(grid, "古代言情").performClick();
        chip(grid, "幻想言情").performClick();
        chip(grid, "都市").performClick();
        waitFor("the count", () -> "确认口味(3/5)".equals(confirm(controller.get()).getText().toString()));

        confirm(controller.get()).performClick();
        waitFor("the page to close", controller.get()::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTastesOnServer(user, Arrays.asList("古代言情", "幻想言情", "都市"));
        controller.destroy();
    }

    @Test
    public void noTasteOrASixthIsRefused() {
        signInGuest();
        ActivityController<ReadFlavorActivity> controller = Robolectric.buildActivity(ReadFlavorActivity.class).setup();
        RecyclerView grid = grid(controller.get());
        confirm(controller.get()).performClick();
        assertEquals("请选择阅读口味", ShadowToast.getTextOfLatestToast());

        List<String> all = new ArrayList<>(GIRL);
        all.addAll(BOY);
        for (String name : all) {
            // The six chips are tapped in list order, so the fifth tap selects the last accepted
            // chip and the sixth is refused with a toast.
            chip(grid, name).performClick();
        }
        assertEquals("最多五个", ShadowToast.getTextOfLatestToast());
        assertFalse(chip(grid, "武侠仙侠").isSelected());
        assertTrue(chip(grid, "玄幻").isSelected());
        waitFor("the count", () -> "确认口味(5/5)".equals(confirm(controller.get()).getText().toString()));
        controller.destroy();
    }

    /** Scrolls the grid a little at a time, as a finger does, until the chip shows. */
    private static TextView scrollTo(RecyclerView grid, int dy, String name) {
        // Stops when a chip with the name is shown or the grid cannot scroll further that way;
        // chip() then throws if it is still absent.
        while (views(grid, TextView.class).stream().noneMatch(chip -> name.contentEquals(chip.getText())) && grid.canScrollVertically(dy)) {
            grid.scrollBy(0, dy);
            // scrollBy requests a new layout, and waiting for it to finish keeps the next search
            // from reading stale views.
            waitFor("the grid to settle", () -> !grid.isLayoutRequested());
        }
        return chip(grid, name);
    }

    @Test
    @Config(qualifiers = "h200dp")
    public void chipsScrolledIntoViewShowTheirOwnState() {
        signInGuest();
        ActivityController<ReadFlavorActivity> controller = Robolectric.buildActivity(ReadFlavorActivity.class).setup();
        RecyclerView grid = grid(controller.get());
        for (String name : GIRL) {
            scrollTo(grid, 10, name).performClick();
        }
        // The short screen shows one row at a time, so the boy chips reuse the girl chips' views.
        scrollTo(grid, 10, BOY.get(0));
        for (String name : BOY) {
            // Each boy chip must show unselected even though its view last showed a selected girl
            // chip.
            assertFalse(name, scrollTo(grid, 10, name).isSelected());
        }
        for (String name : GIRL) {
            // Scrolling back up with a negative step, each girl chip must still show the selection
            // made before.
            assertTrue(name, scrollTo(grid, -10, name).isSelected());
        }
        controller.destroy();
    }
}
