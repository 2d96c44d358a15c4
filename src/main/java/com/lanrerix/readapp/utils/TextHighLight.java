package com.lanrerix.readapp.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.lanrerix.readapp.R;

/**
 * Colours the searched words inside a search result.
 */
public class TextHighLight {

    /**
     * Returns text with every occurrence of every keyword coloured. Callers pass the search
     * input split into single characters. Keywords match literally; empty ones are skipped, and
     * a null text gives "".
     */
    public static CharSequence matcherSearchContent(String text, String[] keywords) {
        if (text == null) {
            return "";
        }
        SpannableString spannableString = new SpannableString(text);
        int color = UiUtils.getColor(R.color.text_high_light);
        for (String keyword : keywords) {
            if (keyword == null || keyword.length() == 0) {
                continue;
            }
            int index = text.indexOf(keyword);
            while (index >= 0) {
                spannableString.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = text.indexOf(keyword, index + keyword.length());
            }
        }
        return spannableString;
    }
}
