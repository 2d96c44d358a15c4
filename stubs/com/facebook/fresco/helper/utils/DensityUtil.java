/*
 * Stand-in for the fresco-helper library (com.facebook.fresco.helper), which no registry serves.
 */
package com.facebook.fresco.helper.utils;

import android.content.Context;

public class DensityUtil {

    /**
     * Converts dp to pixels for the context's screen density.
     */
    public static int dipToPixels(Context context, float dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }
}
