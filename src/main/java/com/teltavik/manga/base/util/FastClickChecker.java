/*
 * Decides for each tap whether to drop it, remembering only the id and time of the last accepted
 * tap.
 */
package com.teltavik.manga.base.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Click guard: a tap on the same view within MIN_CLICK_INTERVAL of the last accepted one counts
 * as a repeat. The MVP screens keep one in antiShakeUtils.
 */
public class FastClickChecker {

    public static final long MIN_CLICK_INTERVAL = 500L;

    /**
     * Time comes from elapsedRealtime, which clock changes do not move.
     */
    private long lastClickTime;
    private int lastViewId = View.NO_ID;

    /**
     * True when view was tapped again too soon, so the caller should ignore the tap. A tap on
     * another view is always accepted.
     */
    public boolean isFastClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // A null view and a view without an id both count as NO_ID, so they are treated as the
        // same view.
        int viewId = view == null ? View.NO_ID : view.getId();
        // Example: view A accepted at 1000 ms; A again at 1300 is a repeat and leaves
        // lastClickTime at 1000; A at 1600 is accepted.
        if (viewId == lastViewId && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        lastViewId = viewId;
        return false;
    }
}
