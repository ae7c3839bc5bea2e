/*
 * Builds one discover-page column that pairs an image banner with a sideways-scrolling grid of
 * ranked books. Each constructor inflates the layout and wires the grid, banner and "more" click
 * through initView, so the view is ready before setData is called. setData stores the column,
 * fills the header, shows or hides the banner block and feeds the book adapter, and the click
 * handler later reads that stored column to log the tap and open the full list.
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.teltavik.manga.page.discover.DiscoverListActivity;
import com.teltavik.manga.page.discover.bean.DiscoverBannerBean;
import com.teltavik.manga.page.discover.bean.DiscoverColumnBean;
import com.youth.banner.indicator.CircleIndicator;

import analytics.EventLogger;
import app.common.Navigator;
import app.databinding.DiscoverItemBinding;
import app.discover.adapter2.DiscoverBannerAdapter;
import app.discover.adapter2.RankBookAdapter;

import java.util.ArrayList;

public class DiscoverItemType1View extends ConstraintLayout {

    /**
     * Created in initView, so it is non-null once any constructor has returned.
     */
    public RankBookAdapter adapter;

    /**
     * A field initializer runs after super() and before the constructor body, so this adapter
     * already exists when initView attaches it to the banner.
     */
    public final DiscoverBannerAdapter bannerAdapter = new DiscoverBannerAdapter(new ArrayList<>());

    public DiscoverItemBinding binding;

    public DiscoverColumnBean.ColumnDetails columnDetails;

    public DiscoverItemType1View(Context context) {
        super(context);
        inflateBinding(context);
    }

    public DiscoverItemType1View(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding(context);
    }

    public DiscoverItemType1View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding(context);
    }

    public final void initView(Context context) {
        adapter = new RankBookAdapter(context);
        // Three spans on a horizontal grid give three rows of books that scroll sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);

        // The context must be a LifecycleOwner, such as an AndroidX activity, or this cast throws
        // ClassCastException while the view is being built.
        binding.banner.addBannerLifecycleObserver((LifecycleOwner) context)
                .setIndicator(new CircleIndicator(context));
        binding.banner.setAdapter(bannerAdapter);

        binding.moreLayout.setOnClickListener(this::onColumnClick);
    }

    private void onColumnClick(View v) {
        // Does nothing until setData has supplied a column with a non-empty name.
        if (columnDetails != null && !TextUtils.isEmpty(columnDetails.getName())) {
            // Every space is removed from the logged label, so "Top Picks" is sent as "TopPicks".
            EventLogger.logDiscoverClick(columnDetails.getName().replace(" ", "").trim());
            Bundle bundle = new Bundle();
            bundle.putString("title", columnDetails.getName());
            bundle.putBoolean("is_show_scan", false);
            bundle.putInt("column_place_code", columnDetails.getPlaceCode());
            bundle.putInt("home_page_code", columnDetails.getHomepageCode());
            Navigator.launch(v.getContext(), DiscoverListActivity.class, bundle);
        }
    }

    public final void inflateBinding(Context context) {
        // Must run before initView, which dereferences binding.
        binding = DiscoverItemBinding.inflate(LayoutInflater.from(context), this, true);
        initView(context);
    }

    public void setData(DiscoverColumnBean.ColumnDetails data) {
        // data must not be null, since its name is read on the next line.
        this.columnDetails = data;
        binding.subtitleText.setText(data.getName());

        // The title shown is the first banner's title; with no banners the whole banner block is
        // hidden.
        if (data.getBannerBeans() != null && data.getBannerBeans().size() > 0) {
            bannerAdapter.update(data.getBannerBeans());
            binding.titleText.setText(((DiscoverBannerBean) data.getBannerBeans().get(0)).getTitle());
            binding.layout.setVisibility(VISIBLE);
        } else {
            binding.layout.setVisibility(GONE);
        }

        // A null or empty list skips setItems, so the adapter keeps whatever books it held before.
        if (data.getBookInfoItems() != null && data.getBookInfoItems().size() > 0) {
            adapter.setItems(data.getBookInfoItems());
        }
    }

}
