/*
 * Grid layout manager whose scrolling can be switched off from outside: onVisibilityChanged stores
 * the flag, and both canScroll checks require it together with the base grid's own answer, so a
 * false call freezes scrolling in either orientation until a true call arrives.
 */
package com.teltavik.manga.page.library.widget.nestrecycler.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import e.w.b.h.f.banner.listener.OnBannerVisibilityListener;

public class NestedGridLayoutManager extends GridLayoutManager implements OnBannerVisibilityListener {

    public boolean scrollEnabled = true;

    public NestedGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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

    // Very large extra space so that items outside the viewport are laid out as well
    @Override
    public int getExtraLayoutSpace(RecyclerView.State state) {
        // The same value is returned for every layout state, not only while scrolling.
        return 200000;
    }
}
