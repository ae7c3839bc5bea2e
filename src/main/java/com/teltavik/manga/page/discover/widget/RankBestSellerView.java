/*
 * Shows up to ten ranked books in a horizontally scrolling ScaleInRecyclerView, next to a panel
 * for the selected book with its rank, name, score, category and state line, and intro. setData
 * keeps the column, trims the books to ten, scrolls back to the start and fills the panel for
 * position 0. After that, each snap of the list reports a position through onPositionSelected,
 * which refills the panel and updates selectedItem. The action button opens the reader for
 * selectedItem, the description opens the full list for the kept column, and item taps open the
 * book detail screen. Each of these is throttled to one tap per two seconds.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.page.discover.DiscoverListActivity;
import com.teltavik.manga.page.discover.bean.DiscoverColumnBean;
import com.teltavik.manga.page.discover.bean.DiscoverModel;
import com.teltavik.manga.page.novel.BookDetailActivity;
import com.teltavik.manga.page.novel.ReadBookActivity;

import app.common.Navigator;
import app.databinding.ViewRankBestSellerBinding;
import app.discover.adapter.RankBookAdapter;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class RankBestSellerView extends FrameLayout {

    public RankBookAdapter adapter;
    public ViewRankBestSellerBinding binding;
    public DiscoverColumnBean.ColumnDetails columnDetails;
    /**
     * The book shown in the panel. Only updateSelectedItem sets it, and only when the adapter has
     * data. The action button reads it.
     */
    public DiscoverModel.Items.InnerItems selectedItem;
    /**
     * Time in milliseconds of the last accepted item tap. The value 0 means no tap has happened
     * yet, which lets the first tap through.
     */
    public long lastClickTime = 0;

    public RankBestSellerView(@NonNull Context context) {
        super(context);
        initBinding(context);
    }

    public RankBestSellerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public RankBestSellerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    public final void initBinding(@NonNull Context context) {
        binding = ViewRankBestSellerBinding.inflate(LayoutInflater.from(context), this, true);
        initViews(context);
    }

    public final void initViews(@NonNull Context context) {

        adapter = new RankBookAdapter();
        // 0.83 is the scale used for items beyond the scaling distance. ScaleInRecyclerView only
        // accepts values strictly between 0 and 1.
        binding.rankList.setScrollScale(0.83f);
        binding.rankList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.rankList.setAdapter(adapter);
        binding.rankList.setItemAnimator(null);
        // The list calls this each time its snap helper settles on a position.
        binding.rankList.setOnItemSelectedListener(this::onPositionSelected);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            openBookDetail(baseAdapter, view, position);
        });

        // ClickUtils debouncing ignores repeat clicks on this view that come within 2000 ms.
        ClickUtils.applySingleDebouncing(binding.rankDesc, 2000L, v -> {
            openDiscoverList(v);
        });

        ClickUtils.applySingleDebouncing(binding.actionButton, 2000L, view -> {
            openReadBook(context, view);
        });

    }

    private void onPositionSelected(int position) {
        updateSelectedItem(position);
    }

    private void openBookDetail(BaseQuickAdapter baseAdapter, View view, int position) {
        // Item taps use this manual timer instead. A tap 1500 ms after the last accepted one
        // returns early, while a tap after 2001 ms opens the detail screen and resets the timer.
        if (lastClickTime != 0 && (System.currentTimeMillis() - lastClickTime) <= 2000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        Bundle bundle = new Bundle();
        bundle.putInt("book_id", adapter.getItem(position).getBookId());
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

    private void openReadBook(Context context, View v) {
        // nothing selected yet, e.g. the list is still empty
        if (selectedItem == null) {
            return;
        }
        ReadBookActivity.start(context, selectedItem.getBookId(), 1);
    }

    /**
     * Fills the detail panel for a list position. On an empty adapter it returns early and leaves
     * the panel and selectedItem unchanged. Otherwise position must lie inside the data, because
     * data.get throws if it does not.
     */
    public final void updateSelectedItem(int position) {
        List<DiscoverModel.Items.InnerItems> data = adapter.getData();
        if (data.size() <= 0) {
            return;
        }
        // The rank is one-based and padded to two digits: position 0 gives "01", position 8 gives
        // "09" and position 9 gives "10".
        String rankIndex = "" + (position + 1);
        if ((position + 1) < 10) {
            rankIndex = 0 + rankIndex;
        }
        binding.rankTitle.setText(rankIndex);
        selectedItem = data.get(position);
        binding.rankAuthor.setText(selectedItem.getBookName());

        String score = selectedItem.getScore();
        binding.rankScore.setText(score);
        StringBuilder builder = new StringBuilder();
        builder.append("# ").append(selectedItem.getCategory());

        // The state is appended only when it is present. 0 reads as "Completed" and any other
        // value as "On going", giving for example "# <category> · On going".
        if (selectedItem.getState() != null) {
            builder.append(" · ").append(selectedItem.getState() == 0 ? "Completed" : "On going");
        }

        binding.rankRating.setText(builder);
        binding.rankCategory.setText(selectedItem.getIntro());
    }

    public void setData(DiscoverColumnBean.ColumnDetails bestSellerList) {
        this.columnDetails = bestSellerList;
        String title = bestSellerList.getName();
        binding.rankStatus.setText(title);

        // The list is scrolled back toward position 0 before its items are replaced. After they
        // are set, the one-pixel smoothScrollBy triggers onScrolled, which resizes the visible
        // children.
        binding.rankList.smoothScrollToPosition(0);

        if (bestSellerList.getBookInfoItems() != null) {
            // Only the first ten books are shown: a column of 25 is cut with subList(0, 10), while
            // a column of 7 is used whole. A null item list leaves the adapter's previous data in
            // place.
            if(bestSellerList.getBookInfoItems().size() > 10){
                adapter.setList(bestSellerList.getBookInfoItems().subList(0, 10));
            }else{
                adapter.setList(bestSellerList.getBookInfoItems());
            }
        }
        binding.rankList.smoothScrollBy(1, 1);
        // Fills the panel for the first book right away instead of waiting for a snap event. On an
        // empty list this returns without changing anything.
        updateSelectedItem(0);
    }
}
