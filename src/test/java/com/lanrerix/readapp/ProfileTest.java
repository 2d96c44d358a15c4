/*
 * Robolectric tests of UserInfoActivity, the profile screen. A row is found by its position among
 * the children of the title bar's parent, and its shown value is read as that row's second child.
 * Each test signs in and opens the profile. It then taps a row and completes what follows, whether
 * an editor screen, a picker result, a sheet, a clipboard copy or a logout dialog. Finally it
 * checks the server's copy of the user through serverUser and the app's stores: GetLoginData, the
 * "userInfo" preference and Single.
 */
package com.lanrerix.readapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanrerix.readapp.loginmodule.activity.LoginActivity;
import com.lanrerix.readapp.loginmodule.mode.UserLoginInfo;
import com.lanrerix.readapp.mymodule.activity.AlterNickNameActivity;
import com.lanrerix.readapp.mymodule.activity.UserInfoActivity;
import com.lanrerix.readapp.readmodul.local.BookRepository;
import com.lanrerix.readapp.readmodul.model.CollBookBean;
import com.lanrerix.readapp.utils.GetLoginData;
import com.lanrerix.readapp.utils.Single;
import com.lanrerix.readapp.widget.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import me.goldze.mvvmhabit.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J17: the profile: avatar, nickname, sex, user id and logout.
 */
public class ProfileTest extends MyScreensBase {

    /**
     * Positions of the rows within that parent, with the title bar before them; adding or moving a
     * row in the layout shifts them all.
     */
    private static final int AVATAR = 1, NICKNAME = 2, SEX = 3, USER_ID = 4, LOGOUT = 5;

    /** The profile's rows, in screen order after the title bar. */
    private static View row(UserInfoActivity activity, int index) {
        // ViewGroup.getChildAt gives null for an index past the last child.
        return ((ViewGroup) activity.findViewById(R.id.userInfoEtb).getParent()).getChildAt(index);
    }

    private static String label(UserInfoActivity activity, int index) {
        // The row's second child holds its value, such as the nickname or the sex label.
        return ((TextView) ((ViewGroup) row(activity, index)).getChildAt(1)).getText().toString();
    }

    @Test
    public void aNewNicknameReachesTheServerAndShowsAndAnEmptyOneIsRefused() {
        UserLoginInfo.UserInfoBean guest = signInGuest();
        ActivityController<UserInfoActivity> profile = Robolectric.buildActivity(UserInfoActivity.class).setup();
        // The editor is reached only through the intent the profile starts, so the test builds
        // AlterNickNameActivity from that same intent.
        assertEquals(guest.getNick_name(), label(profile.get(), NICKNAME));
        row(profile.get(), NICKNAME).performClick();
        Intent edit = nextStartedActivity("the nickname screen");
        assertEquals(AlterNickNameActivity.class.getName(), edit.getComponent().getClassName());

        ActivityController<AlterNickNameActivity> editor = Robolectric.buildActivity(AlterNickNameActivity.class, edit).setup();
        EditText name = editor.get().findViewById(R.id.alterNickNameEt);
        assertEquals(guest.getNick_name(), name.getText().toString());
        name.setText("");
        editor.get().findViewById(R.id.etbRightLayout).performClick();
        // An empty name gets a toast and leaves the editor open.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        name.setText("夜读人");
        editor.get().findViewById(R.id.etbRightLayout).performClick();
        // Saving closes the editor; the profile then shows the new name without being reopened, as
        // the later wait checks.
        waitFor("the nickname screen to close", editor.get()::isFinishing);
        assertEquals("夜读人", serverUser(guest.getAccount(), guest.getPassword()).get("nick_name").getAsString());
        waitFor("the new nickname on the profile", () -> "夜读人".equals(label(profile.get(), NICKNAME)));
        editor.destroy();
        profile.destroy();
    }

