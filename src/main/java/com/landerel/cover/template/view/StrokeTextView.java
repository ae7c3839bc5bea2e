/*
 * Text view that draws an outline around its text: onDraw first paints the text with a separate
 * stroke paint in strokeColor and strokeWidth, then lets the normal text draw on top of it.
 * setStroke only stores the values, which take effect on the next onDraw.
 */
package com.landerel.cover.template.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class StrokeTextView extends AppCompatTextView {
    public TextPaint strokePaint;
    public int strokeColor = Color.WHITE;
    public int strokeWidth = 4;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStroke(int color, int width) {
        this.strokeColor = color;
        this.strokeWidth = width;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The stroke paint is created once and reused; size, flags, typeface and alpha are copied
        // from the view's own paint on every draw so the outline follows text changes.
        if (strokePaint == null) {
            strokePaint = new TextPaint();
        }
        TextPaint paint = getPaint();
        strokePaint.setTextSize(paint.getTextSize());
        strokePaint.setFlags(paint.getFlags());
        strokePaint.setTypeface(paint.getTypeface());
        strokePaint.setAlpha(paint.getAlpha());
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        String text = getText().toString();
        // Centers the string horizontally within the view: for a width of 200 and measured text of
        // 120, startX is (200 - 120) / 2 = 40.
        float startX = (getWidth() - strokePaint.measureText(text)) / 2;
        // getBaseline gives the baseline of the first line, so the whole string is outlined at
        // that one position.
        float baseline = getBaseline();
        // 先绘制描边文字，再由父类绘制正文
        canvas.drawText(text, startX, baseline, strokePaint);
        super.onDraw(canvas);
    }
}
