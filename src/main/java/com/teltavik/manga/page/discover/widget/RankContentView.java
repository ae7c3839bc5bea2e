/*
 * Lays out a ranked column in a horizontal grid of four rows, where each book covers as many rows
 * as its wrapper's span size. setData wraps each book in a RankContentMultiItem, giving the first
 * two books different constructor arguments from the rest. The adapter's span lookup reads the
 * span size back for each position, so the shape of the grid follows the list built there. Item
 * taps unwrap the inner book to open its detail page, and the subtitle opens the full list for the
 * stored column.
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
import com.teltavik.manga.page.discover.bean.RankContentMultiItem;
import com.teltavik.manga.page.novel.BookDetailActivity;

import app.common.Navigator;
import app.databinding.RankContentBinding;
import app.discover.adapter.RankContentAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class RankContentView extends FrameLayout {

    public RankContentBinding binding;
    public RankContentAdapter adapter;
    /**
     * Stored by setData for the subtitle link, which does nothing while this is null.
     */
    public DiscoverColumnBean.ColumnDetails columnDetails;

    public RankContentView(@NonNull Context context) {
        super(context);
        initBinding(context);
    }

    public RankContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public RankContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    public final void initBinding(@NonNull Context context) {
        binding = RankContentBinding.inflate(LayoutInflater.from(context), this, true);
        initViews(context);
    }

    public final void initViews(@NonNull Context context) {
        adapter = new RankContentAdapter();
        // HORIZONTAL orientation with a span count of 4 gives four rows, and an item whose span
        // size is 2 covers two of them.
        binding.horizontalRecyclerView.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.HORIZONTAL, false));
        // The span lookup is installed on the adapter. resolveSpanSize ignores the layout manager
        // and view type it receives and uses only the position.
        adapter.setGridSpanSizeLookup((layoutManager, viewType, position) -> resolveSpanSize(layoutManager, viewType, position));
        binding.horizontalRecyclerView.setAdapter(adapter);
        binding.horizontalRecyclerView.setItemAnimator(null);
        binding.subtitleText.setOnClickListener(v -> {
            openDiscoverList(v);
        });

        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            openBookDetail(baseAdapter, view, position);
        });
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

    private void openBookDetail(BaseQuickAdapter baseAdapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Adapter items are RankContentMultiItem wrappers, so the book id is read from the wrapped
        // item.
        bundle.putInt("book_id", adapter.getItem(position).getInnerItem().getBookId());
        Navigator.launch(Utils.getApp(), BookDetailActivity.class, bundle);
    }

    private int resolveSpanSize(GridLayoutManager layoutManager, int viewType, int position) {
        // Casts the entry at position and returns its span size. This relies on setData having put
        // only RankContentMultiItem entries into the adapter.
        return ((RankContentMultiItem) adapter.getData().get(position)).getSpanSize();
    }

    public void setData(DiscoverColumnBean.ColumnDetails bestSellerList) {
        this.columnDetails = bestSellerList;

        String title = bestSellerList.getName();
        binding.titleText.setText(title);

        List<RankContentMultiItem> list = new ArrayList<>();
        if (bestSellerList.getBookInfoItems() != null) {
            for (int i = 0; i < bestSellerList.getBookInfoItems().size(); i++) {
                // Positions 0 and 1 are built with the arguments 1 and 2, and every later position
                // with 2 and 1. With six books, that means two wrappers of the first kind followed
                // by four of the second.
                if (i <= 1) {
                    list.add(new RankContentMultiItem(1, 2, (DiscoverModel.Items.InnerItems) bestSellerList.getBookInfoItems().get(i)));
                } else {
                    list.add(new RankContentMultiItem(2, 1, (DiscoverModel.Items.InnerItems) bestSellerList.getBookInfoItems().get(i)));
                }
            }
        }
        // A null book list still clears the grid, because an empty list is set.
        adapter.setList(list);

    }
}
