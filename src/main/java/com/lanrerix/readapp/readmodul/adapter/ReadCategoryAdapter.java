/*
 * Adapter for the reader's side catalogue, built on BaseQuickAdapter over a list of TxtChapter.
 * convert colours each title with the same priority as CategoryAdapter: the current row first,
 * then chapters already read. setChapter changes which row counts as current.
 */
package com.lanrerix.readapp.readmodul.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.readmodul.widget.page.TxtChapter;

import java.util.List;

/**
 * <pre>
 *     desc   : 阅读器侧栏的目录
 * </pre>
 * The current chapter is highlighted and chapters already read are greyed.
 */
public class ReadCategoryAdapter extends BaseQuickAdapter<TxtChapter, BaseViewHolder> {
    /**
     * Row position of the current chapter; it starts at 0, the first row.
     */
    private int currentSelected = 0;

    public ReadCategoryAdapter(@Nullable List<TxtChapter> data) {
        super(R.layout.item_read_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TxtChapter item) {
        int color;
        // Compared with the layout position, so currentSelected must be given as the row's
        // position in the list as shown.
        if (helper.getLayoutPosition() == currentSelected) {
            color = R.color.tv_35C6A0;
        } else if (item.isRead()) {
            color = R.color.tv_999999;
        } else {
            color = R.color.tv_666666;
        }
        helper.setText(R.id.itemReadCategoryTitle, item.getTitle());
        helper.setTextColor(R.id.itemReadCategoryTitle,
                ContextCompat.getColor(helper.itemView.getContext(), color));
    }

    /**
     * Marks the row at that position as the current chapter.
     */
    public void setChapter(int pos) {
        currentSelected = pos;
        // Rebinds every row, because both the old and the new current row must change colour.
        notifyDataSetChanged();
    }
}
