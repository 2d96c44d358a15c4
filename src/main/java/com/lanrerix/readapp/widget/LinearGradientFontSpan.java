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
        // The gradient runs from the top of the glyphs (baseline y plus the ascent) to their bottom
        // (y plus the descent), so the text shows startColor to endColor on any line.
        Shader shader = new LinearGradient(0, y + paint.ascent(), 0, y + paint.descent(),
                startColor, endColor, Shader.TileMode.REPEAT);
        paint.setShader(shader);
        canvas.drawText(text, start, end, x, y, paint);
    }

}
