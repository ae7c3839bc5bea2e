/*
 * A translucent FrameLayout holding two full-size children: a row of three equal tap-zone labels
 * and a single scroll hint. showGuide makes exactly one of them visible for the given mode and
 * raises the overlay above its siblings. A click anywhere on the overlay hides it.
 */
package com.teltavik.manga.page.novel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The reader's how-to overlay, laid over the page until it is tapped. In scroll mode (1) it says
 * to swipe up and down; in the page-turning modes it marks the three tap zones: left for the
 * previous page, middle for the menu, right for the next page.
 */
public class BookGuideView extends FrameLayout {

    public final LinearLayout zonesLayout;
    public final TextView scrollHint;

    public BookGuideView(Context context) {
        this(context, null);
    }

    public BookGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A translucent black background lets the page show through beneath the labels.
        setBackgroundColor(0xB3000000);
        // The labels are plain TextViews, so a tap on them falls through to this listener and
        // hides the guide.
        setOnClickListener(v -> setVisibility(GONE));

        zonesLayout = new LinearLayout(context);
        zonesLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 gives each zone a third of the width, matching the thirds
        // BookPageView uses for taps.
        zonesLayout.addView(zone(context, "Previous page"), new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        zonesLayout.addView(zone(context, "Menu"), new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        zonesLayout.addView(zone(context, "Next page"), new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(zonesLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        scrollHint = zone(context, "Swipe up and down to read\n\nTap the middle for the menu");
        // Both children fill the frame and overlap; showGuide decides which one shows.
        addView(scrollHint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private static TextView zone(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFFFFFFFF);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return view;
    }

    /**
     * Shows the guide for a page mode.
     */
    public void showGuide(int mode) {
        boolean scroll = mode == 1;
        zonesLayout.setVisibility(scroll ? GONE : VISIBLE);
        scrollHint.setVisibility(scroll ? VISIBLE : GONE);
        // The overlay is shown even if an earlier tap hid it.
        setVisibility(VISIBLE);
        // Moves the overlay to the end of its parent's children so it draws above the pages.
        bringToFront();
    }

    public void setTopPadding(int top) {
        // Only the top padding changes, and the other sides are kept.
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }
}
