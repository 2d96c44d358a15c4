/*
 * Converts dp and sp to pixels and reads the navigation bar height, all from the system Resources,
 * so no Context is needed.
 */
package com.lanrerix.readapp.readmodul.Utlis;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * <pre>
 *     desc   : 屏幕尺寸工具类
 * </pre>
 */
public class ScreenUtils {

    public static int dpToPx(float dp) {
        // Uses the system display metrics, and the cast truncates: 1.5 dp at density 3 gives 4.5,
        // returned as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }

    public static int spToPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 导航栏的高度, 0 when the system declares none.
     */
    public static int getNavigationBarHeight() {
        Resources resources = Resources.getSystem();
        // Looks up the framework dimen by name; a result of 0 means it was not found.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId == 0) return 0;
        return resources.getDimensionPixelSize(resourceId);
    }
}
