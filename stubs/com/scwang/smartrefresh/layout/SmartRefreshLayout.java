/*
 * Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout), which no registry
 * serves.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds one content view (usually a RecyclerView). Pulling the content down past the header
 * starts a refresh; pulling it up past the footer at its end, or scrolling a RecyclerView to its
 * end, starts loading more. The listener ends each with finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mHeaderHeight;
    private final int mFooterHeight;
    private final int mTouchSlop;
    private OnRefreshLoadMoreListener mListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    // How far the content is moved: down (> 0) shows the header, up (< 0) the footer.
    private int mSpinner;
    private float mDownY;
    // 1 while the content is pulled down, -1 while pulled up, 0 otherwise.
    private int mDragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (60 * density + 0.5f);
        mFooterHeight = (int) (50 * density + 0.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The header and footer are plain grey text views here; SmartRefreshLayout draws them with
        // pluggable RefreshHeader and RefreshFooter components that an app can replace.
        mHeader = createStateText(context);
        mFooter = createStateText(context);
        addView(mHeader);
        addView(mFooter);
        updateStateTexts();
    }

    private static TextView createStateText(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return textView;
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Scrolling a RecyclerView content to its end loads more.
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        autoLoadMore();
                    }
                }
            });
        }
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /**
     * Starts a refresh as if the user had pulled, when refreshing is enabled and nothing is under
     * way. Returns whether it started.
     */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        mNoMoreData = false;
        setSpinner(mHeaderHeight);
        if (mListener != null) {
            mListener.onRefresh(this);
        }
        return true;
    }

    /**
     * Starts loading more as if the user had reached the end, when loading more is enabled, more
     * data may exist and nothing is under way. Returns whether it started.
     */
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mRefreshing || mLoading) {
            return false;
        }
        mLoading = true;
        setSpinner(-mFooterHeight);
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
        return true;
    }

    /**
     * Closes the header at once; SmartRefreshLayout waits until the refresh has been open for a
     * short minimum time, and lets the header show a finished state before closing.
     */
    @Override
    public void finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            setSpinner(0);
        }
    }

    @Override
    public void finishLoadMore() {
        if (mLoading) {
            mLoading = false;
            setSpinner(0);
        }
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
        setSpinner(0);
    }

    /**
     * Jumps the content straight to its new offset by requesting a layout; SmartRefreshLayout
     * animates these moves, such as the rebound on release, the opening on autoRefresh and the
     * closing on finish.
     */
    private void setSpinner(int spinner) {
        mSpinner = spinner;
        updateStateTexts();
        requestLayout();
    }

    private void updateStateTexts() {
        if (mRefreshing) {
            mHeader.setText("正在刷新...");
        } else {
            mHeader.setText(mSpinner >= mHeaderHeight ? "释放立即刷新" : "下拉刷新");
        }
        if (mNoMoreData) {
            mFooter.setText("没有更多数据了");
        } else if (mLoading) {
            mFooter.setText("正在加载...");
        } else {
            mFooter.setText(-mSpinner >= mFooterHeight ? "释放立即加载" : "上拉加载更多");
        }
    }

    // The direction a drag of dy may move the content in, or 0 if it may not start one.
    private int dragDirection(float dy) {
        View content = getContent();
        if (content == null || mRefreshing || mLoading || Math.abs(dy) <= mTouchSlop) {
            return 0;
        }
        if (dy > 0 && mEnableRefresh && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < 0 && mEnableLoadMore && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    mDragDirection = dragDirection(ev.getY() - mDownY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragDirection = 0;
                break;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mDragDirection == 0) {
                    mDragDirection = dragDirection(dy);
                }
                if (mDragDirection > 0) {
                    // Moves the content by half the finger's travel, capped at twice the header
                    // height (the footer branch below mirrors this); SmartRefreshLayout damps the
                    // pull more the further it goes.
                    setSpinner((int) Math.min(Math.max(dy / 2, 0), mHeaderHeight * 2));
                } else if (mDragDirection < 0) {
                    setSpinner((int) Math.max(Math.min(dy / 2, 0), -mFooterHeight * 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = mDragDirection;
                mDragDirection = 0;
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                boolean started = false;
                if (released && direction > 0 && mSpinner >= mHeaderHeight) {
                    started = autoRefresh();
                } else if (released && direction < 0 && -mSpinner >= mFooterHeight) {
                    started = autoLoadMore();
                }
                if (!started && direction != 0) {
                    setSpinner(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int contentWidth = 0;
        int contentHeight = 0;
        View content = getContent();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            contentWidth = content.getMeasuredWidth();
            contentHeight = content.getMeasuredHeight();
        }
        int width = resolveSize(contentWidth + horizontalPadding, widthMeasureSpec);
        int height = resolveSize(contentHeight + verticalPadding, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = MeasureSpec.makeMeasureSpec(Math.max(width - horizontalPadding, 0), MeasureSpec.EXACTLY);
        mHeader.measure(innerWidth, MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        mFooter.measure(innerWidth, MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + mSpinner;
        int right = left + mHeader.getMeasuredWidth();
        int bottom = top;
        View content = getContent();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
            bottom = top + content.getMeasuredHeight();
        }
        mHeader.layout(left, top - mHeaderHeight, right, top);
        mFooter.layout(left, bottom, right, bottom + mFooterHeight);
    }
}
