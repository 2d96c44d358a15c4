package com.lanrerix.readapp.utils.fresco;

import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lanrerix.readapp.net.IdeaApi;

/**
 * Shows server images in SimpleDraweeViews.
 */
public class FrescoUtils {

    private static final FrescoUtils INSTANCE = new FrescoUtils();

    private FrescoUtils() {
    }

    public static FrescoUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Shows url in view, decoded at the view's size when that is known. A path without a scheme
     * (for example "covers/12.jpg") is relative to the server and gets its host in front; a full
     * URL is used as it is. A null or empty url clears the image.
     */
    public void DisPlaySizeImage(SimpleDraweeView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.setImageURI((Uri) null);
            return;
        }
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null) {
            uri = Uri.parse(IdeaApi.getHost() + (url.startsWith("/") ? url.substring(1) : url));
        }
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
        int width = view.getWidth();
        int height = view.getHeight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if ((width <= 0 || height <= 0) && params != null) {
            width = params.width;
            height = params.height;
        }
        if (width > 0 && height > 0) {
            requestBuilder.setResizeOptions(new ResizeOptions(width, height));
        }
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(requestBuilder.build())
                .setOldController(view.getController())
                .build();
        view.setController(controller);
    }
}
