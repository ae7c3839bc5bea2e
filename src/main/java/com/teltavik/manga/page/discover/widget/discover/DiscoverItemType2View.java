/*
 * Builds a discover-page column with a banner carousel above a single horizontal row of scored
 * books. The constructors inflate the layout and call initView, which creates the book adapter,
 * attaches the banner adapter and hooks the "more" tap, so everything exists before setData runs.
 * setData saves the column for the click handler, shows the first banner's title when banners
 * exist, and loads the books. Tapping "more" logs the column name and opens the list screen with
 * that column's codes.
 */
package com.teltavik.manga.page.discover.widget.discover;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltavik.manga.page.discover.DiscoverListActivity;
import com.teltavik.manga.page.discover.bean.DiscoverBannerBean;
import com.teltavik.manga.page.discover.bean.DiscoverColumnBean;
import com.youth.banner.indicator.CircleIndicator;

import analytics.EventLogger;
import app.common.Navigator;
import app.databinding.BannerBookSectionBinding;
import app.discover.adapter2.DiscoverBannerAdapter;
import app.discover.adapter2.ScoreBookAdapter;

import java.util.ArrayList;

public class DiscoverItemType2View extends ConstraintLayout {

    public BannerBookSectionBinding binding;

    public DiscoverColumnBean.ColumnDetails columnDetails;

    public ScoreBookAdapter adapter;

    /**
     * Initialized before the constructor body runs, so initView can hand it to bannerView.
     */
    public final DiscoverBannerAdapter bannerAdapter = new DiscoverBannerAdapter(new ArrayList<>());

    public DiscoverItemType2View(Context context) {
        super(context);
        inflateBinding(context);
    }

    public DiscoverItemType2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding(context);
    }

    public DiscoverItemType2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding(context);
    }

    public final void initView(Context context) {
        adapter = new ScoreBookAdapter(context);
        // One horizontal row, unlike the three-row grid used by the type 1 column.
        binding.booksList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.booksList.setAdapter(adapter);

        // Casting requires the hosting context to be a LifecycleOwner; any other context throws
        // ClassCastException.
        binding.bannerView.addBannerLifecycleObserver((LifecycleOwner) context)
                .setIndicator(new CircleIndicator(context));
        binding.bannerView.setAdapter(bannerAdapter);

        binding.moreLayout.setOnClickListener(this::onColumnClick);
    }

    public final void inflateBinding(Context context) {
        // Binding is assigned first because initView reads its child views.
        binding = BannerBookSectionBinding.inflate(LayoutInflater.from(context), this, true);
        initView(context);
    }

    private void onColumnClick(View v) {
        // Ignored until setData has stored a column whose name is not empty.
        if (columnDetails != null && !TextUtils.isEmpty(columnDetails.getName())) {
            // Spaces are stripped before logging, e.g. "New Arrivals" becomes "NewArrivals".
            EventLogger.logDiscoverClick(columnDetails.getName().replace(" ", "").trim());
            Bundle bundle = new Bundle();
            bundle.putString("title", columnDetails.getName());
            // false here; the two plain book columns without a banner pass true instead.
            bundle.putBoolean("is_show_scan", false);
            bundle.putInt("column_place_code", columnDetails.getPlaceCode());
            bundle.putInt("home_page_code", columnDetails.getHomepageCode());
            Navigator.launch(v.getContext(), DiscoverListActivity.class, bundle);
        }
    }

    public void setData(DiscoverColumnBean.ColumnDetails data) {
        this.columnDetails = data;
        // A null data argument throws here, so callers must pass a column.
        binding.itemTypeNameText.setText(data.getName());

        // The container is made visible before the adapter is updated, and hidden when there are
        // no banners.
        if (data.getBannerBeans() != null && data.getBannerBeans().size() > 0) {
            binding.bannerContainer.setVisibility(VISIBLE);
            bannerAdapter.update(data.getBannerBeans());
            binding.bannerTypeText.setText(((DiscoverBannerBean) data.getBannerBeans().get(0)).getTitle());
        } else {
            binding.bannerContainer.setVisibility(GONE);
        }

        // Skipped for a null or empty list, leaving the adapter's earlier books in place.
        if (data.getBookInfoItems() != null && data.getBookInfoItems().size() > 0) {
            adapter.setItems(data.getBookInfoItems());
        }
    }

}
