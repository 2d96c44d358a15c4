/*
 * Stores the reader's settings in a private SharedPreferences file, reached through one lazily
 * created instance. Each getter reads its key with a fixed default, so a fresh install behaves as
 * if the default had been saved. Each setter writes one key with apply(), which saves to disk in
 * the background while later reads in the process already see the new value. The first
 * getInstance() call needs UiUtils.getContext() to return a usable context.
 */
package com.lanrerix.readapp.readmodul.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanrerix.readapp.utils.UiUtils;

/**
 * <pre>
 *     desc   : 阅读器的设置
 * </pre>
 * Kept in a SharedPreferences file of their own. Brightness uses the 0-255 scale of the system
 * setting; the text size is in sp.
 */
public class ReadSettingManager {
    /**
     * Any other code that reads these settings has to open the same file name.
     */
    private static final String PREFS_NAME = "read_setting";

    private static final String KEY_NIGHT_MODE = "night_mode";
    private static final String KEY_FULL_SCREEN = "full_screen";
    private static final String KEY_BRIGHTNESS = "brightness";
    private static final String KEY_BRIGHTNESS_AUTO = "brightness_auto";
    private static final String KEY_VOLUME_TURN_PAGE = "volume_turn_page";
    private static final String KEY_TEXT_SIZE = "text_size";
    private static final String KEY_PAGE_STYLE = "page_style";

    /**
     * Used when no size is stored. ReadSettingDialog moves it one step at a time between 12 and
     * 40.
     */
    public static final int DEFAULT_TEXT_SIZE = 18;

    /**
     * Volatile, so the double-checked locking in getInstance() never hands a thread a half-built
     * instance.
     */
    private static volatile ReadSettingManager sInstance;

    private final SharedPreferences mPreferences;

    public static ReadSettingManager getInstance() {
        // The unlocked check skips the lock once the instance exists. The second check inside the
        // lock stops two racing threads from each creating one.
        if (sInstance == null) {
            synchronized (ReadSettingManager.class) {
                if (sInstance == null) {
                    sInstance = new ReadSettingManager();
                }
            }
        }
        return sInstance;
    }

    private ReadSettingManager() {
        mPreferences = UiUtils.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isNightMode() {
        return mPreferences.getBoolean(KEY_NIGHT_MODE, false);
    }

    public void setNightMode(boolean isNight) {
        mPreferences.edit().putBoolean(KEY_NIGHT_MODE, isNight).apply();
    }

    public boolean isFullScreen() {
        return mPreferences.getBoolean(KEY_FULL_SCREEN, false);
    }

    public int getBrightness() {
        // 128 is about the middle of the 0-255 scale.
        return mPreferences.getInt(KEY_BRIGHTNESS, 128);
    }

    public void setBrightness(int brightness) {
        mPreferences.edit().putInt(KEY_BRIGHTNESS, brightness).apply();
    }

    /**
     * Until the reader's brightness is changed, the screen follows the system.
     */
    public boolean isBrightnessAuto() {
        return mPreferences.getBoolean(KEY_BRIGHTNESS_AUTO, true);
    }

    public void setAutoBrightness(boolean isAuto) {
        mPreferences.edit().putBoolean(KEY_BRIGHTNESS_AUTO, isAuto).apply();
    }

    public boolean isVolumeTurnPage() {
        return mPreferences.getBoolean(KEY_VOLUME_TURN_PAGE, false);
    }

    public void setVolumeTurnPage(boolean isTurn) {
        mPreferences.edit().putBoolean(KEY_VOLUME_TURN_PAGE, isTurn).apply();
    }

    public int getTextSize() {
        return mPreferences.getInt(KEY_TEXT_SIZE, DEFAULT_TEXT_SIZE);
    }

    public void setTextSize(int textSize) {
        mPreferences.edit().putInt(KEY_TEXT_SIZE, textSize).apply();
    }

    public int getPageStyle() {
        // 0 is the first style. PageLoader also falls back to style 0 for any stored value outside
        // its colour tables.
        return mPreferences.getInt(KEY_PAGE_STYLE, 0);
    }

    public void setPageStyle(int pageStyle) {
        mPreferences.edit().putInt(KEY_PAGE_STYLE, pageStyle).apply();
    }
}
