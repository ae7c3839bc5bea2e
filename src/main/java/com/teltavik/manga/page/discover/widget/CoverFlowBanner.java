/*
 * Turns the cover-flow list into a looping banner that advances one item every 2 seconds while no
 * finger is down. The adapter is expected to hold one extra item at each end: when the selection
 * lands on the first or last slot, handlePageSelected jumps without animation to the matching
 * inner item, and the indicator shows itemCount - 2 cells with positions shifted down by one.
 * dispatchTouchEvent writes touching and the repeating task reads it.
 */
package com.teltavik.manga.page.discover.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CoverFlowBanner extends RecyclerCoverFlow {

    public BannerIndicator indicator;

    public CoverFlowBanner(@NonNull Context context) {
        this(context, null);
    }

    public CoverFlowBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoverFlowBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Every constructor chains here, so the auto-scroll loop starts as soon as the view is
        // built.
        startAutoScroll();
    }

    public boolean touching;

    public final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // Removing before reposting leaves at most one pending copy of the task.
            removeCallbacks(autoScrollTask);
            if (!touching && getAdapter() != null) {
                int position = getSelectedPos();
                // Example with 5 items: from selection 3 it scrolls to 4, the last slot, and
                // handlePageSelected then jumps to 1.
                if (position < getAdapter().getItemCount() - 1) {
                    smoothScrollToPosition(position+1);
                }
            }
            // Reposted even while touched or without an adapter, so the loop keeps polling until
            // the view is detached.
            postDelayed(autoScrollTask, 2000);
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(autoScrollTask);
    }

    public void setIndicator(BannerIndicator indicator) {
        if (indicator != null) {
            this.indicator = indicator;
            // Call only after an adapter is set, since the count is read from it; with 5 items and
            // selection 1 the indicator gets 3 cells and cell 0.
            indicator.setCellCount(getAdapter().getItemCount() - 2);
            indicator.setCurrentPosition(getSelectedPos() - 1);
        }
    }

    public void startAutoScroll() {
        postDelayed(autoScrollTask, 2000);
        setOnItemSelectedListener(this::handlePageSelected);
    }

    private void handlePageSelected(int position) {
        Adapter adapter = getAdapter();
        // With fewer than 3 items there is no inner item to jump to, so selection is left alone.
        if (adapter == null || adapter.getItemCount() < 3) {
            return;
        }
        if (position == 0) {
            // Slot 0 maps to the last inner item, for example 3 when there are 5 items.
            scrollToPosition(adapter.getItemCount() - 2);
        }else if (position == adapter.getItemCount()-1){
            scrollToPosition(1);
        }else {
            if (indicator != null) {
                indicator.setCurrentPosition(position - 1);
            }
        }
    }
}
