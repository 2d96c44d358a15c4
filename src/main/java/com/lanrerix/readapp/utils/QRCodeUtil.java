package com.lanrerix.readapp.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 生成二维码
 */
public class QRCodeUtil {

    /**
     * 生成二维码
     *
     * @param string 字符串
     * @param w      图片的宽度
     * @param h      图片的高度
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String string, int w, int h) {
        String charset = "UTF-8";
        String errorCorrectionLevel = "H";// 指定纠错等级,纠错级别（ L 7%、M 15%、Q 25%、H 30%）
        String margin = "2";// 默认值 4
        //  指定二维码的颜色，这里为黑色，必须是 4 位（颜色的RGB分别代表 Alpha(透明度)、R(红色)、G(绿色)、B(蓝色)，这里黑色表示为 FF000000）
        // 包括透明度，则，FF000000 表示不透明的黑色，00ff0000 表示透明的红色，
        int colorBlack = Color.BLACK;
        int colorWhite = Color.WHITE;

        return createQRCodeBitmap(string, w, h, charset, errorCorrectionLevel, margin, colorBlack, colorWhite);
    }

    /**
     * 生成二维码 Bitmap
     *
     * @param content         内容
     * @param width           宽度
     * @param height          高度
     * @param character_set   编码
     * @param error_level     纠错等级
     * @param margin          二维码边距
     * @param color_black     二维码黑色区域颜色
     * @param color_white     二维码白色区域颜色
     * @return  二维码图片
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int width, int height, @Nullable String character_set, @Nullable String error_level,
                                     @Nullable String margin, @ColorInt int color_black, @ColorInt int color_white) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        // 宽和高>=0
        if (width < 0 || height < 0) {
            // Negative sizes return null. The encoder is asked for a matrix of width × height,
            // which the loops below read one pixel at a time.
            return null;
        }

        try {
            /** 1.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();

            // An empty charset, level or margin leaves that hint unset, so the encoder falls back
            // to its own default.
            if (!TextUtils.isEmpty(character_set)) {
                // 字符转码格式设置
                hints.put(EncodeHintType.CHARACTER_SET, character_set);
            }

            if (!TextUtils.isEmpty(error_level)) {
                // 容错级别设置
                hints.put(EncodeHintType.ERROR_CORRECTION, error_level);
            }

            if (!TextUtils.isEmpty(margin)) {
                // 空白边距设置
                hints.put(EncodeHintType.MARGIN, margin);
            }

            // 生成矩阵
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            /** 2.将BitMatrix位矩阵对象转换成像素数组 */
            int[] pixels = new int[width * height];

            // 按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Set bits are the dark modules.
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = color_black;
                    } else {
                        pixels[y * width + x] = color_white;
                    }
                }
            }

            /** 3.生成二维码 Bitmap 对象  */
            // 生成二维码图片的格式，决定二维码图片有多少个像素点组成
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // 将像素数组中的像素信息写入二维码的位图中
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            return bitmap;
        } catch (WriterException e) {
            // Returns null when the encoder throws a WriterException.
            e.printStackTrace();
        }

        return null;
    }

}
