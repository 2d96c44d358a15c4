package com.lanrerix.readapp.readmodul.Utlis;

import android.util.Log;

/**
 * <pre>
 *     desc   : 日志工具类
 * </pre>
 */
public class LogUtils {
    private static final String TAG = "ReadApp";

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * A null throwable (no error) logs nothing.
     */
    public static void e(Throwable throwable) {
        if (throwable == null) return;
        Log.e(TAG, throwable.toString(), throwable);
    }
}
