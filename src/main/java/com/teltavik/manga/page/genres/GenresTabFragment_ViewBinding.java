/*
 * ButterKnife binding for GenresTabFragment. The constructor writes five views from the inflated
 * layout into the fragment's fields. It also attaches a debounced click listener on tv_wish that
 * calls onReportClick. unbind clears the fields and detaches that listener.
 */
package com.teltavik.manga.page.genres;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;

public class GenresTabFragment_ViewBinding implements Unbinder {
    public GenresTabFragment target;

    /**
     * Kept so unbind can remove the click listener from the same view it was attached to.
     */
    public View wishView;

    public GenresTabFragment_ViewBinding(final GenresTabFragment target, View source) {
        this.target = target;

        // llContent is declared as a plain View, so it is looked up without the typed variant and
        // needs no cast.
        target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.mTabRecycler = Utils.findRequiredViewAsType(source, R.id.tab_recycler, "field 'mTabRecycler'", RecyclerView.class);
        target.mVPContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mVPContainer'", ViewPager.class);
        target.emptyErrorView = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'emptyErrorView'", EmptyErrorView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_wish, "method 'onReportClick'");
        wishView = view;
        // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick
        // succession, so a double tap reaches onReportClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReportClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GenresTabFragment target = this.target;
        // A second unbind is rejected, because target has already been set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContent = null;
        target.mTabRecycler = null;
        target.mVPContainer = null;
        target.emptyErrorView = null;
        target.iv_back = null;

        // Removing the listener drops the anonymous class's reference to the fragment, so the view
        // no longer keeps the fragment reachable.
        wishView.setOnClickListener(null);
        wishView = null;
    }
}
