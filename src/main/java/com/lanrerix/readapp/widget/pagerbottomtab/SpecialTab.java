/*
 * Inflates an icon-over-title layout into this tab item, keeps two drawable ids and two text
 * colours, and shows one pair or the other according to the checked flag. Every setter stores its
 * value and then reruns setChecked with the current flag, so a change shows at once and the flag
 * survives. The unchecked text colour comes from the inflated layout, and the checked one starts
 * equal to it. A tab whose checked colour is never set therefore changes only its icon when
 * checked.
 */
package com.lanrerix.readapp.widget.pagerbottomtab;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrerix.readapp.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * A bottom tab: an icon above its title. Checking it swaps in the checked icon and text colour.
 */
public class SpecialTab extends BaseTabItem {

    private ImageView icon;
    private TextView title;
    private int defaultDrawable;
    private int checkedDrawable;
    private int defaultTextColor;
    private int checkedTextColor;
    private boolean checked;

    public SpecialTab(Context context) {
        this(context, null);
    }

    public SpecialTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true the inflated views become children of this tab, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.special_tab, this, true);
        icon = findViewById(R.id.specialTabIcon);
        title = findViewById(R.id.specialTabTitle);
        // The layout's own text colour becomes the unchecked colour, so a tab that never calls
        // setTextDefaultColor keeps its layout styling.
        defaultTextColor = title.getCurrentTextColor();
        // Until setTextCheckedColor is called, checking the tab leaves the title colour as it was
        // and only swaps the icon.
        checkedTextColor = defaultTextColor;
    }

    public void initialize(@DrawableRes int drawableRes, @DrawableRes int checkedDrawableRes, String title) {
        this.defaultDrawable = drawableRes;
        this.checkedDrawable = checkedDrawableRes;
        this.title.setText(title);
        // Reapplies the current state so the new drawables show right away, rather than only after
        // the next check change.
        setChecked(checked);
    }

    public void setTextDefaultColor(@ColorInt int color) {
        defaultTextColor = color;
        setChecked(checked);
    }

    public void setTextCheckedColor(@ColorInt int color) {
        checkedTextColor = color;
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        // The flag is stored so that initialize and the colour setters can redraw the same state
        // later.
        this.checked = checked;
        if (checked) {
            icon.setImageResource(checkedDrawable);
            title.setTextColor(checkedTextColor);
        } else {
            icon.setImageResource(defaultDrawable);
            title.setTextColor(defaultTextColor);
        }
    }
}
