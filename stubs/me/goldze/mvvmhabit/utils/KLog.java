// Stand-in for MVVMHabit (me.goldze.mvvmhabit), written from the app's callers.
package me.goldze.mvvmhabit.utils;

import android.util.Log;

/**
 * Logs any object, null included, under the tag "KLog".
 */
public class KLog {
    private static final String TAG = "KLog";

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
