/*
 * Stand-in for the fresco-helper library (com.facebook.fresco.helper), which no registry serves.
 * It runs on the served Fresco 1.13.0.
 */
package com.facebook.fresco.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.decoder.DecodeException;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.QualityInfo;

import java.io.File;

/**
 * Entry point: initialises Fresco and loads images into SimpleDraweeViews.
 */
public class Phoenix {

    /**
     * Initialises Fresco. Must run before any SimpleDraweeView is inflated.
     */
    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        // SoLoader needs a folder to look for native libraries in; a host without an installed
        // APK (such as Robolectric) has none.
        ApplicationInfo info = appContext.getApplicationInfo();
        if (info.nativeLibraryDir == null) {
            File libDir = new File(appContext.getFilesDir(), "lib");
            libDir.mkdirs();
            info.nativeLibraryDir = libDir.getAbsolutePath();
        }
        // Java heap memory chunks, the Java transcoder and a BitmapFactory decoder: none needs
        // Fresco's native libraries.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(appContext)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .setDownsampleEnabled(true)
                .setImageDecoder(new StillImageDecoder())
                .build();
        Fresco.initialize(appContext, config);
    }

    public static Builder with(SimpleDraweeView view) {
        return new Builder(view);
    }

    public static class Builder {
        private final SimpleDraweeView mView;

        Builder(SimpleDraweeView view) {
            mView = view;
        }

        /**
         * Shows the image at the given URL.
         */
        public void load(String url) {
            mView.setImageURI(url);
        }

        /**
         * Shows a local drawable or mipmap resource, through its android.resource URI: Fresco
         * reads that as a stream, where its res: fetch needs a file descriptor the host may not give.
         */
        public void load(@DrawableRes int resId) {
            mView.setImageURI(UriUtil.getUriForQualifiedResource(mView.getContext().getPackageName(), resId));
        }
    }

    /**
     * Decodes each image into a new bitmap with BitmapFactory. Fresco's own decoders decode into
     * pooled bitmaps (inBitmap), which a JVM host such as Robolectric may not honour.
     */
    private static class StillImageDecoder implements ImageDecoder {

        @Override
        public CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo, ImageDecodeOptions options) {
            if (encodedImage.getImageFormat() == ImageFormat.UNKNOWN) {
                throw new DecodeException("unknown image format", encodedImage);
            }
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inSampleSize = encodedImage.getSampleSize();
            bitmapOptions.inPreferredConfig = options.bitmapConfig;
            Bitmap bitmap = BitmapFactory.decodeStream(encodedImage.getInputStream(), null, bitmapOptions);
            if (bitmap == null) {
                throw new DecodeException("image could not be decoded", encodedImage);
            }
            return new CloseableStaticBitmap(bitmap, SimpleBitmapReleaser.getInstance(), qualityInfo,
                    encodedImage.getRotationAngle(), encodedImage.getExifOrientation());
        }
    }
}
