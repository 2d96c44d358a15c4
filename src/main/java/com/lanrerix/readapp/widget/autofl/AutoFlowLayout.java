/*
 * Places the children in rows. onMeasure walks the visible children to find the widest row and the
 * total height under the available width, and onLayout repeats the same walk to set each child's
 * bounds, so the two must keep the same wrap rule. setAdapter builds the children from a
 * FlowAdapter and gives each a click handler. These handlers share the checkView field: a click
 * selects the tapped chip and deselects the one recorded before it. The layout-param overrides
 * make sure every child carries MarginLayoutParams, which both passes cast to.
 */
package com.lanrerix.readapp.widget.autofl;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lanrerix.readapp.R;

/**
 * Lays its children out left to right, wrapping to a new line when a child no longer fits.
 * Children come from a FlowAdapter. Clicking a child makes it the single selected one (the chips
 * colour themselves through selected-state drawables) and tells the listener. Gaps between chips:
 * afl_horizontalSpacing / afl_verticalSpacing.
 */
public class AutoFlowLayout extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private int horizontalSpacing;
    private int verticalSpacing;
    /**
     * The chip last selected by a click or named by setCheckView. setAdapter clears it because the
     * old children are removed.
     */
    private View checkView;
    private OnItemClickListener onItemClickListener;

    public AutoFlowLayout(Context context) {
        this(context, null);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Used for either spacing that the XML leaves out.
        int defaultSpacing = getResources().getDimensionPixelSize(R.dimen.afl_default_spacing);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoFlowLayout);
        horizontalSpacing = a.getDimensionPixelSize(R.styleable.AutoFlowLayout_afl_horizontalSpacing, defaultSpacing);
        verticalSpacing = a.getDimensionPixelSize(R.styleable.AutoFlowLayout_afl_verticalSpacing, defaultSpacing);
        a.recycle();
    }

    /**
     * Replaces all children with the adapter's views, built now in order.
     */
    public void setAdapter(FlowAdapter adapter) {
        removeAllViews();
        // Drops the reference to a chip from the old adapter, so the first click on a new chip
        // does not deselect a removed view.
        checkView = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied for each iteration, so each listener reports its own adapter index.
            final int position = i;
            View view = adapter.getView(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the chip that is already selected leaves it selected rather than
                    // toggling it off.
                    if (checkView != null && checkView != v) {
                        checkView.setSelected(false);
                    }
                    v.setSelected(true);
                    checkView = v;
                    if (onItemClickListener != null) {
                        // The listener is read at click time, so it may be set before or after
                        // setAdapter.
                        onItemClickListener.onItemClick(position, v);
                    }
                }
            });
            addView(view);
        }
    }

    /**
     * Marks view as the selected chip, so the next click on another chip deselects it.
     */
    public void setCheckView(View view) {
        // This does not change the view's selected state; the caller sets that.
        checkView = view;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every child fits on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int widest = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured with no width used by its siblings, as if it were alone on
            // the row. The spacing is added in the row arithmetic below.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child starts a new row only when the current row already holds something, so a
            // child wider than the row still gets a row of its own. Example: maxLineWidth 300,
            // spacing 10, a row 200 wide and a child 100 wide: 200 + 10 + 100 = 310 > 300, so the
            // child wraps and the new row is 100 wide.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + childWidth > maxLineWidth) {
                // New line.
                widest = Math.max(widest, lineWidth);
                totalHeight += lineHeight + verticalSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        widest = Math.max(widest, lineWidth);
        // The last row is added without a vertical gap after it. With no visible children both
        // totals stay 0 and only the padding is left.
        totalHeight += lineHeight;
        int width = widest + getPaddingLeft() + getPaddingRight();
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an EXACTLY spec win and caps the content size under AT_MOST.
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right edge in the view's own coordinates, because l and r are relative to the
        // parent.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // This is the same wrap test as in onMeasure, without adding horizontalSpacing,
            // because x already includes the gap after the previous child. The rows therefore
            // match the measured ones when the final width equals the measured width.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            // Margins move the child inside its slot; the slot width includes them.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth + horizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * These four overrides give every child MarginLayoutParams, including children added in XML or
     * with foreign params.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
