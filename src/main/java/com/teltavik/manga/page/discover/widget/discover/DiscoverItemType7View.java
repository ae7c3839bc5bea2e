/*
 * Shows a column of genres laid out in two horizontal rows, with a "view all" link. The
 * constructors inflate the layout and call initView, which hooks the link and sets up the genre
 * list before data arrives. setData stores the column and replaces the adapter's genres when the
 * column has any. Tapping "view all" logs the column name and opens the genres screen.
 */
package com.teltavik.manga.page.discover.widget.discover;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.teltavik.manga.page.discover.bean.DiscoverColumnBean;
import com.teltavik.manga.page.genres.GenresActivity;

import analytics.EventLogger;
import app.databinding.DiscoverItemTypeBinding;
import app.discover.adapter2.GenresAdapter;

public class DiscoverItemType7View extends ConstraintLayout {

    public DiscoverItemTypeBinding binding;

    public DiscoverColumnBean.ColumnDetails columnDetails;

    /**
     * Assigned in initView, so setData can use it right away.
     */
    public GenresAdapter adapter;

    public DiscoverItemType7View(Context context) {
        super(context);
        inflateBinding(context);
    }

    public DiscoverItemType7View(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding(context);
    }

    public DiscoverItemType7View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding(context);
    }

    public final void initView(Context context) {
        binding.tvViewAll.setOnClickListener(this::onColumnClick);
        adapter = new GenresAdapter(context);
        // Two spans in a horizontal staggered grid give two rows that scroll sideways, each item
        // keeping its own width.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        binding.booksRecycler.setLayoutManager(gridLayoutManager);
        binding.booksRecycler.setAdapter(adapter);
    }

    public final void inflateBinding(Context context) {
        // Has to precede initView, which dereferences binding.
        binding = DiscoverItemTypeBinding.inflate(LayoutInflater.from(context), this, true);
        initView(context);
    }

    private void onColumnClick(View v) {
        // The link does nothing until setData has stored a column with a non-empty name.
        if (columnDetails != null && !TextUtils.isEmpty(columnDetails.getName())) {
            // Spaces are stripped from the logged name, e.g. "All Genres" becomes "AllGenres".
            EventLogger.logDiscoverClick(columnDetails.getName().replace(" ", "").trim());
            // The column's own codes are not passed on; only the fixed argument 0 is.
            GenresActivity.start(v.getContext(), 0);
        }
    }

    public void setData(DiscoverColumnBean.ColumnDetails data) {
        // data must be non-null, as its name is read next.
        this.columnDetails = data;
        binding.tvItemTypeName.setText(data.getName());

        // For a null or empty list replaceItems is not called, so earlier genres stay shown.
        if (data.getGenresList() != null && data.getGenresList().size() > 0) {
            adapter.replaceItems(data.getGenresList());
        }
    }


}
