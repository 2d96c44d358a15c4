/*
 * Holds a list or an array of items and turns each index into a view through the subclass.
 * AutoFlowLayout reads getCount once and calls getView for each index.
 */
package com.lanrerix.readapp.widget.autofl;

import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * Gives an AutoFlowLayout its items: one view per data element.
 */
public abstract class FlowAdapter<T> {

    private List<T> data;

    public FlowAdapter(List<T> data) {
        this.data = data;
    }

    public FlowAdapter(T[] data) {
        this.data = Arrays.asList(data);
    }

    public int getCount() {
        // A null list counts as zero items.
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(int position);
}
