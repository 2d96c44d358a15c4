package com.lanrerix.readapp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Decodes image files scaled down to a pixel budget.
 */
public class ImgUtils {

    public static ImgUtils newInstance() {
        return new ImgUtils();
    }

    /**
     * Decodes file, halving its size until it has at most maxNumOfPixels pixels. Returns null
     * when the file is not a readable image.
     */
    public Bitmap getBitmapFromFile(int maxNumOfPixels, File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        while ((long) (options.outWidth / sampleSize) * (options.outHeight / sampleSize) > maxNumOfPixels) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
