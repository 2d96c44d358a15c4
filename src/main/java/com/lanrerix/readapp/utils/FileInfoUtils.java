package com.lanrerix.readapp.utils;

import android.os.Environment;

import java.io.File;

/**
 * Where downloads are stored.
 */
public class FileInfoUtils {

    /**
     * The download folder on external storage, ending with a separator (the caller appends the
     * file name and creates the folder).
     */
    public static String getLoadPath() {
        return Environment.getExternalStorageDirectory().getPath() + File.separator + "qimeng"
                + File.separator + "download" + File.separator;
    }
}
