/*
 * Presents a column's books as a paging banner, together with two text lines that follow the
 * current page and an action button that starts reading. The banner pager is configured once
 * during construction, and create() is called last, after the adapter, listeners and page style
 * are set. setData later pushes new items with refreshData. The page-change callback, the page
 * click and the action button each look up their book by position in the pager's data list and
 * cast the element to InnerItems.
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
import com.teltavik.manga.base.widgets.AlphaPageTransformer;
import com.teltavik.manga.page.discover.bean.DiscoverColumnBean;
import com.teltavik.manga.page.discover.bean.DiscoverModel;
import com.teltavik.manga.page.main.MainActivity;
import com.teltavik.manga.page.novel.BookDetailActivity;
import com.teltavik.manga.page.novel.ReadBookActivity;

import app.common.Navigator;
import app.databinding.NewRecommendBannerBaseBinding;
import app.discover.adapter.NewRecommendBannerAdapter;
import com.blankj.utilcode.util.SizeUtils;

public class NewRecommendBannerView extends FrameLayout {

    public NewRecommendBannerBaseBinding binding;
    public NewRecommendBannerAdapter adapter;

    public NewRecommendBannerView(@NonNull Context context) {
        super(context);
        initBinding(context);
    }

    public NewRecommendBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public NewRecommendBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    public final void initBinding(@NonNull Context context) {
        binding = NewRecommendBannerBaseBinding.inflate(LayoutInflater.from(context), this, true);
        initViews(context);
    }

    public final void initViews(@NonNull Context context) {
        binding.btnAction.setOnClickListener(v -> {
            openReadBook(context, v);
        });

        adapter = new NewRecommendBannerAdapter();

        binding.bannerPager.setAdapter(adapter);
        binding.bannerPager.setAutoPlay(false);
        // The view's context is cast to MainActivity so that the pager can use that activity's
        // lifecycle. The cast throws if this view is created with any other context.
        binding.bannerPager.setLifecycleRegistry(((MainActivity) binding.bannerPager.getContext()).getLifecycle());
        binding.bannerPager.addPageTransformer(new AlphaPageTransformer());
        binding.bannerPager.setPageStyle(4);
        // Margins and reveal widths are given in dp and converted to pixels with SizeUtils.dp2px
        // before they are passed to the pager.
        binding.bannerPager.setPageMargin(SizeUtils.dp2px(27f));
        binding.bannerPager.setRevealWidth(SizeUtils.dp2px(30f), SizeUtils.dp2px(30f));
        binding.bannerPager.setIndicatorVisibility(8);
        binding.bannerPager.setOnPageClickListener((view1, pos) -> {
            openBookDetail(view1, pos);
        });
        binding.bannerPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Runs on each page selection. position indexes getData(), so tvTitle receives the
                // name of the visible book and tvBookName receives that book's intro text.
                DiscoverModel.Items.InnerItems item = (DiscoverModel.Items.InnerItems) binding.bannerPager.getData().get(position);
                String name = item.getBookName();
                String remark = item.getIntro();
                binding.tvTitle.setText(name);
                binding.tvBookName.setText(remark);
            }
        });
        // Called last, after the adapter, the listeners and the style settings above are in place.
        binding.bannerPager.create();
    }

    private void openReadBook(Context context, View v) {
        // With an empty banner there is no current item to read, so the tap does nothing.
        if (binding.bannerPager.getData().size() > 0) {
            int pos = binding.bannerPager.getCurrentItem();
            DiscoverModel.Items.InnerItems imagesBean = (DiscoverModel.Items.InnerItems) binding.bannerPager.getData().get(pos);
            // Opens the reader for the book on the page currently shown by the pager.
            ReadBookActivity.start(context, imagesBean.getBookId(), 1);
        }
    }

    private void openBookDetail(View view, int position) {
        // position is supplied by the page click listener and indexes the pager's data list.
        DiscoverModel.Items.InnerItems item = (DiscoverModel.Items.InnerItems) binding.bannerPager.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("book_id", item.getBookId());
        Navigator.launch(Utils.getApp(), BookDetailActivity.class, bundle);
    }

    /**
     * Only the intro text and the banner items change here. The two lines under the banner are
     * filled by onPageSelected once a page is selected. The name is read at once, so
     * newRecommendList must not be null.
     */
    public void setData(DiscoverColumnBean.ColumnDetails newRecommendList) {
        binding.tvIntro.setText(newRecommendList.getName());
        binding.bannerPager.refreshData(newRecommendList.getBookInfoItems());
    }
}
