/*
 * Shows a titled column of books in a two-row grid that scrolls sideways, with a "view all" link
 * and a tap action on each item. Every constructor inflates the binding and then wires the views,
 * so the binding and the adapter exist before setData is called. setData keeps the column, and
 * openDiscoverList later reads it to build the arguments for the full list screen. Tapping an item
 * reads that item's book id from the adapter and opens the book detail screen.
 */
package com.teltavik.manga.page.discover.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.page.discover.DiscoverListActivity;
import com.teltavik.manga.page.discover.bean.DiscoverColumnBean;
import com.teltavik.manga.page.discover.bean.DiscoverModel;
import com.teltavik.manga.page.novel.BookDetailActivity;

import app.common.Navigator;
import app.databinding.ViewNewContentBinding;
import app.discover.adapter.NewContentAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class NewContentView extends FrameLayout {
    public ViewNewContentBinding binding;
    public NewContentAdapter adapter;
    /**
     * Null until setData runs, and openDiscoverList does nothing while it is null, so a "view all"
     * tap before data arrives is ignored.
     */
    public DiscoverColumnBean.ColumnDetails columnDetails;

    public NewContentView(@NonNull Context context) {
        super(context);
        initBinding(context);
    }

    public NewContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public NewContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    public final void initBinding(@NonNull Context context) {
        // attachToRoot is true, so the inflated layout is added as a child of this FrameLayout and
        // the binding's views live inside this view.
        binding = ViewNewContentBinding.inflate(LayoutInflater.from(context), this, true);
        initViews(context);
    }

    public final void initViews(@NonNull Context context) {
        binding.tvViewAll.setOnClickListener(v -> {
            openDiscoverList(v);
        });

        adapter = new NewContentAdapter();
        // With HORIZONTAL orientation the span count 2 means two rows, and items fill column by
        // column as the list scrolls sideways.
        binding.recyclerContent.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false));
        binding.recyclerContent.setAdapter(adapter);
        // With the item animator removed, replacing the list in setData swaps the items without
        // change animations.
        binding.recyclerContent.setItemAnimator(null);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            openBookDetail(baseAdapter, view, position);
        });

    }

    private void openBookDetail(BaseQuickAdapter baseAdapter, View view, int position) {
        // position comes from the adapter's own click callback, so it indexes the adapter's
        // current data.
        DiscoverModel.Items.InnerItems item = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("book_id", item.getBookId());
        Navigator.launch(Utils.getApp(), BookDetailActivity.class, bundle);
    }

    private void openDiscoverList(View view) {
        if (columnDetails != null) {
            Bundle bundle = new Bundle();
            bundle.putString("title", columnDetails.getName());
            bundle.putBoolean("is_show_scan", true);
            bundle.putBoolean("is_show_rank_icon", false);
            bundle.putInt("column_place_code", columnDetails.getPlaceCode());
            bundle.putInt("home_page_code", columnDetails.getHomepageCode());
            Navigator.launch(view.getContext(), DiscoverListActivity.class, bundle);
        }
    }

    /**
     * details must not be null because its name is read at once. The column is kept for the "view
     * all" tap, and the adapter's list is replaced with the column's book items.
     */
    public void setData(DiscoverColumnBean.ColumnDetails details) {
        this.columnDetails = details;
        binding.tvTitle.setText(details.getName());
        adapter.setList(details.getBookInfoItems());
    }
}
