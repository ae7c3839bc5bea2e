/*
 * Shows a titled row of book cards paged sideways with BannerViewPager, with autoplay and looping
 * off, 12dp between pages and 8dp of each neighboring card showing. A page-state callback keeps
 * scrolling true from the start of a drag until the pager goes idle, and refreshAdjacentItems does
 * nothing during that time. Tapping a card opens the book detail screen with its book_id. setData
 * shows the root and replaces the pages; hide removes the root from layout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.page.discover.bean.DiscoverColumnBean;
import com.teltavik.manga.page.discover.bean.DiscoverModel;
import com.teltavik.manga.page.main.MainActivity;
import com.teltavik.manga.page.novel.BookDetailActivity;
import com.zhpan.bannerview.BannerViewPager;

import app.common.Navigator;
import app.databinding.ViewFreeLimitBinding;
import app.discover.adapter.FreeLimitAdapter;

import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

public class FreeLimitView extends FrameLayout {

    public ViewFreeLimitBinding binding;

    public FreeLimitAdapter adapter;

    /**
     * Written only by the page-state callback and read only by refreshAdjacentItems.
     */
    public boolean scrolling = false;

    public FreeLimitView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FreeLimitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FreeLimitView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        binding = ViewFreeLimitBinding.inflate(LayoutInflater.from(context), this, true);
        initBanner(context);
    }

    public final void initBanner(Context context) {
        adapter = new FreeLimitAdapter();

        // Every option is set before create() at the end, since the pager is built from the
        // settings it has by then.
        binding.bannerPager.setAdapter(adapter);
        BannerViewPager pager = binding.bannerPager;
        pager.setAutoPlay(false);
        pager.setCanLoop(false);
        // The pager's context must be a MainActivity, or this cast throws ClassCastException while
        // the view is being built.
        pager.setLifecycleRegistry(((MainActivity) binding.bannerPager.getContext()).getLifecycle());
        pager.setPageMargin(SizeUtils.dp2px(12.0F));
        pager.setRevealWidth(SizeUtils.dp2px(8.0F), SizeUtils.dp2px(8.0F));

        // 8 is the value of View.GONE, so the built-in indicator is hidden.
        pager.setIndicatorVisibility(8);

        pager.setOnPageClickListener(this::onItemClick);

        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager2.SCROLL_STATE_DRAGGING:
                        scrolling = true;
                        break;
                    case ViewPager2.SCROLL_STATE_SETTLING:
                        // settling keeps the current flag
                        break;
                    case ViewPager2.SCROLL_STATE_IDLE:
                    // Any other state also clears the flag, so it can't stay stuck at true.
                    default:
                        scrolling = false;
                }
            }
        });
        pager.create();
    }

    public void refreshAdjacentItems() {
        if (scrolling) return;
        int current = binding.bannerPager.getCurrentItem();
        // Example with 5 pages: at page 4 the next index is skipped and pages 3 and 4 are
        // refreshed; at page 0 pages 1 and 0 are refreshed.
        if (current + 1 <= binding.bannerPager.getData().size() - 1) {
            adapter.notifyItemChanged(current + 1);
        }
        if (current - 1 >= 0) {
            adapter.notifyItemChanged(current - 1);
        }
        adapter.notifyItemChanged(current);
    }

    public void resetToFirst() {
        // With looping off, index 0 is the first book.
        binding.bannerPager.setCurrentItem(0);
    }

    public List<DiscoverModel.Items.InnerItems> getAdapterData() {
        return binding.bannerPager.getData();
    }

    public void hide() {
        binding.rootLayout.setVisibility(GONE);
    }

    public void setData(DiscoverColumnBean.ColumnDetails detail) {
        binding.rootLayout.setVisibility(VISIBLE);
        // detail must not be null; its items replace all current pages.
        binding.bannerPager.refreshData(detail.getBookInfoItems());
    }

    public void setTitle(String title) {
        binding.titleText.setText(title);
    }

    private void onItemClick(View view, int position) {
        // The clicked position indexes the pager's current data, and the cast expects that data to
        // hold InnerItems.
        DiscoverModel.Items.InnerItems items = (DiscoverModel.Items.InnerItems) binding.bannerPager.getData().get(position);
        Bundle bundle = new Bundle();
        // The detail screen receives the book under the key book_id.
        bundle.putInt("book_id", items.getBookId());
        Navigator.launch(Utils.getApp(), BookDetailActivity.class, bundle);
    }


}
