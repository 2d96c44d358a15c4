/*
 * Keeps a corner radius, an elevation and a shadow alpha in fields, and installs one outline
 * provider on the first effective call that reads those fields whenever the outline is built.
 * Later calls with new values only store them and invalidate the outline, so the same provider
 * reruns with the fresh fields. Below Android 5.0 the call returns before storing anything.
 */
package com.lanrerix.readapp.widget.shadowlayout;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

/**
 * A LinearLayout with rounded corners and an elevation shadow (Android 5.0 and later), set
 * through setRadiusAndShadow (see UiUtils.getShadowLayout).
 */
public class QMUILinearLayout extends LinearLayout {

    private int radius;
    private int shadowElevation;
    private float shadowAlpha;
    /**
     * Set once the outline provider is installed. Because it starts false, a first call whose
     * values equal the field defaults (0, 0, 0) is still applied rather than skipped.
     */
    private boolean outlineSet;

    public QMUILinearLayout(Context context) {
        super(context);
    }

    public QMUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUILinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * radius and shadowElevation in px, shadowAlpha from 0 to 1. Called on every bind, so an
     * unchanged setting does nothing.
     */
    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Example: a second call with (8, 4, 0.3f) after the same call returns here and does
        // nothing.
        if (outlineSet && this.radius == radius && this.shadowElevation == shadowElevation
                && this.shadowAlpha == shadowAlpha) {
            return;
        }
        this.radius = radius;
        this.shadowElevation = shadowElevation;
        this.shadowAlpha = shadowAlpha;
        if (!outlineSet) {
            outlineSet = true;
            // The provider reads the fields through QMUILinearLayout.this rather than capturing
            // the arguments, which is why later calls only need invalidateOutline.
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The rounded rectangle spans the view's current width and height with the
                    // stored radius in px.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), QMUILinearLayout.this.radius);
                    // The alpha scales how dark the elevation shadow is drawn.
                    outline.setAlpha(QMUILinearLayout.this.shadowAlpha);
                }
            });
        } else {
            invalidateOutline();
        }
        // A radius of 0 leaves the children unclipped. Any positive radius clips them to the
        // rounded corners.
        setClipToOutline(radius > 0);
        // The elevation is used as given, in px, with no dp conversion.
        setElevation(shadowElevation);
    }
}
