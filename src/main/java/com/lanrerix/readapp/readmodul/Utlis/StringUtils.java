package com.lanrerix.readapp.readmodul.Utlis;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <pre>
 *     desc   : 字符串与日期工具类
 * </pre>
 */
public class StringUtils {

    /**
     * 按格式输出时间
     */
    public static String dateConvert(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Reads a date written in the pattern and writes it back in the same pattern. Text that is
     * not such a date (a server value like "10") gives "".
     */
    public static String dateConvert(String source, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            return format.format(format.parse(source));
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * 简繁转换. The app offers no simplified/traditional setting, so the text is shown as written.
     */
    public static String convertCC(String input, Context context) {
        return input;
    }
}
