/*
 * BaseQuickAdapter for the reader's pop-up menu. The titles are the adapter's data, and a parallel
 * list of drawable ids supplies each row's icon by row position. Night mode is fixed when the
 * adapter is built.
 */
package com.lanrerix.readapp.readmodul.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerix.readapp.R;

import java.util.List;

/**
 * <pre>
 *     desc   : 右上角弹出菜单的条目
 * </pre>
 * Each title is shown with the icon at the same position; the text colour follows night mode.
 */
public class ReadPopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Must hold at least as many ids as there are titles, in the same order; a shorter list makes
     * get in convert throw IndexOutOfBoundsException.
     */
    private List<Integer> mImgIds;
    private boolean isNightMode;

    public ReadPopAdapter(List<String> titles, List<Integer> imgIds, boolean isNightMode) {
        super(R.layout.item_read_pop, titles);
        this.mImgIds = imgIds;
        this.isNightMode = isNightMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int color = isNightMode ? R.color.nb_read_font_night_bottom : R.color.tv_666666;
        helper.setText(R.id.itemReadPopTitle, item);
        helper.setTextColor(R.id.itemReadPopTitle,
                ContextCompat.getColor(helper.itemView.getContext(), color));
        // The icon is looked up by layout position, so the icon list must follow the same order as
        // the titles.
        helper.setImageResource(R.id.itemReadPopImg, mImgIds.get(helper.getLayoutPosition()));
    }
}
