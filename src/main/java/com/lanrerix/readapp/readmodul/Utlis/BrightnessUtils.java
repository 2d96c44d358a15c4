/*
 * Reads the system brightness settings and overrides the brightness of one Activity window,
 * leaving the system setting unchanged. setBrightness maps a 0-255 value to the window's 0-1
 * fraction. setDefaultBrightness clears that override, so the window follows the system again.
 */
package com.lanrerix.readapp.readmodul.Utlis;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * <pre>
 *     desc   : 屏幕亮度工具类
 * </pre>
 * Brightness values use the 0-255 scale of Settings.System.SCREEN_BRIGHTNESS.
 */
public class BrightnessUtils {

    /**
     * 是否开启了自动亮度调节
     */
    public static boolean isAutoBrightness(Context context) {
        // A missing setting counts as manual, so the method returns false.
        int mode = Settings.System.getInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        return mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    /**
     * 获取系统屏幕亮度
     */
    public static int getScreenBrightness(Context context) {
        // Falls back to 255, full brightness, when the setting cannot be read.
        return Settings.System.getInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    /**
     * 设置当前 Activity 的亮度. The value is kept within 1..255: 0 would blank the screen.
     */
    public static void setBrightness(Activity activity, int brightness) {
        int value = Math.max(1, Math.min(255, brightness));
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Example: 128 becomes 128/255 ≈ 0.50; an input of 300 is first clamped to 255 and gives
        // 1.0.
        lp.screenBrightness = value / 255f;
        // The changed attributes take effect only once they are set back on the window.
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 当前 Activity 的亮度跟随系统
     */
    public static void setDefaultBrightness(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE is a negative value meaning no override, so the system
        // brightness applies.
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        activity.getWindow().setAttributes(lp);
    }
}
