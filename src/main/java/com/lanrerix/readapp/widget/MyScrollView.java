/*
 * Passes each scroll change that NestedScrollView reports on to a single optional listener, after
 * the base class has handled it. The listener gets the new and old horizontal and vertical scroll
 * offsets.
 */
package com.lanrerix.readapp.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * A scroll view that reports every scroll position change to one listener.
 */
public class MyScrollView extends NestedScrollView {

    public interface OnScrollChanged {
        /**
         * l and t are the new horizontal and vertical offsets; oldl and oldt are the previous
         * ones.
         */
        void onScroll(int l, int t, int oldl, int oldt);
    }

    /**
     * Null until setOnScrollChanged is called. A later call replaces it, and passing null stops
     * the callbacks.
     */
    private OnScrollChanged onScrollChanged;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChanged(OnScrollChanged onScrollChanged) {
        this.onScrollChanged = onScrollChanged;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass handling runs before the listener is told.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChanged != null) {
            onScrollChanged.onScroll(l, t, oldl, oldt);
        }
    }
}
