package com.lanrerix.readapp.readmodul.widget.page;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lanrerix.readapp.readmodul.model.CollBookBean;

/**
 * <pre>
 *     desc   : 阅读页面
 * </pre>
 * Shows the page that its PageLoader draws. A tap in the middle of the page goes to
 * TouchListener.center(); a tap on the left half, or a swipe to the right, turns back a page; a
 * tap on the right half, or a swipe to the left, turns forward. Pages change without animation.
 */
public class PageView extends View {
    private PageLoader mPageLoader;
    private TouchListener mTouchListener;

    private int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean isMove = false;
    // false when the touch listener spent this touch on closing a menu
    private boolean canTouch = true;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 获取页面加载器: made for the book on the first call, the same one after that.
     */
    public PageLoader getPageLoader(CollBookBean collBook) {
        if (mPageLoader == null) {
            mPageLoader = new PageLoader(this, collBook);
            if (getWidth() > 0 && getHeight() > 0) {
                mPageLoader.prepareDisplay(getWidth(), getHeight());
            }
        }
        return mPageLoader;
    }

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mPageLoader != null && w > 0 && h > 0) {
            mPageLoader.prepareDisplay(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPageLoader != null) {
            mPageLoader.drawPage(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPageLoader == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = x;
                mStartY = y;
                isMove = false;
                canTouch = mTouchListener == null || mTouchListener.onTouch();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isMove) {
                    isMove = Math.abs(x - mStartX) > mTouchSlop || Math.abs(y - mStartY) > mTouchSlop;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!canTouch) {
                    break;
                }
                if (!isMove) {
                    if (isCenter(x, y)) {
                        if (mTouchListener != null) {
                            mTouchListener.center();
                        }
                    } else {
                        turnPage(x >= getWidth() / 2f);
                    }
                } else if (Math.abs(x - mStartX) > mTouchSlop) {
                    turnPage(x < mStartX);
                } else if (mTouchListener != null) {
                    mTouchListener.cancel();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (canTouch && mTouchListener != null) {
                    mTouchListener.cancel();
                }
                break;
        }
        return true;
    }

    /**
     * The middle third of the page, both ways.
     */
    private boolean isCenter(float x, float y) {
        return x > getWidth() / 3f && x < getWidth() * 2 / 3f
                && y > getHeight() / 3f && y < getHeight() * 2 / 3f;
    }

    private void turnPage(boolean isNext) {
        boolean hasPage;
        if (isNext) {
            if (mTouchListener != null) {
                mTouchListener.nextPage();
            }
            hasPage = mPageLoader.skipToNextPage();
        } else {
            if (mTouchListener != null) {
                mTouchListener.prePage();
            }
            hasPage = mPageLoader.skipToPrePage();
        }
        if (!hasPage && mTouchListener != null) {
            mTouchListener.cancel();
        }
    }

    public interface TouchListener {
        /**
         * A touch starts. false means the touch was spent elsewhere and turns no page.
         */
        boolean onTouch();

        void center();

        void prePage();

        void nextPage();

        void cancel();
    }
}
