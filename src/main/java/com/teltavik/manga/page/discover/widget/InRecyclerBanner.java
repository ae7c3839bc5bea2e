/*
 * A BannerViewPager under its own class name: each of its three constructors passes straight to
 * the matching parent constructor, and it adds no fields or overrides.
 */
package com.teltavik.manga.page.discover.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zhpan.bannerview.BannerViewPager;

public class InRecyclerBanner extends BannerViewPager {

    public InRecyclerBanner(Context context) {
        super(context);
    }

    public InRecyclerBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InRecyclerBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
