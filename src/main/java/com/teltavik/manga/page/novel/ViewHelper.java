/*
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
package com.teltavik.manga.page.novel;

import android.view.View;

import com.teltavik.manga.base.util.FastClickChecker;

/**
 * View helpers for the reader screens.
 */
public final class ViewHelper {

    private ViewHelper() {
    }

    /**
     * Holds the view's clicks back for FastClickChecker.MIN_CLICK_INTERVAL after the screen opens,
     * so the tap that opened the screen does not also land on it.
     */
    public static void applyClickDelay(View view) {
        if (view == null) {
            return;
        }
        view.setEnabled(false);
        // A disabled view ignores taps, so the view receives none until the posted task enables
        // it.
        view.postDelayed(() -> view.setEnabled(true), FastClickChecker.MIN_CLICK_INTERVAL);
    }
}
