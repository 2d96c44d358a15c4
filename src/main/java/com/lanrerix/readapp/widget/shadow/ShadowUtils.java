package com.lanrerix.readapp.widget.shadow;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Gives any view a card shadow through elevation (Android 5.0 and later).
 */
public class ShadowUtils {

    private Context context;

    public ShadowUtils(Context context) {
        this.context = context;
    }

    /**
     * Raises view by sizeDp so it casts a shadow. A view without a background casts it from its
     * bounds.
     */
    public void setShadow(View view, int sizeDp) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        if (view.getBackground() == null) {
            view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
        view.setElevation(sizeDp * context.getResources().getDisplayMetrics().density);
    }
}
