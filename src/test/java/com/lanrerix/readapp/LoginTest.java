/*
 * Robolectric tests of binding a phone number to a signed-in guest on LoginActivity. A code is
 * requested by tapping the screen's code button, and the code the server prints to standard output
 * is captured through printed. The code is then entered, the protocol box ticked and the login
 * button tapped. Results are checked in three places: the server's copy of the user from
 * serverUser, the credentials the app stores through GetLoginData, and the toasts and dialogs
 * shown. A phone already bound to another account brings up an offer to switch to that account.
 */
package com.lanrerix.readapp;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanrerix.readapp.loginmodule.activity.LoginActivity;
import com.lanrerix.readapp.loginmodule.activity.WebActivity;
import com.lanrerix.readapp.loginmodule.mode.UserLoginInfo;
import com.lanrerix.readapp.utils.GetLoginData;
import com.lanrerix.readapp.utils.Single;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J16: binding a phone (QQ and WeChat are outside services).
 */
public class LoginTest extends MyScreensBase {

    /** Types the phone, asks for a code and returns the one the server issued. */
    private static String askCode(final LoginActivity activity, String mobile) {
        ((EditText) activity.findViewById(R.id.loginPhoneEt)).setText(mobile);
        // Clicking the code button makes the server print the code line; printed returns the text
        // after the prefix, which is the issued code.
        String code = printed("SMS code for " + mobile + ":", () -> activity.findViewById(R.id.loginCodeRtv).performClick());
        // The button shows a countdown after a request and must not be clickable during it, so a
        // second code cannot be asked for at once.
        waitFor("the countdown", () -> ((TextView) activity.findViewById(R.id.loginCodeRtv)).getText().toString().endsWith("秒"));
        assertFalse(activity.findViewById(R.id.loginCodeRtv).isClickable());
        return code;
    }

    /**
     * The protocol box starts unticked, so the click here ticks it; the refusal test shows what an
     * unticked box produces.
     */
    private static void bind(LoginActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.loginCodeEt)).setText(code);
        activity.findViewById(R.id.loginProtocolCb).performClick();
        activity.findViewById(R.id.loginRtv).performClick();
    }

    @Test
    public void bindingAPhoneWithTheIssuedCodeMakesThePhoneUser() {
        UserLoginInfo.UserInfoBean guest = signInGuest();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        bind(activity, askCode(activity, "13800000001"));

        // The screen closes only after the server accepts the code.
        waitFor("the screen to close", activity::isFinishing);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.login_binding_mobile)));
        JsonObject held = serverUser(guest.getAccount(), guest.getPassword());
        // A bound guest becomes reg_type 3 on the server and in the app, while keeping the guest's
        // own account and password.
        assertEquals(3, held.get("reg_type").getAsInt());
        assertEquals("13800000001", held.get("mobile").getAsString());
        assertEquals(3, GetLoginData.getUserType());
        assertEquals(guest.getAccount(), GetLoginData.getUserAccount());
        assertEquals(guest.getPassword(), GetLoginData.getUserPwd());
        controller.destroy();
    }

    @Test
    public void aWrongCodeOrAnUntickedProtocolIsRefused() {
        UserLoginInfo.UserInfoBean guest = signInGuest();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        askCode(activity, "13800000002");
        // A code other than the issued one must be refused with a toast, leave the screen open and
        // keep the guest at reg_type 0.
        bind(activity, "12345");
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(0, serverUser(guest.getAccount(), guest.getPassword()).get("reg_type").getAsInt());
        controller.destroy();

        // The buttons take one tap a second, so the unticked case has a screen of its own.
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
        ((EditText) activity.findViewById(R.id.loginPhoneEt)).setText("13800000002");
        ((EditText) activity.findViewById(R.id.loginCodeEt)).setText("123456");
        // Tapping login with the box unticked only shows the protocol toast.
        activity.findViewById(R.id.loginRtv).performClick();
        assertEquals(activity.getString(R.string.login_checkbox_protocol), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.loginProtocolCb).performClick();
        // In the test environment no WeChat app is installed, so tapping its button only shows a
        // toast.
        activity.findViewById(R.id.loginWechatImg).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        controller.destroy();
    }

    @Test
    public void aPhoneOfAnotherAccountOffersToSwitchToIt() {
        // Another account is bound to this phone on the server first; only after that does the
        // current guest ask to bind the same number.
        JsonObject owner = boundAccount("13800000003");
        signInGuest();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        bind(activity, askCode(activity, "13800000003"));

        // Binding a number that another account owns does not close the screen; the server's
        // answer leads to a dialog instead.
        waitFor("the offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.DialogAffirmRtv).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // After switching, the app's current user, account and password are all the owner's, not
        // the guest's.
        assertEquals(owner.get("userid").getAsString(), Single.getInstance().getUserInfoBean().getUserid());
        assertEquals(owner.get("account").getAsString(), GetLoginData.getUserAccount());
        assertEquals(owner.get("password").getAsString(), GetLoginData.getUserPwd());
        controller.destroy();
    }

    @Test
    public void theProtocolLinksOpenTheirPages() {
        signInGuest();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        TextView protocol = controller.get().findViewById(R.id.loginProtocolTv);
        Spanned text = (Spanned) protocol.getText();
        // The protocol text holds exactly two clickable spans, one for each page.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The user protocol comes first in the text.
        if (text.getSpanStart(links[0]) > text.getSpanStart(links[1])) {
            links = new ClickableSpan[]{links[1], links[0]};
        }
        links[0].onClick(protocol);
        Intent page = nextStartedActivity("the user protocol");
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // Both pages open WebActivity with a URL built on the test server's base URL.
        assertEquals(server.getUrl() + "client/Indexs/userprotocol.html", page.getStringExtra("url"));
        links[1].onClick(protocol);
        assertEquals(server.getUrl() + "client/Indexs/PrivacyProtocol.html", nextStartedActivity("the privacy protocol").getStringExtra("url"));
        controller.destroy();
    }
}
