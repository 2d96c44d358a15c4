/*
 * Maps grid positions either to the camera tile or to an image path; with showCamera, every image
 * index is shifted by one. getView reuses views by type and loads each file through Fresco as a
 * downsized thumbnail. It shows the mask and tick only when showSelected is set and the path is in
 * the selected list. Both lists are held by reference, so a caller that changes them must call
 * notifyDataSetChanged.
 */
package com.lanrerix.readapp.widget.multi_image_selector;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lanrerix.readapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker's grid: an optional camera tile first, then the image paths. In multi mode the
 * chosen images are dimmed and ticked.
 */
public class ImageGridAdapter extends BaseAdapter {

    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_IMAGE = 1;
    // Thumbnails are decoded at about this size in px.
    private static final int THUMB_SIZE = 240;

    private boolean showCamera;
    private boolean showSelected;
    /**
     * Start empty so that getCount works before setData.
     */
    private List<String> images = new ArrayList<>();
    /**
     * The caller's list is kept, not copied; the selector passes its own result list and
     * afterwards only calls notifyDataSetChanged.
     */
    private List<String> selected = new ArrayList<>();

    public ImageGridAdapter(boolean showCamera, boolean showSelected) {
        this.showCamera = showCamera;
        this.showSelected = showSelected;
    }

    public void setData(List<String> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    public void setSelected(List<String> selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public boolean isCamera(int position) {
        return showCamera && position == 0;
    }

    @Override
    public int getViewTypeCount() {
        // Two types, so a recycled camera tile is never handed to an image position.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isCamera(position) ? TYPE_CAMERA : TYPE_IMAGE;
    }

    @Override
    public int getCount() {
        // Example: 5 images with the camera tile give 6 positions.
        return images.size() + (showCamera ? 1 : 0);
    }

    @Override
    public String getItem(int position) {
        // Example: with the camera tile, position 3 is images index 2. The camera tile itself has
        // no item and returns null.
        return isCamera(position) ? null : images.get(showCamera ? position - 1 : position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isCamera(position)) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mis_list_item_camera, parent, false);
            }
            // The camera tile has no content that depends on position, so a reused one is returned
            // unchanged.
            return convertView;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mis_list_item_image, parent, false);
        }
        String path = getItem(position);
        SimpleDraweeView image = convertView.findViewById(R.id.misItemImage);
        // setOldController lets the recycled view reuse its controller while it loads the new
        // path.
        image.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(new File(path)))
                        .setResizeOptions(new ResizeOptions(THUMB_SIZE, THUMB_SIZE))
                        .build())
                .setOldController(image.getController())
                .build());
        // A recycled view may still show an earlier tick, so both the visible and gone states are
        // set every time.
        int checkVisibility = showSelected && selected.contains(path) ? View.VISIBLE : View.GONE;
        convertView.findViewById(R.id.misItemMask).setVisibility(checkVisibility);
        convertView.findViewById(R.id.misItemCheck).setVisibility(checkVisibility);
        return convertView;
    }
}
