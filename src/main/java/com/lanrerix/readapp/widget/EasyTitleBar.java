package com.lanrerix.readapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrerix.readapp.R;

/**
 * Title bar: a back button on the left, the title in the middle, an optional image and/or text on
 * the right, and a divider at the bottom. XML: etb_title, etb_rightImage, etb_rightText and
 * android:background (white when not given). The right side shows only once it has content.
 */
public class EasyTitleBar extends FrameLayout {

    private LinearLayout leftLayout;
    private TextView titleTv;
    private LinearLayout rightLayout;
    private ImageView rightImage;
    private TextView rightTv;
    private View line;

    public EasyTitleBar(Context context) {
        this(context, null);
    }

    public EasyTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.easy_title_bar, this, true);
        leftLayout = findViewById(R.id.etbLeftLayout);
        titleTv = findViewById(R.id.etbTitle);
        rightLayout = findViewById(R.id.etbRightLayout);
        rightImage = findViewById(R.id.etbRightImage);
        rightTv = findViewById(R.id.etbRightText);
        line = findViewById(R.id.etbLine);

        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.etb_background));
        }
        if (getMinimumHeight() == 0) {
            setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.etb_height));
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EasyTitleBar);
        titleTv.setText(a.getString(R.styleable.EasyTitleBar_etb_title));
        int rightImageRes = a.getResourceId(R.styleable.EasyTitleBar_etb_rightImage, 0);
        if (rightImageRes != 0) {
            setRightImageResource(rightImageRes);
        }
        String rightText = a.getString(R.styleable.EasyTitleBar_etb_rightText);
        if (rightText != null) {
            setRightText(rightText);
        }
        a.recycle();
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setLeftLayoutClickListener(View.OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setLeftLayoutVisibility(int visibility) {
        leftLayout.setVisibility(visibility);
    }

    public void setRightLayoutClickListener(View.OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    public void setRightImageResource(@DrawableRes int resId) {
        rightImage.setImageResource(resId);
        rightImage.setVisibility(VISIBLE);
        rightLayout.setVisibility(VISIBLE);
    }

    public void setRightText(CharSequence text) {
        rightTv.setText(text);
        rightTv.setVisibility(VISIBLE);
        rightLayout.setVisibility(VISIBLE);
    }

    /**
     * Shows or hides the bottom divider.
     */
    public void setVisibilityLine(int visibility) {
        line.setVisibility(visibility);
    }

    /**
     * Paints the whole bar with color. The callers pass true when the colour is opaque; the bar
     * is painted the same either way.
     */
    public void setBackgroundColor(@ColorInt int color, boolean flag) {
        setBackgroundColor(color);
    }
}
