package com.lanrerix.readapp.utils;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;

import com.lanrerix.readapp.App;
import com.lanrerix.readapp.widget.LinearGradientFontSpan;
import com.lanrerix.readapp.widget.shadowlayout.QMUILinearLayout;

/**
 * Resources through the application context, and two small view helpers.
 */
public class UiUtils {

    public static Context getContext() {
        return App.getInstance();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(@StringRes int id) {
        return getResources().getString(id);
    }

    public static String[] getStringArr(@ArrayRes int id) {
        return getResources().getStringArray(id);
    }

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * Rounds the corners of the layout and gives it an elevation shadow. radius and
     * shadowElevation are in dp; shadowAlpha is clamped to 0..1.
     */
    public static void getShadowLayout(QMUILinearLayout layout, int radius, int shadowElevation, float shadowAlpha) {
        float alpha = Math.max(0f, Math.min(1f, shadowAlpha));
        layout.setRadiusAndShadow(AppUtils.dip2Px(layout.getContext(), radius),
                AppUtils.dip2Px(layout.getContext(), shadowElevation), alpha);
    }

    /**
     * The same with square corners.
     */
    public static void getShadowLayout(QMUILinearLayout layout, int shadowElevation, float shadowAlpha) {
        getShadowLayout(layout, 0, shadowElevation, shadowAlpha);
    }

    /**
     * The text drawn with a vertical gradient from startColor to endColor.
     */
    public static CharSequence getRadiusGradientSpan(String text, @ColorInt int startColor, @ColorInt int endColor) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new LinearGradientFontSpan(startColor, endColor), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
