/*
 * Drives the app's start-up journeys under Robolectric against the book server: the splash's
 * choice of next screen, the first-run guide, the main tabs and My rows, sign-out and the app
 * update. Each test first puts a user in place with signInGuest or signInBound, which write the
 * account, password and userInfo JSON to SPUtils and the user to Single, then builds an activity,
 * taps views found by text or id, and polls with waitFor until the asynchronous answer lands.
 * Results are checked three ways: the next started activity, what SPUtils holds afterwards, and
 * what the server returns to a direct post. startMain must come before any tap whose started
 * activity is checked, since it empties the queue of activities started during setup.
 */
package com.lanrerix.readapp;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanrerix.readapp.fragment.BookRackFragment;
import com.lanrerix.readapp.fragment.CategoryFragment;
import com.lanrerix.readapp.fragment.FindFragment;
import com.lanrerix.readapp.fragment.MyFragment;
import com.lanrerix.readapp.loginmodule.activity.GuideActivity;
import com.lanrerix.readapp.loginmodule.activity.LoginActivity;
import com.lanrerix.readapp.loginmodule.activity.WelcomeActivity;
import com.lanrerix.readapp.loginmodule.mode.UserLoginInfo;
import com.lanrerix.readapp.mymodule.activity.AlterNickNameActivity;
import com.lanrerix.readapp.mymodule.activity.FeedBackActivity;
import com.lanrerix.readapp.mymodule.activity.ReadFlavorActivity;
import com.lanrerix.readapp.mymodule.activity.ReadHistoryActivity;
import com.lanrerix.readapp.mymodule.activity.SettingActivity;
import com.lanrerix.readapp.mymodule.activity.UserInfoActivity;
import com.lanrerix.readapp.readmodul.ReadDataBindingActivity;
import com.lanrerix.readapp.utils.Single;
import com.lanrerix.readapp.utils.service.DownLoadService;
import com.lanrerix.readapp.widget.dialog.TipDialog;
import com.lanrerix.readapp.widget.dialog.UpdateDialog;
import com.lanrerix.readapp.widget.pagerbottomtab.SpecialTab;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Start-up: the splash (J1), the first-run guide (J2), the main tabs and the My hub (J3), the app
 * update (J4).
 */
public class StartUpTest extends ServerTest {

    /**
     * FileProvider keeps the folders it resolved for the life of the process, while Robolectric
     * gives each test folders of its own: each test starts with them forgotten.
     */
    @Before
    public void forgetFileProviderFolders() throws Exception {
        // The field is private and static, so it is opened by reflection and read with a null
        // instance; if the support library's FileProvider has no such field, getDeclaredField
        // throws and every test in this class fails before it starts.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    // J1

    @Test
    public void splashOpensTheGuideOnTheFirstRunAndMainAfterIt() {
        // setup() runs the activity through create, start and resume; with no isFirst flag saved
        // yet, the splash treats this as the first run and starts the guide.
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals(GuideActivity.class.getName(), nextStartedActivity("the guide").getComponent().getClassName());
        // The splash finishes itself once it has started the next screen; destroying the
        // controller releases it before the second run is built.
        assertTrue(splash.get().isFinishing());
        splash.destroy();

        // This is the flag the guide saves on leaving (checked at the end of the guide test), so
        // the second splash skips the guide and opens the main screen.
        SPUtils.getInstance().put("isFirst", true);
        splash = Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStartedActivity("the main screen").getComponent().getClassName());
        splash.destroy();
    }

    @Test
    public void splashSignsABoundUserInAgainAndGoesOnWhenRefused() {
        // signInBound leaves an account with a real password in SPUtils; clearing Single drops the
        // in-memory user, so only what the splash itself signs in can fill it again.
        UserLoginInfo.UserInfoBean user = signInBound();
        Single.getInstance().setUserInfoBean(null);
        // The nickname changes only on the server, so savedUser() shows the new name only after
        // the splash has signed in and stored the server's fresh user.
        post("client/My/UpdateNickName", "userid", user.getUserid(), "nickname", "云上书客");

        // With a wrong saved password the sign-in is refused, yet the splash still opens the main
        // screen, shows the server's refusal as a toast and leaves the saved user untouched.
        SPUtils.getInstance().put("p", "wrong");
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStartedActivity("main after a refused sign-in").getComponent().getClassName());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(user.getNick_name(), savedUser().getNick_name());
        splash.destroy();