    @Test
    public void thePickedImageBecomesTheAvatarOnTheServer() throws Exception {
        UserLoginInfo.UserInfoBean guest = signInGuest();
        // The app changes this same bean when the upload is answered, so the old avatar is kept apart.
        String oldAvatar = guest.getAvatar();
        ActivityController<UserInfoActivity> profile = Robolectric.buildActivity(UserInfoActivity.class).setup();
        row(profile.get(), AVATAR).performClick();
        Intent picker = nextStartedActivity("the image picker");
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // The picker is asked for a single image, with select_count_mode 0.
        assertEquals(1, picker.getIntExtra("max_select_count", 0));
        assertEquals(0, picker.getIntExtra("select_count_mode", -1));

        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A real 64 by 48 PNG is written to the cache dir, so the upload has an actual file to
        // send.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", image);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(image.getPath());
        // Hands the profile the picker's result as if the picker had returned, with the file path
        // under select_result.
        Shadows.shadowOf(profile.get()).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));

        // The server's avatar is polled until it differs from the one held before the pick.
        waitFor("the new avatar on the server", () -> !serverUser(guest.getAccount(), guest.getPassword()).get("avatar").getAsString().equals(oldAvatar));
        String avatar = serverUser(guest.getAccount(), guest.getPassword()).get("avatar").getAsString();
        // The app must then hold the server's avatar both in GetLoginData and in the stored
        // "userInfo" JSON.
        waitFor("the new avatar in the app", () -> avatar.equals(GetLoginData.getUserHead()));
        assertEquals(avatar, new Gson().fromJson(SPUtils.getInstance().getString("userInfo"), UserLoginInfo.UserInfoBean.class).getAvatar());
        profile.destroy();
    }

    @Test
    public void sexIsChosenOnTheSheetAndTheUserIdIsCopied() {
        UserLoginInfo.UserInfoBean guest = signInGuest();
        ActivityController<UserInfoActivity> profile = Robolectric.buildActivity(UserInfoActivity.class).setup();
        row(profile.get(), SEX).performClick();
        // The sex choice opens as a dialog, taken here as the latest one shown.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.userInfoMan).performClick();
        waitFor("男 on the profile", () -> profile.get().getString(R.string.my_user_info_man).equals(label(profile.get(), SEX)));
        // Choosing the man option must show its label on the profile and store sex 1 on the
        // server.
        assertEquals(1, serverUser(guest.getAccount(), guest.getPassword()).get("sex").getAsInt());

        row(profile.get(), USER_ID).performClick();
        // Tapping the user id row copies the guest's userid to the clipboard and shows a toast.
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(guest.getUserid(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        profile.destroy();
    }

    @Test
    public void logoutClearsTheLocalBooksAndLeavesANewGuestOnTheLoginScreen() {
        JsonObject bound = boundAccount("13900000001");
        UserLoginInfo.UserInfoBean user = new Gson().fromJson(bound, UserLoginInfo.UserInfoBean.class);
        // The bound account is installed as the current user in both the preference and Single;
        // its logout row is visible, as asserted below, and the new guest's is gone.
        SPUtils.getInstance().put("userInfo", bound.toString());
        Single.getInstance().setUserInfoBean(user);
        CollBookBean book = new CollBookBean();
        book.set_id("local-book");
        // A book is stored locally before logout, so clearing the repository can be observed.
        BookRepository.getInstance().saveCollBookWithAsync(book);
        waitFor("the local book", () -> BookRepository.getInstance().getCollBook("local-book") != null);

        ActivityController<UserInfoActivity> profile = Robolectric.buildActivity(UserInfoActivity.class).setup();
        assertEquals(View.VISIBLE, row(profile.get(), LOGOUT).getVisibility());
        row(profile.get(), LOGOUT).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.DialogAffirmRtv).performClick();

        Intent login = nextStartedActivity("the login screen");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // After logout the stored book is gone and Single holds a different user with reg_type 0.
        assertNull(BookRepository.getInstance().getCollBook("local-book"));
        UserLoginInfo.UserInfoBean guest = Single.getInstance().getUserInfoBean();
        assertNotEquals(user.getUserid(), guest.getUserid());
        assertEquals(0, guest.getReg_type());
        // The new guest's credentials are kept where the start-up sign-in reads them.
        JsonObject held = serverUser(GetLoginData.getUserAccount(), GetLoginData.getUserPwd());
        assertEquals(guest.getUserid(), held.get("userid").getAsString());
        // The profile updates itself to the new guest's nickname and hides the logout row.
        waitFor("the new guest on the profile", () -> guest.getNick_name().equals(label(profile.get(), NICKNAME))
                && row(profile.get(), LOGOUT).getVisibility() == View.GONE);
        profile.destroy();
    }
}
