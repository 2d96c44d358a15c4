/*
 * Stand-in for the PagerBottomTabStrip library (me.majiajie.pagerbottomtabstrip), which no registry
 * serves.
 */
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom tab bar: its items share the width equally, the first starts selected, and tapping an
 * item selects it.
 */
public class PageBottomTabLayout extends FrameLayout {

    public PageBottomTabLayout(Context context) {
        super(context);
    }

    public PageBottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts a bar made of caller-built items.
     */
    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    public class CustomBuilder {
        private final List<BaseTabItem> mItems = new ArrayList<>();

        CustomBuilder() {
        }

        public CustomBuilder addItem(BaseTabItem item) {
            mItems.add(item);
            return this;
        }

        /**
         * Lays the items out in this layout, replacing any earlier bar.
         */
        public NavigationController build() {
            removeAllViews();
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (BaseTabItem item : mItems) {
                row.addView(item, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            final NavigationController controller = new NavigationController(mItems);
            for (int i = 0; i < mItems.size(); i++) {
                final int index = i;
                mItems.get(i).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controller.setSelect(index);
                    }
                });
            }
            return controller;
        }
    }
}
