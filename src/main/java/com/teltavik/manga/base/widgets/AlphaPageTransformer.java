/*
 * Fades ViewPager2 pages by how far they sit from the center: the centered page (position 0) is
 * fully opaque, alpha falls linearly to mMinAlpha at one page away on either side, and pages
 * beyond that stay at mMinAlpha.
 */
package com.teltavik.manga.base.widgets;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.lib.utils.display.DensityUtils;

/**
 * Set the alpha value of the {@link ViewPager2} child between the minimum alpha and 1.0f
 */
public class AlphaPageTransformer implements ViewPager2.PageTransformer {

    private static final float DEFAULT_MIN_ALPHA = 0.5f;

    private float mMinAlpha = DEFAULT_MIN_ALPHA;

    private int mPadding;

    public AlphaPageTransformer() {
        mPadding = DensityUtils.dpToPx(10);
    }

    public AlphaPageTransformer(float minAlpha) {
        mMinAlpha = minAlpha;
    }

    @Override
    public void transformPage(@NonNull View view, float position) {
        float scaleFactor = 0.999f;
        view.setScaleX(scaleFactor);
        int pageWidth = view.getWidth();
        // More than one full page off to the left.
        if (position < -1) {
            view.setAlpha(mMinAlpha);
        } else if (position <= 1) {
            if (position < 0) {
                // [-1,0)
                float factor = mMinAlpha + (1 - mMinAlpha) * (position + 1);
                // With the default 0.5, position -0.5 gives 0.5 + 0.5 × 0.5 = 0.75.
                view.setAlpha(factor);
            } else {
                // [0,1]
                float factor = mMinAlpha + (1 - mMinAlpha) * (1 - position);
                view.setAlpha(factor);
            }

        } else {
            view.setAlpha(mMinAlpha);
        }

    }
}
