/*
 * Collects a PopupWindow's settings in fields through the nested builder; create() then makes the
 * PopupWindow from them. showAsDropDown and dissmiss act on that window, so create() must run
 * first. A builder holds one instance, so calling create() again on the same builder replaces that
 * instance's window.
 */
package com.lanrerix.readapp.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow built step by step:
 * new PopupWindowBuilder(context).setView(v).setFocusable(true).size(w, h)
 * .setAnimationStyle(style).create().showAsDropDown(anchor, x, y).
 * A focusable popup also closes on a touch outside it.
 */
public class CustomPopWindow {

    private View contentView;
    private boolean focusable;
    /**
     * WRAP_CONTENT unless size() sets both dimensions.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means no animation style was chosen, and the window keeps its default one.
     */
    private int animationStyle = -1;
    private PopupWindow popupWindow;

    private CustomPopWindow() {
    }

    private CustomPopWindow build() {
        popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setFocusable(focusable);
        if (focusable) {
            // Outside touches are handled together with a background; a transparent one keeps the
            // look of the content view.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
        }
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {

        private CustomPopWindow customPopWindow;

        /**
         * The context is not stored.
         */
        public PopupWindowBuilder(Context context) {
            customPopWindow = new CustomPopWindow();
        }

        public PopupWindowBuilder setView(View view) {
            customPopWindow.contentView = view;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            customPopWindow.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            customPopWindow.width = width;
            customPopWindow.height = height;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(@StyleRes int animationStyle) {
            customPopWindow.animationStyle = animationStyle;
            return this;
        }

        public CustomPopWindow create() {
            // The window is built from whatever the setters stored up to this call; setters called
            // after it do not change the window.
            return customPopWindow.build();
        }
    }
}
