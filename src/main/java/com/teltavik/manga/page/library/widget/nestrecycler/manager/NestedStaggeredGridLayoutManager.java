/*
 * Staggered grid layout manager with a switch for scrolling: onVisibilityChanged sets
 * scrollEnabled, and both canScroll checks are false while it is false, otherwise the base manager
 * decides by orientation.
 */
package com.teltavik.manga.page.library.widget.nestrecycler.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import e.w.b.h.f.banner.listener.OnBannerVisibilityListener;

public class NestedStaggeredGridLayoutManager extends StaggeredGridLayoutManager implements OnBannerVisibilityListener {

    /**
     * Starts true; the listener callback copies its visibility argument straight into this flag.
     */
    public boolean scrollEnabled = true;

    public NestedStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        scrollEnabled = isVisible;
    }

}
