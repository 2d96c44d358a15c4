/*
 * Stand-in for the fresco-helper library (com.facebook.fresco.helper), which no registry serves.
 * It runs on the served Fresco 1.13.0.
 */
package com.facebook.fresco.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.ViewGroup;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.listener.IResult;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Image loads through Fresco. A load that fails leaves the view's placeholder in place.
 */
public class ImageLoader {

    public static void loadImage(SimpleDraweeView view, String url) {
        view.setImageURI(url);
    }

    /**
     * Loads the image decoded down to the size the view's layout gives it, when that size is fixed.
     */
    public static void loadImageSmall(SimpleDraweeView view, String url) {
        if (url == null) {
            view.setImageURI((Uri) null);
            return;
        }
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.width > 0 && params.height > 0) {
            builder.setResizeOptions(new ResizeOptions(params.width, params.height));
        }
        setRequest(view, builder.build());
    }

    /**
     * Loads the image and runs the postprocessor on a copy of the decoded bitmap before showing it.
     */
    public static void loadImage(SimpleDraweeView view, String url, BasePostprocessor postprocessor) {
        if (url == null) {
            view.setImageURI((Uri) null);
            return;
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setPostprocessor(new CopyingPostprocessor(postprocessor))
                .build();
        setRequest(view, request);
    }

    /**
     * Fetches and decodes the image and hands a copy of the bitmap to the result on the main thread.
     * Nothing is called when the load fails.
     */
    public static void loadImage(Context context, String url, final IResult<Bitmap> result) {
        if (url == null) {
            return;
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build();
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(request, context);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                // The pipeline's bitmap is only valid during this call; the receiver keeps a copy.
                if (bitmap != null) {
                    result.onResult(bitmap.copy(Bitmap.Config.ARGB_8888, false));
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    private static void setRequest(SimpleDraweeView view, ImageRequest request) {
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(request)
                .build());
    }

    /**
     * Copies the source bitmap with a Canvas instead of Fresco's native copy (whose library a JVM
     * host cannot load), then runs the caller's postprocessor on the copy.
     */
    private static class CopyingPostprocessor extends BasePostprocessor {
        private final BasePostprocessor mPostprocessor;

        CopyingPostprocessor(BasePostprocessor postprocessor) {
            mPostprocessor = postprocessor;
        }

        @Override
        public void process(Bitmap dest, Bitmap source) {
            new Canvas(dest).drawBitmap(source, 0, 0, null);
            mPostprocessor.process(dest);
        }

        @Override
        public String getName() {
            return mPostprocessor.getName();
        }

        @Override
        public CacheKey getPostprocessorCacheKey() {
            return mPostprocessor.getPostprocessorCacheKey();
        }
    }
}
