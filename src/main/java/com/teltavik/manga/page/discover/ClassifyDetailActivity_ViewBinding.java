/*
 * Binds three views inside the given source view to ClassifyDetailActivity's fields and clears
 * them again on unbind, following ButterKnife's Unbinder pattern.
 */
package com.teltavik.manga.page.discover;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.SimpleTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClassifyDetailActivity_ViewBinding implements Unbinder {
    public ClassifyDetailActivity target;

    public ClassifyDetailActivity_ViewBinding(ClassifyDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or the view has a different type; the
        // quoted field name appears in that error.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", SimpleTitleView.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPagerContainer = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPagerContainer'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ClassifyDetailActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mIndicator = null;
        target.mViewPagerContainer = null;
    }
}
