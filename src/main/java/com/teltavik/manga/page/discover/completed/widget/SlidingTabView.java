/*
 * Builds one TextView per title, listens to the ViewPager's page changes and paints a short line
 * under the active tab. setViewPager must run first, because it creates the tabs and registers the
 * listener. Swipes reach onPageScrolled, which only moves the line. onPageSelected also recolours
 * and bolds the titles, so the text style changes only when a page is selected, while the line
 * follows every scroll step.
 */
package com.teltavik.manga.page.discover.completed.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.teltavik.manga.R;

import java.util.List;

/**
 * A row of tab titles tied to a ViewPager: a tap on a title shows its page, and the line under the
 * current title slides along as the pages are swiped.
 */
public class SlidingTabView extends LinearLayout implements ViewPager.OnPageChangeListener {

    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ViewPager viewPager;
    public int currentTab;
    /**
     * The fraction, from 0 to 1, of the way from currentTab to the next tab, as reported by
     * onPageScrolled.
     */
    public float scrollOffset;

    public SlidingTabView(Context context) {
        super(context);
        initView(context);
    }

    public SlidingTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default; without this call the line would never be painted.
        setWillNotDraw(false);
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.tab_title_color));
    }

    private int dp(float value) {
        // Converts dp to pixels and truncates: at a density of 2.75, dp(3) is 8.25 and becomes 8.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager viewPager, List<String> titles) {
        if (this.viewPager != null) {
            // Detaches from the old pager so it stops moving this view's line.
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(dp(12), dp(10), dp(12), dp(10));
            // Each tab keeps its own index, so a tap selects the page at that position.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(index));
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        viewPager.addOnPageChangeListener(this);
        // Starts on the pager's current page with no partial scroll.
        currentTab = viewPager.getCurrentItem();
        scrollOffset = 0;
        updateTabs();
    }

    private void updateTabs() {
        int selected = ContextCompat.getColor(getContext(), R.color.white);
        int normal = ContextCompat.getColor(getContext(), R.color.white_50);
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(i == currentTab ? selected : normal);
            tab.setTypeface(null, i == currentTab ? Typeface.BOLD : Typeface.NORMAL);
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        scrollOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabs();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws no line when the pager index has no matching tab, such as before setViewPager or
        // when there are fewer titles than pages.
        if (currentTab < 0 || currentTab >= getChildCount()) {
            return;
        }
        View tab = getChildAt(currentTab);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Moves toward the next tab's edges by the offset. With tab 0 at 0 to 100 px, tab 1 at 100
        // to 180 px and an offset of 0.5, left becomes 50 and right becomes 140, so the line
        // centres at 95.
        if (scrollOffset > 0 && currentTab + 1 < getChildCount()) {
            View next = getChildAt(currentTab + 1);
            left += (next.getLeft() - left) * scrollOffset;
            right += (next.getRight() - right) * scrollOffset;
        }
        float lineWidth = dp(16);
        float center = (left + right) / 2;
        // A 16 dp line centred on the span, 2 dp thick, sitting 1 dp above the bottom edge.
        canvas.drawRect(center - lineWidth / 2, getHeight() - dp(3), center + lineWidth / 2, getHeight() - dp(1), indicatorPaint);
    }
}
