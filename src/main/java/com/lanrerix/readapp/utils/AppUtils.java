package com.lanrerix.readapp.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lanrerix.readapp.readmodul.local.BookRepository;
import com.lanrerix.readapp.readmodul.model.CollBookBean;

/**
 * App-wide helpers: sizes, version, clipboard, keyboard and the local bookshelf.
 */
public class AppUtils {

    /**
     * dp to px with the application's display density.
     */
    public static int dip2Px(float dp) {
        return dip2Px(UiUtils.getContext(), dp);
    }

    public static int dip2Px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The installed versionCode, or 0 if the package cannot be read.
     */
    public static int getVersionCode() {
        Context context = UiUtils.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The locally saved shelf copy of a book, or null when it is not on the shelf. bookId is the
     * server id as a decimal string; the local id is its 16-char MD5.
     */
    public static CollBookBean getBookRack(String bookId) {
        return BookRepository.getInstance().getCollBook(MD5Utils.strToMd5By16(bookId));
    }

    public static boolean isAddBookRack(String bookId) {
        return getBookRack(bookId) != null;
    }

    /**
     * Puts text on the system clipboard.
     */
    public static void CopyText(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) UiUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Hides the soft keyboard of the activity if it is showing.
     */
    public static void onInactive(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (imm.isActive() && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
