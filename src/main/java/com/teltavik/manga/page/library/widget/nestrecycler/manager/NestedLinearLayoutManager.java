/*
 * Linear layout manager that can stop scrolling on request: onVisibilityChanged writes
 * scrollEnabled, and canScrollHorizontally and canScrollVertically return false whenever it is
 * false, otherwise deferring to the base manager's orientation.
 */
package com.teltavik.manga.page.library.widget.nestrecycler.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import e.w.b.h.f.banner.listener.OnBannerVisibilityListener;

public class NestedLinearLayoutManager extends LinearLayoutManager implements OnBannerVisibilityListener {

    /**
     * Public and starts true, so scrolling works until the first onVisibilityChanged(false); any
     * code may also set it directly.
     */
    public boolean scrollEnabled = true;

    public NestedLinearLayoutManager(Context context) {
        super(context);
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

    public NestedLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


}
