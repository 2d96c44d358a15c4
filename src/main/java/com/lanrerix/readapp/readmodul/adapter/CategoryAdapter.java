/*
 * ListView adapter that shows a book's chapter titles from a list the caller fills through
 * getItems, reusing recycled rows through convertView. getView colours each title by priority: the
 * selected position first, then whether the chapter was read. setChapter moves the selection and
 * redraws the rows.
 */
package com.lanrerix.readapp.readmodul.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.readmodul.widget.page.TxtChapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 目录 for a ListView
 * </pre>
 * Same rows as ReadCategoryAdapter: the current chapter highlighted, chapters read greyed.
 */
public class CategoryAdapter extends BaseAdapter {
    private List<TxtChapter> mItems = new ArrayList<>();
    /**
     * Position of the current chapter; it is 0 until setChapter is called, so the first row starts
     * highlighted.
     */
    private int currentSelected = 0;

    /**
     * Returns the live list, not a copy. Callers fill it directly, and the ListView shows the
     * changes only after notifyDataSetChanged, for example through setChapter.
     */
    public List<TxtChapter> getItems() {
        return mItems;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public TxtChapter getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the ListView offers no recycled row. A recycled row keeps its old
        // colour, which is why the colour is set on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_read_category, parent, false);
        }
        TxtChapter item = getItem(position);
        TextView titleTv = convertView.findViewById(R.id.itemReadCategoryTitle);
        int color;
        // The selection wins over the read state, so the current chapter is highlighted even if it
        // was already read.
        if (position == currentSelected) {
            color = R.color.tv_35C6A0;
        } else if (item.isRead()) {
            color = R.color.tv_999999;
        } else {
            color = R.color.tv_666666;
        }
        titleTv.setText(item.getTitle());
        titleTv.setTextColor(ContextCompat.getColor(parent.getContext(), color));
        return convertView;
    }

    /**
     * No bounds check: a position past the end simply highlights no row.
     */
    public void setChapter(int pos) {
        currentSelected = pos;
        notifyDataSetChanged();
    }
}
