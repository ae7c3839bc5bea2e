/*
 * Binds the catalogue screen's views into a BookCatalogActivity and sends clicks from three views
 * to its single onViewClicked. The constructor looks up each view in source, stores it on the
 * target, and keeps the clickable views in its own fields. unbind later clears the target's fields
 * and detaches those listeners. Each binding serves one target, and unbind may run once: a second
 * call throws.
 */
package com.teltavik.manga.page.novel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;

public class BookCatalogActivity_ViewBinding implements Unbinder {
    public BookCatalogActivity target;

    public View viewRangeMenu;

    public View viewListOrder;

    public View viewCatalog;

    public BookCatalogActivity_ViewBinding(final BookCatalogActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // A missing view makes ButterKnife throw with this description, so a layout without
        // fl_range_menu fails at binding time rather than later.
        view = Utils.findRequiredView(source, R.id.fl_range_menu, "field 'flRangeMenu' and method 'onViewClicked'");
        target.flRangeMenu = Utils.castView(view, R.id.fl_range_menu, "field 'flRangeMenu'", FrameLayout.class);
        viewRangeMenu = view;
        // ButterKnife's debouncing listener drops any click that comes before the re-enable task
        // posted on the first click has run, so a quick double tap calls onViewClicked once. The
        // handler receives the clicked view, which is how one method serves all three views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rvRangeMenu = Utils.findRequiredViewAsType(source, R.id.rv_range_menu, "field 'rvRangeMenu'", RecyclerView.class);
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
        target.tvChaptersTotal = Utils.findRequiredViewAsType(source, R.id.tv_chapters_total, "field 'tvChaptersTotal'", TextView.class);
        target.emptyErrorView = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'emptyErrorView'", EmptyErrorView.class);
        // iv_list_order and cl_catalog are bound for their clicks only; the target gets no field
        // for them.
        view = Utils.findRequiredView(source, R.id.iv_list_order, "method 'onViewClicked'");
        viewListOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_catalog, "method 'onViewClicked'");
        viewCatalog = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BookCatalogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.flRangeMenu = null;
        target.rvRangeMenu = null;
        target.vLine = null;
        target.ivArrowDown = null;
        target.tvChaptersTotal = null;
        target.emptyErrorView = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures target and would otherwise keep the activity reachable through its view.
        viewRangeMenu.setOnClickListener(null);
        viewRangeMenu = null;
        viewListOrder.setOnClickListener(null);
        viewListOrder = null;
        viewCatalog.setOnClickListener(null);
        viewCatalog = null;
    }
}
