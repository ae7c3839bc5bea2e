/* Stand-in for zhpan BannerViewPager<T, VH> (not served here): a ViewPager2 carousel in a
   RelativeLayout. It loops (through the adapter's real positions), turns pages by itself while
   the host is resumed, feeds an optional indicator, and reports page clicks and page changes with
   real positions. Written from the project's callers. */
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.base.IIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends RelativeLayout {

    private static final int DEFAULT_INTERVAL = 3000;
    private static final int PAGE_STYLE_MULTI_PAGE = 2;
    private static final int PAGE_STYLE_MULTI_PAGE_OVERLAP = 4;
    private static final int PAGE_STYLE_MULTI_PAGE_SCALE = 8;
    private static final float PAGE_SCALE = 0.85f;

    private final ViewPager2 mViewPager;
    private final CompositePageTransformer mTransformers = new CompositePageTransformer();
    private final List<ViewPager2.OnPageChangeCallback> mPageChangeCallbacks = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private BaseBannerAdapter<T, VH> mAdapter;
    private IIndicator mIndicator;
    private int mIndicatorVisibility = -1;
    private OnPageClickListener mOnPageClickListener;
    private MarginPageTransformer mMarginTransformer;
    private ViewPager2.PageTransformer mStyleTransformer;
    private boolean mCreated;
    private boolean mAutoPlay = true;
    private boolean mCanLoop = true;
    private boolean mLooping;
    private boolean mResumed = true;
    /**
     * Nothing here changes the interval, so auto-play always turns pages every 3000 ms, whereas
     * zhpan's banner lets callers change it with setInterval.
     */
    private int mInterval = DEFAULT_INTERVAL;
    private int mPageMargin;
    private int mLeftRevealWidth = -1;
    private int mRightRevealWidth = -1;
    private int mPageStyle;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            mLooping = false;
            if (mAdapter == null || mAdapter.getData().size() <= 1) {
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            if (next >= mAdapter.getItemCount()) {
                next = 0;
            }
            mViewPager.setCurrentItem(next, true);
            startLoop();
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager2(context);
        mViewPager.setPageTransformer(mTransformers);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int real = realPosition(position);
                if (mIndicator != null) {
                    mIndicator.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(mPageChangeCallbacks)) {
                    callback.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = realPosition(position);
                if (mIndicator != null) {
                    mIndicator.onPageSelected(real);
                }
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(mPageChangeCallbacks)) {
                    callback.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    stopLoop();
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    startLoop();
                }
                if (mIndicator != null) {
                    mIndicator.onPageScrollStateChanged(state);
                }
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(mPageChangeCallbacks)) {
                    callback.onPageScrollStateChanged(state);
                }
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int realPosition(int position) {
        return mAdapter == null ? position : mAdapter.getRealPosition(position);
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorView(IIndicator indicator) {
        mIndicator = indicator;
        applyIndicatorVisibility();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        mIndicatorVisibility = visibility;
        applyIndicatorVisibility();
        return this;
    }

    private void applyIndicatorVisibility() {
        if (mIndicator instanceof View && mIndicatorVisibility != -1) {
            ((View) mIndicator).setVisibility(mIndicatorVisibility);
        }
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
        if (mAdapter != null) {
            mAdapter.setPageClickListener(listener);
        }
        return this;
    }

    public BannerViewPager<T, VH> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                mResumed = true;
                startLoop();
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                mResumed = false;
                stopLoop();
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                mResumed = false;
                stopLoop();
            }
        });
        return this;
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        if (!autoPlay) {
            stopLoop();
        }
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    public BannerViewPager<T, VH> setPageMargin(int pageMargin) {
        mPageMargin = pageMargin;
        if (mMarginTransformer != null) {
            mTransformers.removeTransformer(mMarginTransformer);
        }
        mMarginTransformer = new MarginPageTransformer(pageMargin);
        mTransformers.addTransformer(mMarginTransformer);
        applyPadding();
        return this;
    }

    public BannerViewPager<T, VH> setRevealWidth(int leftRevealWidth, int rightRevealWidth) {
        mLeftRevealWidth = leftRevealWidth;
        mRightRevealWidth = rightRevealWidth;
        applyPadding();
        return this;
    }

    /** 2: several pages side by side; 4: neighbours shrunk under the current page; 8: shrunk. */
    public BannerViewPager<T, VH> setPageStyle(int pageStyle) {
        mPageStyle = pageStyle;
        if (mStyleTransformer != null) {
            mTransformers.removeTransformer(mStyleTransformer);
            mStyleTransformer = null;
        }
        if (pageStyle == PAGE_STYLE_MULTI_PAGE_OVERLAP || pageStyle == PAGE_STYLE_MULTI_PAGE_SCALE) {
            final boolean overlap = pageStyle == PAGE_STYLE_MULTI_PAGE_OVERLAP;
            mStyleTransformer = (page, position) -> {
                float distance = Math.min(1f, Math.abs(position));
                float scale = 1f - (1f - PAGE_SCALE) * distance;
                page.setScaleX(scale);
                page.setScaleY(scale);
                if (overlap) {
                    page.setTranslationX(-position * page.getWidth() * (1f - PAGE_SCALE) / 2f);
                    page.setTranslationZ(-distance);
                }
            };
            mTransformers.addTransformer(mStyleTransformer);
        }
        applyPadding();
        return this;
    }

    public BannerViewPager<T, VH> addPageTransformer(ViewPager2.PageTransformer transformer) {
        if (transformer != null) {
            mTransformers.addTransformer(transformer);
        }
        return this;
    }

    public BannerViewPager<T, VH> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        if (callback != null) {
            mPageChangeCallbacks.add(callback);
        }
        return this;
    }

    private void applyPadding() {
        boolean reveal = mLeftRevealWidth >= 0 || mRightRevealWidth >= 0;
        boolean multi = mPageStyle == PAGE_STYLE_MULTI_PAGE || mPageStyle == PAGE_STYLE_MULTI_PAGE_OVERLAP
                || mPageStyle == PAGE_STYLE_MULTI_PAGE_SCALE;
        if (!reveal && !multi) {
            return;
        }
        int left = Math.max(0, mLeftRevealWidth) + mPageMargin;
        int right = Math.max(0, mRightRevealWidth) + mPageMargin;
        View child = mViewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            child.setPadding(left, 0, right, 0);
            ((RecyclerView) child).setClipToPadding(false);
        }
        mViewPager.setOffscreenPageLimit(1);
    }

    public void create() {
        create(new ArrayList<>());
    }

    public void create(List<T> data) {
        if (mAdapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        mCreated = true;
        mAdapter.setCanLoop(mCanLoop);
        mAdapter.setPageClickListener(mOnPageClickListener);
        mAdapter.setData(data);
        mViewPager.setAdapter(mAdapter);
        showData();
    }

    public void refreshData(List<T> data) {
        if (mAdapter == null || data == null) {
            return;
        }
        if (!mCreated) {
            create(data);
            return;
        }
        stopLoop();
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();
        showData();
    }

    private void showData() {
        stopLoop();
        int size = mAdapter.getData().size();
        int start = 0;
        if (mAdapter.isLooping()) {
            int middle = BaseBannerAdapter.MAX_VALUE / 2;
            start = middle - middle % size;
        }
        mViewPager.setCurrentItem(start, false);
        if (mIndicator != null) {
            mIndicator.setPageSize(size);
            mIndicator.notifyDataChanged();
            mIndicator.onPageSelected(0);
            if (mIndicator instanceof View && mIndicatorVisibility == -1) {
                ((View) mIndicator).setVisibility(size > 1 ? VISIBLE : GONE);
            }
        }
        startLoop();
    }

    private void startLoop() {
        if (mLooping || !mAutoPlay || !mResumed || mAdapter == null || mAdapter.getData().size() <= 1) {
            return;
        }
        mLooping = true;
        mHandler.postDelayed(mLoopRunnable, mInterval);
    }

    public void stopLoop() {
        mHandler.removeCallbacks(mLoopRunnable);
        mLooping = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    public List<T> getData() {
        return mAdapter == null ? Collections.emptyList() : mAdapter.getData();
    }

    public int getCurrentItem() {
        return realPosition(mViewPager.getCurrentItem());
    }

    public void setCurrentItem(int item) {
        if (mAdapter == null || mAdapter.getData().isEmpty()) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        int target = current - realPosition(current) + item;
        mViewPager.setCurrentItem(target, true);
    }

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }
}
