/*
 * LinearLayoutManager whose smooth scrolls run at a speed set by scrollSpeed. Each
 * smoothScrollToPosition builds a LinearSmoothScroller that takes its per-pixel time from
 * scrollSpeed and its direction from this manager.
 */
package com.teltavik.manga.page.novel.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    public Context context;
    /**
     * Milliseconds per pixel before dividing by screen density; a change applies to scrolls
     * started afterwards.
     */
    public float scrollSpeed = 0.03f;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    // 返回：滑过1px时经历的时间(ms)。
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // With density 3, 0.03 / 3 = 0.01 ms per pixel, so 1000 px take about 10
                        // ms; larger values scroll slower.
                        return scrollSpeed / displayMetrics.density;
                    }

                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Delegates direction to this manager so the scroller knows which way the
                        // target lies.
                        return ScrollSpeedLinearLayoutManger.this
                                .computeScrollVectorForPosition(targetPosition);
                    }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

}
