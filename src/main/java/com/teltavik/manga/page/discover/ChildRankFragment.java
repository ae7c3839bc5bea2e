/*
 * Shows a ranked discover list in a RecyclerView and reloads it through a BaseDiscoverPresenter.
 * Pull-to-refresh, the retry button and the automatic refresh on resume when the list is empty all
 * call presenter.showCount with the same argument. Results come back through the DiscoverHomeView
 * callbacks: showColumns fills the adapter, showColumnDetail fills in matching rows, and the error
 * callbacks end the refresh and show the error view. Scroll position is reported to the host
 * activity through SlideBottomListener, and on load errors the host is cast to MainActivity.
 */
package com.teltavik.manga.page.discover;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpFragment;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.discover.bean.DiscoverBannerBean;
import com.teltavik.manga.page.discover.bean.DiscoverColumnBean;
import com.teltavik.manga.page.discover.bean.RankMultiItem;
import com.teltavik.manga.page.discover.mvp.BaseDiscoverPresenter;
import com.teltavik.manga.page.main.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.discover.adapter.RankBestSellerAdapter;
import app.discover.contract.BookCountView;
import app.discover.contract.DiscoverHomeView;

import java.util.List;

public class ChildRankFragment extends BaseMvpFragment<BookCountView> implements DiscoverHomeView {

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_rank)
    RecyclerView recyclerRank;
    @BindView(R.id.empty_error_view)
    EmptyErrorView emptyErrorView;

    private RankBestSellerAdapter adapter;
    /**
     * Scroll offset in pixels past which the host is told the list has slid down; initView sets it
     * to the screen height.
     */
    private float scrollThreshold;

    @Override
    public void initView(View view) {
        scrollThreshold = ScreenUtils.getScreenHeight();
        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    public BookCountView createPresenter() {
        return new BaseDiscoverPresenter(this);
    }

    private void initRefreshLayout() {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(this::onRefreshRequested);
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
        });
    }


    private void initRecyclerView() {
        adapter = new RankBestSellerAdapter();
        recyclerRank.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerRank.setAdapter(adapter);
        // With no item animator, notifyItemChanged in showColumnDetail redraws a row in place
        // without the default change animation.
        recyclerRank.setItemAnimator(null);
        // The span of each row is taken from its RankMultiItem by adapter position; see
        // getItemSpanSize.
        adapter.setGridSpanSizeLookup((gridLayoutManager, viewType, position) -> getItemSpanSize(gridLayoutManager, viewType, position));
        // tells the host activity whether the list has been scrolled past the threshold
        recyclerRank.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked only when the scroll state changes, not on every scrolled frame.
                // Example: on a 1920 px screen, settling at offset 2000 sends true and settling at
                // 1000 sends false.
                if (recyclerView.computeVerticalScrollOffset() >= scrollThreshold) {
                    // instanceof is false for a null activity or one that does not implement the
                    // listener, so a detached fragment or another host is simply not notified.
                    if (getActivity() instanceof SlideBottomListener) {
                        ((SlideBottomListener) getActivity()).setSlideBottom(true);
                    }
                } else {
                    if (getActivity() instanceof SlideBottomListener) {
                        ((SlideBottomListener) getActivity()).setSlideBottom(false);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_child_rank;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mRefreshLayout != null) {
            // Ends any running refresh so the header is not left spinning while the fragment is
            // paused.
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty adapter, as on first display or after a failed load, triggers the refresh
        // animation, which calls onRefreshRequested and so reloads.
        if (adapter.getData().size() <= 0) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void showEmptyErrorView(String emptyText, String action) {
        if (emptyErrorView == null) {
            return;
        }
        emptyErrorView.setVisibility(View.VISIBLE);
        // The error view is reconfigured on every call, and the click listener set below replaces
        // the previous one.
        emptyErrorView.setShowActionText();
        emptyErrorView.setActionText(R.string.refresh);
        emptyErrorView.setEmptyImageResource(R.drawable.ic_network_error);
        emptyErrorView.showEmptyView(emptyText, action);
        emptyErrorView.getBtnAction().setOnClickListener(this::onRetryClick);
    }

    @Override
    public void hideEmptyErrorView() {
        if (emptyErrorView == null) {
            return;
        }
        emptyErrorView.setVisibility(View.GONE);
    }


    /**
     * Public so the host can jump back to the first row; does nothing while the views are not
     * bound.
     */
    public void scrollToTop() {
        if (recyclerRank == null) {
            return;
        }
        recyclerRank.smoothScrollToPosition(0);
    }


    /**
     * Only position is used, and it indexes the adapter data directly, so it must stay within the
     * adapter's item count.
     */
    private int getItemSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
        RankMultiItem item = adapter.getData().get(position);
        return item.getSpanSize();
    }


    @Override
    public void showLoadError() {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.finishRefresh();
        String text = Utils.getApp().getString(R.string.txt_net_is_error);
        showEmptyErrorView(text, "1");

        // When the fragment is attached, the host is cast to MainActivity so its recommend view is
        // detached; this path expects that host.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).detachRecommendView();
        }
    }

    @Override
    public void showEmptyView() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // Shows the same network-error text as showLoadError but leaves the host's recommend view
        // alone.
        String text = Utils.getApp().getString(R.string.txt_net_is_error);
        showEmptyErrorView(text, "1");
    }

    @Override
    public void showColumns(List<DiscoverColumnBean.Column> columns) {
        // Any error view from an earlier failed load is hidden before the columns fill the list.
        hideEmptyErrorView();
        adapter.loadColumns(columns);
    }

    @Override
    public void showColumnDetail(DiscoverColumnBean.ColumnDetails columnDetails) {
        // Every row whose place code and name both equal the incoming details gets its offset,
        // books, topics, genres and banners copied over and is redrawn. Rows that differ in either
        // value are skipped, and with no match nothing changes.
        List<RankMultiItem> data = adapter.getData();
        RankMultiItem item;
        DiscoverColumnBean.ColumnDetails details;
        for (int i = 0; i < data.size(); i++) {
            item = adapter.getItem(i);
            details = item.getItem();
            if (!details.getPlaceCode().equals(columnDetails.getPlaceCode())) {
                continue;
            }
            if (!details.getName().equals(columnDetails.getName())) {
                continue;
            }
            details.setOffset(columnDetails.getOffset());
            details.setBookInfoItems(columnDetails.getBookInfoItems());
            details.setTopicList(columnDetails.getTopicList());
            details.setGenresList(columnDetails.getGenresList());
            details.setBannerBeans(columnDetails.getBannerBeans());
            adapter.notifyItemChanged(i);
        }
    }

    @Override
    public void showBanners(List<DiscoverBannerBean> banners) {

    }

    @Override
    public void hideEmptyView() {
        // Only ends the refresh; the error view stays as it is until hideEmptyErrorView is called.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Shows the loading dialog and repeats the same presenter call as pull-to-refresh.
     */
    private void onRetryClick(View view) {
        showLoadingDialog();
        presenter.showCount(201);
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        presenter.showCount(201);
    }

    /**
     * Implemented by a host activity to learn whether the list sits at least one screen height
     * down.
     */
    public interface SlideBottomListener {
        void setSlideBottom(boolean slideBottom);
    }
}