        // Putting the real password back makes the second splash sign in, which replaces the saved
        // user with the server's copy carrying the new nickname.
        SPUtils.getInstance().put("p", user.getPassword());
        splash = Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStartedActivity("main after the sign-in").getComponent().getClassName());
        assertEquals("云上书客", savedUser().getNick_name());
        splash.destroy();
    }

    // J2

    @Test
    public void guideRegistersAGuestWhoseChosenBookLandsOnTheShelf() {
        // The guide's first page holds the taste tiles and its second page the recommended books;
        // each list is found as the RecyclerView sharing a parent with that page's button.
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class).setup();
        View root = guide.get().getWindow().getDecorView();
        RecyclerView tiles = recyclerBeside(findText(root, "下一步"));
        // More than one child is needed because position 1 is read next;
        // findViewHolderForAdapterPosition returns null for a position not yet laid out.
        waitFor("the taste tiles", () -> tiles.getChildCount() > 1);
        View tile = tiles.findViewHolderForAdapterPosition(1).itemView;
        String taste = ((TextView) tile.findViewById(R.id.itemGuideSelectLikeTitle)).getText().toString();
        tile.performClick();
        // Tapping the next-step button moves to the second page, whose recommendations are fetched
        // for the taste just picked.
        findText(root, "下一步").performClick();

        RecyclerView cards = recyclerBeside(findText(root, "进入书城"));
        waitFor("the recommended books", () -> cards.getChildCount() > 0);
        View card = cards.findViewHolderForAdapterPosition(0).itemView;
        // The first recommended card must carry the type name of the tile that was tapped, which
        // ties the recommendations to the choice.
        assertEquals(taste, ((TextView) card.findViewById(R.id.itemGuidePrepareType)).getText().toString());
        String title = ((TextView) card.findViewById(R.id.itemGuidePrepareName)).getText().toString();
        card.findViewById(R.id.itemGuidePrepareAddBookRack).performClick();
        // Adding to the shelf is an asynchronous request, so the test waits for the toast the
        // answer produces before asking the server.
        waitFor("the shelf answer", () -> "成功".equals(ShadowToast.getTextOfLatestToast()));

        // The guide registered a guest and saved it under userInfo; asking the server for that
        // guest's shelf confirms the chosen book landed there.
        UserLoginInfo.UserInfoBean guest = savedUser();
        JsonObject shelved = post("client/Bookshelf/getMyBookshelf", "userid", guest.getUserid())
                .getAsJsonObject("data").getAsJsonArray("BookshelfList").get(0).getAsJsonObject();
        assertEquals(title, shelved.get("title").getAsString());
        // the password is saved where the splash reads it to sign in again
        assertEquals(1, post("client/My/login", "account", guest.getAccount(), "password", SPUtils.getInstance().getString("p"))
                .get("code").getAsInt());

        // The read button starts the reader with the book_id the server lists for the shelved
        // book.
        card.findViewById(R.id.itemGuidePrepareRead).performClick();
        Intent read = nextStartedActivity("the reader");
        assertEquals(ReadDataBindingActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(shelved.get("book_id").getAsInt(), read.getIntExtra("book_id", -1));

        findText(root, "进入书城").performClick();
        assertEquals(MainActivity.class.getName(), nextStartedActivity("the main screen").getComponent().getClassName());
        assertTrue(guide.get().isFinishing());
        // Leaving the guide saves isFirst as true, which is what sends later splashes straight to
        // the main screen.
        assertTrue(SPUtils.getInstance().getBoolean("isFirst"));
        guide.destroy();
    }

    // J3

    @Test
    public void tabTapShowsThatTabsFragment() {
        // The main screen opens on the shelf tab; each tap must leave exactly that tab's fragment
        // visible.
        signInGuest();
        ActivityController<MainActivity> main = startMain();
        assertOnlyShown(main.get(), BookRackFragment.class);
        tab(main.get(), "我的").performClick();
        assertOnlyShown(main.get(), MyFragment.class);
        tab(main.get(), "发现").performClick();
        assertOnlyShown(main.get(), FindFragment.class);
        // A Messenger message carrying 2 under the token boutique_class switches the main screen
        // to the category fragment with no tab tap.
        Messenger.getDefault().send(2, "boutique_class");
        assertOnlyShown(main.get(), CategoryFragment.class);
        main.destroy();
    }

    @Test
    public void deniedStorageForGoodClosesTheApp() {
        signInGuest();
        // Built without startMain because the test reads the permission request Robolectric
        // recorded on the activity itself, not a started activity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(main.get()).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);
        // Answering the request with both storage permissions denied makes the main screen finish,
        // which closes the app.
        main.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(main.get().isFinishing());
        main.destroy();
    }

    @Test
    public void guestMyRowsOpenTheirScreensAndStayAfterARename() {
        // A guest's My list has six rows, the first offering to bind an account; the expected
        // screens follow the rows in order.
        UserLoginInfo.UserInfoBean guest = signInGuest();
        ActivityController<MainActivity> main = startMain();
        RecyclerView rows = openMyTab(main.get());
        assertEquals(guest.getNick_name(), nickname(main.get()));
        assertEquals(Arrays.asList("绑定账号", "阅读历史", "阅读口味", "我的书签", "意见反馈", "系统设置"), titles(rows));
        Class<?>[] screens = {LoginActivity.class, ReadHistoryActivity.class, ReadFlavorActivity.class,
                ReadHistoryActivity.class, FeedBackActivity.class, SettingActivity.class};
        for (int i = 0; i < screens.length; i++) {
            row(rows, i).performClick();
            Intent next = nextStartedActivity(screens[i].getSimpleName());
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Rows 1 and 3 both open ReadHistoryActivity and differ only in the type extra: 0 for
            // reading history and 1 for bookmarks.
            if (i == 1 || i == 3) {
                assertEquals(i == 1 ? 0 : 1, next.getIntExtra("type", -1));
            }
        }

        // The rename goes through the nickname screen while the main screen stays open; its
        // nickname label must update and the row list must stay the same.
        rename("改名的游客");
        waitFor("the new nickname", () -> "改名的游客".equals(nickname(main.get())));
        assertEquals(Arrays.asList("绑定账号", "阅读历史", "阅读口味", "我的书签", "意见反馈", "系统设置"), titles(rows));
        main.destroy();
    }

    @Test
    public void boundUserMyRowsSkipBindingAndStayAfterARename() {
        // A bound user gets no binding row, so the list has five rows and row 0 is the reading
        // history with type 0.
        signInBound();
        ActivityController<MainActivity> main = startMain();
        RecyclerView rows = openMyTab(main.get());
        List<String> bound = Arrays.asList("阅读历史", "阅读口味", "我的书签", "意见反馈", "系统设置");
        assertEquals(bound, titles(rows));

        // The rename must not bring the binding row back or otherwise change the list.
        rename("改名的书友");
        waitFor("the new nickname", () -> "改名的书友".equals(nickname(main.get())));
        assertEquals(bound, titles(rows));
        row(rows, 0).performClick();
        Intent next = nextStartedActivity("the reading history");
        assertEquals(ReadHistoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("type", -1));
        main.destroy();
    }

    @Test
    public void confirmingASignOutClosesItsPrompt() {
        signInBound();
        // UserInfoActivity is built directly after signing in; the sign-out text opens a TipDialog
        // that must be showing before it is confirmed.
        ActivityController<UserInfoActivity> info = Robolectric.buildActivity(UserInfoActivity.class).setup();
        findText(info.get().getWindow().getDecorView(), "退出登录").performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof TipDialog && prompt.isShowing());
        // Confirming must both dismiss the prompt and start the sign-in screen.
        prompt.findViewById(R.id.DialogAffirmRtv).performClick();
        assertFalse(prompt.isShowing());
        assertEquals(LoginActivity.class.getName(), nextStartedActivity("the sign-in screen").getComponent().getClassName());
        info.destroy();
    }

    // J4

    @Test
    public void updateDownloadsTheApkAndAsksToInstallIt() throws Exception {
        // startMain is expected to lead to the update dialog; updateDialog() waits for it.
        signInGuest();
        ActivityController<MainActivity> main = startMain();
        // Asks the server for the update directly, to learn the description the dialog should show
        // and the APK URL for the byte check.
        JsonObject version = post("client/My/checkUpdate", "cid", "yyb", "versionCode", "1", "platform", "2")
                .getAsJsonObject("data").getAsJsonObject("VersionInfo");
        Dialog dialog = updateDialog();
        assertEquals(version.get("update_desc").getAsString(),
                ((TextView) dialog.findViewById(R.id.updateContentTv)).getText().toString());

        TextView button = dialog.findViewById(R.id.updateBtn);
        // The download button starts the download; when it ends, an ACTION_VIEW intent for the APK
        // type is started with a content URI from the app's FileProvider authority, and the
        // button's label switches to the install text.
        button.performClick();
        Intent install = nextStartedActivity("the installer");
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.lanrerix.readapp.FileProvider", install.getData().getAuthority());
        assertEquals("立即安装", button.getText().toString());
        // Fetches the same URL with a separate client and compares its bytes with qm.apk in the
        // app's external files folder, so a partial or altered write fails the test.
        try (Response apk = new OkHttpClient().newCall(new Request.Builder().url(version.get("url").getAsString()).build()).execute()) {
            assertArrayEquals(apk.body().bytes(), Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "qm.apk").toPath()));
        }
        main.destroy();
    }

    @Test
    public void failedDownloadOffersToDownloadAgain() {
        signInGuest();
        // a folder where the APK should go: the file cannot be written
        assertTrue(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "qm.apk").mkdirs());
        ActivityController<MainActivity> main = startMain();
        TextView button = updateDialog().findViewById(R.id.updateBtn);
        button.performClick();
        // On a write failure the button's label turns to the retry text and a failure toast is
        // shown.
        waitFor("the retry label", () -> "重新下载".equals(button.getText().toString()));
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        // startMain emptied the queue, so a null here means the failed download started no
        // installer.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        main.destroy();
    }

    @Test
    public void downloadServiceWithoutANotificationReportsProgressAndAsksToInstall() {
        // Only the version code is sent; the answer still carries the APK URL the service is
        // given.
        String url = post("client/My/checkUpdate", "versionCode", "1").getAsJsonObject("data")
                .getAsJsonObject("VersionInfo").get("url").getAsString();
        // The external storage state is set to mounted before the service is started.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DownLoadService.class).putExtra("apkUrl", url);
        // create() then startCommand with flags 0 and start id 1 runs the service as the system
        // would; the download and the installer intent follow from that start alone.
        ServiceController<DownLoadService> service = Robolectric.buildService(DownLoadService.class, start).create().startCommand(0, 1);
        Intent install = nextStartedActivity("the installer");
        assertEquals("com.lanrerix.readapp.FileProvider", install.getData().getAuthority());
        // Progress goes out as broadcasts with a Timer extra; the last one sent must report 100.
        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(100, sent.get(sent.size() - 1).getIntExtra("Timer", -1));
        service.destroy();
    }

    ///////////////////////////////////////////////////////////////////////////

    /** A guest who bound QQ on the server, signed in app-side as the sign-in screen leaves it. */
    private static UserLoginInfo.UserInfoBean signInBound() {
        // Binding starts from a guest; the openid is built from the guest's userid so every bound
        // account gets its own openid.
        UserLoginInfo.UserInfoBean guest = signInGuest();
        JsonObject user = post("client/My/bindqq", "userid", guest.getUserid(), "openid", "qq-" + guest.getUserid(),
                "nickName", "", "avator", "", "sex", "1").getAsJsonObject("data").getAsJsonObject("UserInfo");
        // The server's UserInfo is parsed into the bean and also kept as raw JSON under userInfo,
        // the key savedUser() reads back.
        UserLoginInfo.UserInfoBean bean = new Gson().fromJson(user, UserLoginInfo.UserInfoBean.class);
        SPUtils.getInstance().put("a", bean.getAccount());
        SPUtils.getInstance().put("p", bean.getPassword());
        SPUtils.getInstance().put("userInfo", user.toString());
        Single.getInstance().setUserInfoBean(bean);
        return bean;
    }

    /** The main screen, past its storage permission request. */
    private static ActivityController<MainActivity> startMain() {
        // Clears the application's queue of started activities so later checks see only what the
        // test's own taps start.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    private static UserLoginInfo.UserInfoBean savedUser() {
        // Parses the user JSON the app saved under userInfo, so tests see what the app stored
        // rather than Single's copy.
        return new Gson().fromJson(SPUtils.getInstance().getString("userInfo"), UserLoginInfo.UserInfoBean.class);
    }

    private static void rename(String name) {
        // Sets the name, taps the title bar's right item and waits for the screen to finish, which
        // is taken as the sign that the name was saved.
        ActivityController<AlterNickNameActivity> alter = Robolectric.buildActivity(AlterNickNameActivity.class).setup();
        ((EditText) alter.get().findViewById(R.id.alterNickNameEt)).setText(name);
        alter.get().findViewById(R.id.etbRightLayout).performClick();
        waitFor("the nickname saved", () -> alter.get().isFinishing());
        alter.destroy();
    }

    private static Dialog updateDialog() {
        // Checks both the type and isShowing, since the latest dialog could be an earlier one or
        // one already dismissed.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Holds once every fragment with a view is visible exactly when it is of the wanted class, and
     * at least one such fragment exists.
     */
    private static void assertOnlyShown(MainActivity activity, Class<?> shown) {
        waitFor(shown.getSimpleName(), () -> {
            boolean only = true;
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Fragments whose view is not yet created are skipped, so tabs never opened do not
                // count against the check.
                if (fragment.getView() != null) {
                    only &= fragment.isVisible() == shown.isInstance(fragment);
                }
            }
            // For example, after tapping My, the shelf fragment has a view but is hidden, so
            // isVisible is false and it is not a MyFragment, which passes; the MyFragment is
            // visible and present, so the check returns true.
            return only && activity.getSupportFragmentManager().getFragments().stream().anyMatch(shown::isInstance);
        });
    }

    private static View tab(MainActivity activity, String title) {
        // findText returns the label TextView; the loop climbs its parents to the SpecialTab, the
        // view the test clicks. The title must sit inside a SpecialTab, or the climb reaches a
        // non-View parent.
        View view = findText(activity.findViewById(R.id.pager_bottom_tab), title);
        while (!(view instanceof SpecialTab)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static RecyclerView openMyTab(MainActivity activity) {
        tab(activity, "我的").performClick();
        assertOnlyShown(activity, MyFragment.class);
        // A one-element array lets the polling lambda hand the list out, since a lambda can only
        // capture effectively final locals.
        RecyclerView[] rows = new RecyclerView[1];
        waitFor("the My rows", () -> {
            MyFragment my = (MyFragment) activity.getSupportFragmentManager().getFragments().stream()
                    .filter(MyFragment.class::isInstance).findFirst().get();
            // The fragment and its list are looked up again on every poll, so a view created after
            // the first poll is still found.
            rows[0] = find(my.getView(), RecyclerView.class);
            return rows[0] != null && rows[0].getChildCount() > 0;
        });
        return rows[0];
    }

    private static String nickname(MainActivity activity) {
        // textView9 is the main screen's nickname label, read by the rename checks.
        return ((TextView) activity.findViewById(R.id.textView9)).getText().toString();
    }

    private static List<String> titles(RecyclerView rows) {
        List<String> titles = new ArrayList<>();
        // Counts the adapter's items, not the laid-out children, so rows below the fold are
        // included; row() scrolls each one into view first.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(rows, i).findViewById(R.id.itemMyHomeTitle)).getText().toString());
        }
        return titles;
    }

    /** The row at the position, scrolled into view. */
    private static View row(RecyclerView rows, int position) {
        // scrollToPosition only asks for a layout, so the holder is polled until it exists instead
        // of being read at once.
        rows.scrollToPosition(position);
        waitFor("row " + position, () -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list on the same guide page as the given button. */
    private static RecyclerView recyclerBeside(View button) {
        // The search runs in the button's parent, so it finds the list on the button's own guide
        // page and not one on another page.
        return find((View) button.getParent(), RecyclerView.class);
    }

    private static View findText(View root, String text) {
        // find matches a TextView showing exactly this text anywhere under root; failing here
        // names the missing text rather than leaving a null.
        View found = find(root, TextView.class, text);
        assertTrue("no view shows " + text, found != null);
        return found;
    }
}
