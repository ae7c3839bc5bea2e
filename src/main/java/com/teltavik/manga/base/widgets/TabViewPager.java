/*
 * A ViewPager that ignores all touches and jumps straight to pages set in code.
 */
package com.teltavik.manga.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager behind the main tabs. Pages change only through the tab bar: swiping is off and
 * setCurrentItem jumps without the slide animation.
 */
public class TabViewPager extends ViewPager {

    public TabViewPager(Context context) {
        super(context);
    }

    public TabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here and in onTouchEvent means a drag never starts a page swipe, while
        // children still receive their touches.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only the one-argument form skips the animation; setCurrentItem(item, true) still slides.
        super.setCurrentItem(item, false);
    }
}
