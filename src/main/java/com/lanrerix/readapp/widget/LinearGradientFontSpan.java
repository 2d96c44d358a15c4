package com.lanrerix.readapp.widget;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

/**
 * Draws its text with a vertical colour gradient from startColor to endColor.
 */
public class LinearGradientFontSpan extends ReplacementSpan {

    private int mSize;
    private int startColor;
    private int endColor;

    public LinearGradientFontSpan(int startColor, int endColor) {
        super();
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        mSize = (int) paint.measureText(text, start, end);

        Paint.FontMetricsInt fmInt = paint.getFontMetricsInt();
        // Copying the paint's metrics keeps the line height the same as plain text. fm is null
        // when only the width is asked for.
        if (fm != null) {
            fm.top = fmInt.top;
            fm.ascent = fmInt.ascent;
            fm.descent = fmInt.descent;
            fm.bottom = fmInt.bottom;
        }
        return mSize;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        // The gradient spans canvas y 0 to the font height, so an ascent of -30 and a descent of 8
        // give 38 px. REPEAT tiles it beyond that, and it does not follow the baseline y.
        Shader shader = new LinearGradient(0, 0, 0, paint.descent()
                - paint.ascent(), startColor, endColor, Shader.TileMode.REPEAT);
        paint.setShader(shader);
        canvas.drawText(text, start, end, x, y, paint);
    }

}
