/*
 * Builds the header at the top of the discover page: it inflates its binding, wires the shortcut
 * clicks (search, genres, reading lists, completed titles, membership, customer service) and sets
 * up an image banner. Each constructor runs initViews, which inflates before initClicks and
 * initBanner because both read the binding. The banner adapter is created once and refilled by
 * setBannerData. A stored boolean, read once at construction, decides whether the membership entry
 * or the service entry is shown.
 */
package com.teltavik.manga.page.discover.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.LifecycleOwner;

import com.teltavik.manga.page.discover.bean.DiscoverBannerBean;
import com.teltavik.manga.page.discover.completed.CompleteListActivity;
import com.teltavik.manga.page.discover.readinglist.SpecialListActivity;
import com.teltavik.manga.page.genres.GenresActivity;
import com.teltavik.manga.page.mine.MembershipActivity;
import com.teltavik.manga.page.search.SearchActivity;
import com.youth.banner.indicator.CircleIndicator;

import analytics.EventLogger;
import app.common.Navigator;
import app.common.SpUtils;
import app.databinding.ViewDiscoverHeadBinding;
import app.discover.adapter2.DiscoverBannerAdapter;
import app.service.CustomerServiceHelper;

import java.util.ArrayList;
import java.util.List;

public class DiscoverHeadView extends ConstraintLayout {

    public ViewDiscoverHeadBinding binding;

    /**
     * One adapter lives as long as the view; setBannerData refills it in place instead of
     * replacing it.
     */
    public final DiscoverBannerAdapter bannerAdapter = new DiscoverBannerAdapter(new ArrayList<>());

    public DiscoverHeadView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public DiscoverHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DiscoverHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        // Attached to this view, so the layout's contents become children of this
        // ConstraintLayout.
        binding = ViewDiscoverHeadBinding.inflate(LayoutInflater.from(context), this, true);
        initClicks(context);
        initBanner(context);
    }

    public final void initBanner(Context context) {
        // The context must be castable to LifecycleOwner, otherwise a ClassCastException is thrown during
        // construction.
        binding.bannerView.addBannerLifecycleObserver((LifecycleOwner) context)
                .setIndicator(new CircleIndicator(context));
        binding.bannerView.setAdapter(bannerAdapter);
    }

    public final void initClicks(Context context) {

        binding.llContent.setOnClickListener(v -> {
            Navigator.start(context, SearchActivity.class);
            EventLogger.logEventWithFlag("discover_click", "search");
        });

        binding.tvAward.setOnClickListener(v -> {
            EventLogger.logDiscoverClick("Genres");
            context.startActivity(new Intent(context, GenresActivity.class));
        });

        binding.tvName.setOnClickListener(v -> {
            EventLogger.logDiscoverClick("Lists");
            SpecialListActivity.start(context, "Reading Lists");
        });

        binding.tvTitle.setOnClickListener(v -> {
            EventLogger.logDiscoverClick("Completed");
            // Uses the clicked view's context, which sits in the same view tree as the captured
            // context.
            CompleteListActivity.start(v.getContext(), "Completed");
        });

        binding.tvCount.setOnClickListener(v -> {
            // When showForceLogin returns true the click stops here, so the membership screen is
            // not opened and no event is logged.
            if (Navigator.showForceLogin()) return;
            Navigator.start(context, MembershipActivity.class);
            EventLogger.logMineClick("Vip");
        });

        binding.tvService.setOnClickListener(v -> {
            CustomerServiceHelper.getInstance().open();
        });

        // A missing key counts as false, which shows the membership entry; exactly one of the two
        // entries is visible, and a later change to the stored value needs a new view to take
        // effect.
        if (SpUtils.getBoolean("config_vest", false)) {
            binding.tvCount.setVisibility(GONE);
            binding.tvService.setVisibility(VISIBLE);
        } else {
            binding.tvCount.setVisibility(VISIBLE);
            binding.tvService.setVisibility(GONE);
        }
    }

    /**
     * Only makes layoutRoot visible; nothing in this class hides it again.
     */
    public void showLoading(){
        binding.layoutRoot.setVisibility(VISIBLE);
    }

    public void setBannerData(List<DiscoverBannerBean> data) {
        // Null or empty data hides the banner rather than showing an empty one.
        if (data != null && data.size()>0) {
            binding.bannerView.setVisibility(VISIBLE);
            bannerAdapter.update(data);
            // Set only after the refill, so the position refers to the new data.
            binding.bannerView.setCurrentItem(1);
            binding.bannerView.setIndicatorPageChange();
        }else {
            binding.bannerView.setVisibility(GONE);
        }
    }


}
