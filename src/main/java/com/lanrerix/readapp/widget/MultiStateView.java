package com.lanrerix.readapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanrerix.readapp.R;

/**
 * Shows one of three views: the content (the child given in XML), the error view or the empty
 * view. The error and empty views are inflated at once from msv_errorView / msv_emptyView, so
 * getErrorView() / getEmptyView() return their roots before any state is set. msv_viewState
 * gives the first state (content by default).
 */
public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;

    private View contentView;
    private View errorView;
    private View emptyView;
    private int viewState;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        int errorViewRes = a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0);
        if (errorViewRes != 0) {
            errorView = inflater.inflate(errorViewRes, this, false);
            addView(errorView);
        }
        int emptyViewRes = a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0);
        if (emptyViewRes != 0) {
            emptyView = inflater.inflate(emptyViewRes, this, false);
            addView(emptyView);
        }
        viewState = a.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_CONTENT);
        a.recycle();
        showState();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child written in XML is the content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != errorView && child != emptyView) {
                contentView = child;
            }
        }
        showState();
    }

    public View getErrorView() {
        return errorView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setViewState(int viewState) {
        this.viewState = viewState;
        showState();
    }

    private void showState() {
        if (contentView != null) {
            contentView.setVisibility(viewState == VIEW_STATE_CONTENT ? VISIBLE : GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(viewState == VIEW_STATE_ERROR ? VISIBLE : GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(viewState == VIEW_STATE_EMPTY ? VISIBLE : GONE);
        }
    }
}
