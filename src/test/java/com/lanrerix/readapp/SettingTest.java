/*
 * Tests the settings and about screens against the book server, each signing in a guest before
 * building SettingActivity. Rows are located through their title view's parent and clicked, then
 * the test checks the outcome: the cache folder and its size label, the update dialog and
 * downloaded APK bytes, and the intents for the about screen and its two protocol pages.
 * WebActivity is built directly from intents to check the title it shows for a protocol URL and
 * for any other page.
 */
package com.lanrerix.readapp;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanrerix.readapp.loginmodule.activity.WebActivity;
import com.lanrerix.readapp.mymodule.activity.AboutActivity;
import com.lanrerix.readapp.mymodule.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J20: settings and about.
 */
public class SettingTest extends MyScreensBase {

    /** The row of the settings screen whose title view has this id. */
    private static ViewGroup row(SettingActivity activity, int titleId) {
        // Assumes the title view is a direct child of the clickable row layout; the row's other
        // children are reached by index from here.
        return (ViewGroup) activity.findViewById(titleId).getParent();
    }

    private static String title(View page) {
        return ((TextView) page.findViewById(R.id.etbTitle)).getText().toString();
    }

    @Test
    public void clearingTheCacheEmptiesItsFolderAndTheLabelSaysSo() throws Exception {
        signInGuest();
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images/cover.png");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 600 × 1024 = 614400 bytes, and 614400 / 1048576 ≈ 0.586, which the label shows with
            // two decimals as "0.59M".
            out.write(new byte[600 * 1024]);
        }
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        TextView size = (TextView) row(controller.get(), R.id.itemMyHomeTitle).getChildAt(1);
        assertEquals("0.59M", size.getText().toString());

        row(controller.get(), R.id.itemMyHomeTitle).performClick();
        // The folder, including the images subfolder, is already empty right after the click. The
        // size label only updates later, so it is polled.
        assertEquals(0, RuntimeEnvironment.getApplication().getCacheDir().listFiles().length);
        waitFor("the cleared size", () -> "0M".equals(size.getText().toString()));
        controller.destroy();
    }

    @Test
    public void theUpdateFoundOnOpenIsDownloadedFromItsDialog() throws Exception {
        signInGuest();
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        // The second TextView in the row is the hint, which changes to set_update once the check
        // made on opening finds an update.
        TextView hint = (TextView) views(row(activity, R.id.textView6), TextView.class).get(1);
        waitFor("the update hint", () -> activity.getString(R.string.set_update).equals(hint.getText().toString()));

        row(activity, R.id.textView6).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.updateContentTv)).getText().toString().startsWith("1. 阅读记录与书签随账号保存"));
        TextView button = dialog.findViewById(R.id.updateBtn);
        button.performClick();
        // The button's text turns to "立即安装" once the download has finished.
        waitFor("the download", () -> "立即安装".equals(button.getText().toString()));

        byte[] served;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.getUrl() + "apk/readapp-2.apk").build()).execute()) {
            served = response.body().bytes();
        }
        // The file saved as qm.apk in the external files folder must match the served APK byte for
        // byte.
        assertArrayEquals(served, Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "qm.apk").toPath()));
        // The stand-in APK is not signed as the app is, so the installer is not opened.
        assertEquals("安装包校验失败", ShadowToast.getTextOfLatestToast());
        controller.destroy();
    }

    @Test
    public void aboutShowsTheVersionAndItsProtocolLinksOpenTheirPages() {
        signInGuest();
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        row(settings.get(), R.id.imageView3).performClick();
        Intent about = nextStartedActivity("about");
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());

        // Built from the started intent so the about screen receives the same extras the app sent.
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class, about).setup();
        assertEquals("V 1.0", ((TextView) controller.get().findViewById(R.id.AboutVersion)).getText().toString());
        TextView protocol = controller.get().findViewById(R.id.AboutProtocol);
        Spanned text = (Spanned) protocol.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable spans are expected, one for each protocol page.
        assertEquals(2, links.length);
        String[] pages = new String[2];
        for (ClickableSpan link : links) {
            link.onClick(protocol);
            // Spans starting before character 9 count as the first link. Pages are therefore
            // ordered by their position in the text, not by the order getSpans returns them.
            pages[text.getSpanStart(link) < 9 ? 0 : 1] = nextStartedActivity("a protocol page").getStringExtra("url");
        }
        assertEquals(server.getUrl() + "client/Indexs/userprotocol.html", pages[0]);
        assertEquals(server.getUrl() + "client/Indexs/PrivacyProtocol.html", pages[1]);

        Intent privacy = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", pages[1]);
        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class, privacy).setup();
        // The privacy title is shown from the URL alone, without any page being loaded.
        assertEquals("隐私协议", title(web.get().getWindow().getDecorView()));
        WebView view = views(web.get().getWindow().getDecorView(), WebView.class).get(0);
        // The shadow records the URL the activity asked the WebView to load.
        assertEquals(pages[1], Shadows.shadowOf(view).getLastLoadedUrl());
        web.destroy();
        controller.destroy();
        settings.destroy();
    }

    @Test
    public void aPageOtherThanTheProtocolsShowsItsOwnTitle() {
        Intent notice = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", server.getUrl() + "client/Indexs/notice.html");
        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class, notice).setup();
        View page = web.get().getWindow().getDecorView();
        WebView view = views(page, WebView.class).get(0);
        // Robolectric's WebView loads nothing, so the page's title is handed on as a WebView does.
        Shadows.shadowOf(view).getWebChromeClient().onReceivedTitle(view, "书友活动");
        // For a URL that is neither protocol page, the title comes from the WebView's received
        // page title.
        assertEquals("书友活动", title(page));
        web.destroy();
    }
}
