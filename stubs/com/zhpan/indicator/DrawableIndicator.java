/* Stand-in for zhpan ViewPagerIndicator's DrawableIndicator (not served here): one drawable per
   page in a row, the checked drawable at the current page, the normal one elsewhere. */
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.zhpan.indicator.base.BaseIndicatorView;

public class DrawableIndicator extends BaseIndicatorView {

    private Drawable mNormalDrawable;
    private Drawable mCheckedDrawable;
    private int mGap;

    public DrawableIndicator(Context context) {
        this(context, null);
    }

    public DrawableIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableIndicator setIndicatorDrawable(int normalDrawable, int checkedDrawable) {
        mNormalDrawable = ContextCompat.getDrawable(getContext(), normalDrawable);
        mCheckedDrawable = ContextCompat.getDrawable(getContext(), checkedDrawable);
        requestLayout();
        invalidate();
        return this;
    }

    public DrawableIndicator setIndicatorGap(int gap) {
        mGap = Math.max(0, gap);
        requestLayout();
        invalidate();
        return this;
    }

    /**
     * Sizes come only from the drawable's intrinsic size, or 8dp when it has none, whereas zhpan's
     * DrawableIndicator also lets callers fix them with setIndicatorSize.
     */
    private int widthOf(Drawable drawable) {
        int w = drawable == null ? -1 : drawable.getIntrinsicWidth();
        return w > 0 ? w : (int) (8 * getResources().getDisplayMetrics().density);
    }

    private int heightOf(Drawable drawable) {
        int h = drawable == null ? -1 : drawable.getIntrinsicHeight();
        return h > 0 ? h : (int) (8 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (mPageSize > 0) {
            width = (mPageSize - 1) * (widthOf(mNormalDrawable) + mGap) + widthOf(mCheckedDrawable);
            height = Math.max(heightOf(mNormalDrawable), heightOf(mCheckedDrawable));
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int x = getPaddingLeft();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < mPageSize; i++) {
            boolean checked = i == mCurrentPosition;
            Drawable drawable = checked ? mCheckedDrawable : mNormalDrawable;
            int w = widthOf(drawable);
            int h = heightOf(drawable);
            if (drawable != null) {
                int top = getPaddingTop() + (contentHeight - h) / 2;
                drawable.setBounds(x, top, x + w, top + h);
                drawable.draw(canvas);
            }
            x += w + mGap;
        }
    }
}
