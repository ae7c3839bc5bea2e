/*
 * Draws a centred row of dots with a 3dp radius and one diameter between them. setCellCount
 * re-measures and redraws because the width depends on the count, while setCurrentPosition only
 * redraws. onMeasure and onDraw use the same width formula, so the drawn row matches the measured
 * size.
 */
package com.teltavik.manga.page.discover.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A row of dots under a banner, one per cell, with the current one drawn solid white and the
 * others half transparent.
 */
public class BannerIndicator extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int cellCount;
    public int currentPosition;
    public final float radius;
    public final float gap;

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted to pixels once, at construction; at density 2 the radius is 6px, which makes
        // the gap 12px.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        gap = radius * 2;
    }

    public void setCellCount(int cellCount) {
        // A negative count becomes 0, so only the padding is measured and nothing is drawn.
        this.cellCount = Math.max(0, cellCount);
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For 5 cells at radius 6px the row is 5 × 12 + 4 × 12 = 108px plus padding; resolveSize
        // then applies the parent's spec.
        int width = (int) (cellCount * radius * 2 + Math.max(0, cellCount - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        float total = cellCount * radius * 2 + Math.max(0, cellCount - 1) * gap;
        float x = (getWidth() - total) / 2.0F + radius;
        float y = getHeight() / 2.0F;
        for (int i = 0; i < cellCount; i++) {
            // A position outside 0..cellCount-1 leaves every dot half transparent.
            paint.setColor(i == currentPosition ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + gap;
        }
    }
}
