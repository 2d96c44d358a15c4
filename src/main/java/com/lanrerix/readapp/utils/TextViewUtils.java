package com.lanrerix.readapp.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * TextView helpers.
 */
public class TextViewUtils {

    private static final long DURATION = 300;

    /**
     * Sets maxLines and animates the view's height from its current height to the new one over
     * 300 ms; the height goes back to wrap_content at the end.
     */
    public static void setMaxLinesWithAnimation(final TextView textView, int maxLines) {
        int startHeight = textView.getHeight();
        textView.setMaxLines(maxLines);
        if (textView.getWidth() == 0) {
            // Not laid out yet: nothing to animate from.
            return;
        }
        textView.measure(View.MeasureSpec.makeMeasureSpec(textView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int endHeight = textView.getMeasuredHeight();
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = textView.getLayoutParams();
                params.height = (Integer) animation.getAnimatedValue();
                textView.setLayoutParams(params);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ViewGroup.LayoutParams params = textView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                textView.setLayoutParams(params);
            }
        });
        animator.start();
    }
}
