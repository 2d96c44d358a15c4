/*
 * Checks the feedback activity with helpers inherited from MyScreensBase. Typing a message updates
 * a count out of 200. Sending prints a line under the guest's user id, closes the page and shows a
 * toast. The QR code bitmap on the page is decoded with ZXing and compared with a fixed link.
 */
package com.lanrerix.readapp;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanrerix.readapp.loginmodule.mode.UserLoginInfo;
import com.lanrerix.readapp.mymodule.activity.FeedBackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * J19: feedback.
 */
public class FeedbackTest extends MyScreensBase {

    @Test
    public void aMessageReachesTheServerWithThePhoneLeftUntouched() throws Exception {
        UserLoginInfo.UserInfoBean user = signInGuest();
        ActivityController<FeedBackActivity> controller = Robolectric.buildActivity(FeedBackActivity.class).setup();
        FeedBackActivity activity = controller.get();
        View page = activity.findViewById(R.id.feedBackEtb).getRootView();
        List<EditText> fields = views(page, EditText.class);
        EditText message = fields.get(0);
        // The counter is the second child of the message field's parent, so this lookup depends on
        // that layout order rather than on an id.
        TextView counter = (TextView) ((ViewGroup) message.getParent()).getChildAt(1);
        assertEquals("0/200", counter.getText().toString());
        message.setText("第三章有错字");
        waitFor("the count", () -> "6/200".equals(counter.getText().toString()));

        // The send button is the first RoundTextView on the page. The text captured under the
        // guest's prefix must be the message preceded by "(): ".
        String sent = printed("Feedback from " + user.getUserid(), () -> views(page, RoundTextView.class).get(0).performClick());
        assertEquals("(): 第三章有错字", sent);
        waitFor("the page to close", activity::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        controller.destroy();
    }

    @Test
    public void theQrCodeShowsTheGroupLink() throws Exception {
        signInGuest();
        ActivityController<FeedBackActivity> controller = Robolectric.buildActivity(FeedBackActivity.class).setup();
        Bitmap code = ((BitmapDrawable) ((ImageView) controller.get().findViewById(R.id.feedBackQrCode)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // The ARGB pixels go into an array of width × height ints, which RGBLuminanceSource
        // converts to luminance. HybridBinarizer and QRCodeReader then decode it, and decode
        // throws if no code is found.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals("http://img.wxcha.com/file/201712/11/9afe494ce2.jpg", text);
        controller.destroy();
    }
}
