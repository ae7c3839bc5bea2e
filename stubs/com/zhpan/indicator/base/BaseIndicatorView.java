/* Stand-in for zhpan ViewPagerIndicator's BaseIndicatorView (not served here): keeps the page count
   and the current page of an indicator view. */
package com.zhpan.indicator.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseIndicatorView extends View implements IIndicator {

    protected int mPageSize;
    protected int mCurrentPosition;
    protected float mSlideProgress;

    public BaseIndicatorView(Context context) {
        this(context, null);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPageSize(int pageSize) {
        mPageSize = Math.max(0, pageSize);
        if (mCurrentPosition >= mPageSize) {
            mCurrentPosition = 0;
        }
    }

    @Override
    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mSlideProgress = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
        if (mPageSize > 0) {
            mCurrentPosition = position % mPageSize;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
