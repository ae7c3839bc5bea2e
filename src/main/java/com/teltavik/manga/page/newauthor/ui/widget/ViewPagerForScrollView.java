/*
 * Overrides measuring so the pager is as tall as one of its pages instead of needing an exact
 * height. Callers choose which page counts through selectPage, or call requestLayout to remeasure
 * when a page's content changes.
 */
package com.teltavik.manga.page.newauthor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager inside a scroll view. A ViewPager has no height of its own there, so this one
 * takes the height of the selected page: selectPage(position) remeasures it for that page.
 * Before the pages have been laid out, the tallest page is used.
 */
public class ViewPagerForScrollView extends ViewPager {

    public int selectedPage;

    public ViewPagerForScrollView(Context context) {
        super(context);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void selectPage(int position) {
        selectedPage = position;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the parent fixes the height, it is obeyed as in a plain ViewPager.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // A page sits at its position times the page stride once laid out.
        int pageLeft = getPaddingLeft() + selectedPage * (width + getPageMargin());
        int selectedHeight = -1;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each page is measured at the pager's inner width with no height limit, which gives
            // its natural height.
            child.measure(childWidthSpec, unspecified);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            // A page that has been laid out has a width, and the one at the selected page's spot
            // counts. For example, a width of 1080, no margin and selectedPage 2 give a left edge
            // of 2160.
            if (child.getLeft() == pageLeft && child.getRight() > child.getLeft()) {
                selectedHeight = child.getMeasuredHeight();
            }
        }
        int height = (selectedHeight >= 0 ? selectedHeight : maxHeight) + getPaddingTop() + getPaddingBottom();
        // The chosen height plus vertical padding is passed on as an exact height, so the pager
        // lays out at that size.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
