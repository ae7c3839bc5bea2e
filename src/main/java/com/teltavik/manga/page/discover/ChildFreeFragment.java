/*
 * Shows a pull-to-refresh book list topped by a free-limit header view, filled by a
 * BaseDiscoverPresenter that is always asked with showCount(203). Loading starts in onResume,
 * either through autoRefresh when the list is empty or through a direct showCount call. The
 * presenter then calls showColumns, which sets the header's visibility and title, and
 * showColumnDetail, which sends each column's books either to the header or to the list adapter.
 * Taps on a row's library icon go to the shared LibraryPresenter2 instance, whose callbacks update
 * the row remembered in clickedPosition, and its timer ticks refresh the header. Scrolling past
 * one screen height is reported to a hosting activity that implements FreeSlideBottomListener.
 */
package com.teltavik.manga.page.discover;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpFragment;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.discover.bean.DiscoverBannerBean;
import com.teltavik.manga.page.discover.bean.DiscoverColumnBean;
import com.teltavik.manga.page.discover.bean.DiscoverModel;
import com.teltavik.manga.page.discover.mvp.BaseDiscoverPresenter;
import com.teltavik.manga.page.discover.widget.FreeLimitView;
import com.teltavik.manga.page.main.MainActivity;
import com.teltavik.manga.page.novel.BookDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.common.Navigator;
import app.discover.adapter.NewFreeAdapter;
import app.discover.contract.BookCountView;
import app.discover.contract.DiscoverHomeView;
import app.discover.contract.LibraryPresenter2;

import java.util.List;

/**
 * 限免子页，带限免栏位。
 */
public class ChildFreeFragment extends BaseMvpFragment<BookCountView> implements DiscoverHomeView {

    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_free)
    public RecyclerView recyclerFree;
    @BindView(R.id.empty_error_view)
    public EmptyErrorView emptyErrorView;

    public NewFreeAdapter adapter;
    public FreeLimitView freeLimitView;
    /**
     * Data index of the last row whose library icon was tapped. It stays -1 until the first tap,
     * and the LibraryPresenter2 callbacks read it, so onLibraryClicked must set it before a
     * callback arrives.
     */
    public int clickedPosition = -1;

    /**
     * Vertical scroll offset, in pixels, at which the activity is told the list has slid down;
     * initView sets it to the screen height.
     */
    public float scrollThreshold;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_child_free;
    }

    @Override
    public void initView(View view) {
        //计算出滚动的阈值
        scrollThreshold = ScreenUtils.getScreenHeight();
        // The adapter and header must exist before the callbacks below are registered, because
        // those callbacks dereference adapter and freeLimitView.
        setupRecycler();
        setupRefresh();
        registerLibraryCallbacks();
    }

    /**
     * 注册来自LibraryPresenter2的回调
     */
    public final void registerLibraryCallbacks() {
        LibraryPresenter2.getInstance().setListener(new LibraryPresenter2.LibraryListener() {
            @Override
            public void onAdded() {
                showMessage(R.string.add_library_success);
                // The adapter keeps the header view at position 0, so the data index is shifted by
                // one for notifyItemChanged; a tap on data item 2, for example, refreshes adapter
                // row 3.
                adapter.getItem(clickedPosition).setOnLibrary(true);
                adapter.notifyItemChanged(clickedPosition + 1);
            }

            @Override
            public void onRemoved() {
                adapter.getItem(clickedPosition).setOnLibrary(false);
                adapter.notifyItemChanged(clickedPosition + 1);
            }

            @Override
            public void onTick() {
                // Runs on each tick of the timer that onResume or bindFreeLimitColumn starts.
                freeLimitView.refreshAdjacentItems();
            }
        });
    }

    @Override
    public BookCountView createPresenter() {
        return new BaseDiscoverPresenter(this);
    }

    public final void setupRefresh() {
        SmartRefreshLayout refreshLayout = mRefreshLayout;
        // Returns without doing anything when the view is not bound.
        if (refreshLayout == null) return;
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // A pull, or the autoRefresh call in onResume, reissues the same showCount(203) request.
        // The spinner is stopped later by showColumns, the empty and error handlers, or onPause.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> refreshFreeBooks(refreshLayout1));
        // Load-more is enabled, but its listener does nothing, so no further page is ever
        // requested.
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> { });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Returns the header to its first state whenever the fragment leaves the foreground.
        freeLimitView.resetToFirst();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty list means nothing has loaded yet, so autoRefresh shows the spinner and fires
        // the refresh listener; otherwise the data is reloaded without the pull animation.
        if (adapter.getData().size() <= 0) {
            mRefreshLayout.autoRefresh();
        } else {
            presenter.showCount(203);
        }
        // Restarts the tick timer only when the header already holds books; bindFreeLimitColumn is
        // the other place that starts it.
        if (freeLimitView.getAdapterData().size() > 0) {
            LibraryPresenter2.getInstance().startTimer();
        }
    }

    /**
     * 初始化recycler
     */
    public final void setupRecycler() {
        adapter = new NewFreeAdapter();
        recyclerFree.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerFree.setAdapter(adapter);
        // With no item animator, notifyItemChanged rebinds a row in place without the default
        // change animation.
        recyclerFree.setItemAnimator(null);
        //创建限免栏View
        freeLimitView = new FreeLimitView(requireContext());
        // The header stays hidden until showColumns finds a column with layout type 301.
        freeLimitView.setVisibility(View.GONE);
        adapter.setHeaderView(freeLimitView);
        // Keeps the header shown even while the list has no data.
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onLibraryClicked(adapter1, view, position));
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClicked(adapter1, view, position));
        recyclerFree.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked only when the scroll state changes, not on every scrolled frame. With a
                // 2000 px screen, for example, an offset of 2400 reports true and an offset of
                // 1500 reports false.
                if (recyclerView.computeVerticalScrollOffset() >= scrollThreshold) {
                    if (getActivity() instanceof FreeSlideBottomListener) {
                        ((FreeSlideBottomListener) getActivity()).setSlideBottom(true);
                    }
                } else  {
                    if (getActivity() instanceof FreeSlideBottomListener) {
                        ((FreeSlideBottomListener) getActivity()).setSlideBottom(false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void refreshFreeBooks(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        presenter.showCount(203);
    }

    /**
     * 将返回的栏位区分开
     */
    @Override
    public void showColumns(List<DiscoverColumnBean.Column> columnList) {
        // Receiving column data means the load succeeded, so the error view is hidden and the
        // spinner stopped before the header is updated.
        hideEmptyErrorView();
        mRefreshLayout.finishRefresh();
        //先判断是否有免费栏
        List<DiscoverColumnBean.Column> freeColumns = (List<DiscoverColumnBean.Column>) com.blankj.utilcode.util.CollectionUtils.select(columnList, column -> isFreeColumn(column));
        // Only the header's visibility changes here; its books arrive later through
        // showColumnDetail with layout type 301.
        if (freeColumns.size() > 0) {
            freeLimitView.setVisibility(View.VISIBLE);
        } else {
            freeLimitView.hide();
        }
        //只取第一个为分组标题
        List<DiscoverColumnBean.Column> notFreeColumns = (List<DiscoverColumnBean.Column>) com.blankj.utilcode.util.CollectionUtils.select(columnList, column -> isNotFreeColumn(column));
        // The header title comes from the first column whose layout type is not 301, in the order
        // the presenter returned them. When there is no such column, the title is left unchanged.
        if (notFreeColumns.size() > 0) {
            DiscoverColumnBean.Column column = notFreeColumns.get(0);
            freeLimitView.setTitle(column.getName());
        }
    }

    private boolean isFreeColumn(DiscoverColumnBean.Column column) {
        return column.getLayoutType() == 301;
    }

    private boolean isNotFreeColumn(DiscoverColumnBean.Column column) {
        return column.getLayoutType() != 301;
    }

    @Override
    public void showColumnDetail(DiscoverColumnBean.ColumnDetails entity) {
        // Layout type 301 is the same test that isFreeColumn applies; every other detail goes to
        // the list.
        if (entity.getLayoutType() == 301) {
            bindFreeLimitColumn(entity);
        } else {
            bindBookItems(entity);
        }
    }

    @Override
    public void showEmptyErrorView(String errorMessage, String errorCode) {
        if (emptyErrorView != null) {
            emptyErrorView.setVisibility(View.VISIBLE);
            emptyErrorView.setShowActionText();
            emptyErrorView.setActionText(R.string.refresh);
            emptyErrorView.setEmptyImageResource(R.drawable.ic_network_error);
            emptyErrorView.showEmptyView(errorMessage, errorCode);
            // The retry button reissues the request and shows a loading dialog instead of the pull
            // spinner.
            emptyErrorView.getBtnAction().setOnClickListener(v -> retryLoad(v));
        }
    }

    @Override
    public void showEmptyView() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        showEmptyErrorView(Utils.getApp().getString(R.string.txt_net_is_error), "1");
    }

    @Override
    public void hideEmptyView() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void hideEmptyErrorView() {
        if (emptyErrorView != null) {
            emptyErrorView.setVisibility(View.GONE);
        }
    }

    private void retryLoad(View view) {
        showLoadingDialog();
        presenter.showCount(203);
    }

    @Override
    public void showLoadError() {
        // Without a bound refresh layout the view is gone, so no error view is shown and the
        // activity is not called.
        if (mRefreshLayout == null) return;
        mRefreshLayout.finishRefresh();
        showEmptyErrorView(Utils.getApp().getString(R.string.txt_net_is_error), "1");
        if (getActivity() != null) {
            ((MainActivity) getActivity()).detachRecommendView();
        }
    }

    // 如果是限免栏位，则直接做更新
    public final void bindFreeLimitColumn(DiscoverColumnBean.ColumnDetails columnDetails) {
        // A null or empty book list hides the header and leaves the timer untouched.
        if (columnDetails.getBookInfoItems() == null || columnDetails.getBookInfoItems().size() == 0) {
            freeLimitView.hide();
            return;
        }
        freeLimitView.setData(columnDetails);
        // Ticks from this timer arrive in onTick, which refreshes the header's neighbouring items.
        LibraryPresenter2.getInstance().startTimer();
    }

    // 加载普通栏位
    public final void bindBookItems(DiscoverColumnBean.ColumnDetails columnDetails) {
        // Replaces the whole list, so when several non-301 details arrive, each one overwrites the
        // books of the one before it.
        adapter.setNewInstance(columnDetails.getBookInfoItems());
    }

    @Override
    public void showBanners(List<DiscoverBannerBean> entityList) {
    }

    //将状态分发回Activity处理
    public interface FreeSlideBottomListener {
        void setSlideBottom(boolean slideBottom);
    }

    private void onLibraryClicked(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ivLibrary) {
            // Remembered so that the LibraryPresenter2 callback, which arrives later, knows which
            // row to update.
            clickedPosition = position;
            DiscoverModel.Items.InnerItems book = this.adapter.getItem(position);
            // The book's current library flag decides which request is sent; the flag itself
            // changes only when onAdded or onRemoved arrives.
            if (book.getOnLibrary()) {
                LibraryPresenter2.getInstance().removeFromLibrary(String.valueOf(book.getBookId()));
            } else {
                LibraryPresenter2.getInstance().addToLibrary(String.valueOf(book.getBookId()));
            }
        }
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // BookDetailActivity receives the book id under the "book_id" key and is launched with the
        // application context rather than the activity.
        bundle.putInt("book_id", this.adapter.getItem(position).getBookId());
        Navigator.launch(Utils.getApp(), BookDetailActivity.class, bundle);
    }

    /**
     * 滚动回顶部
     */
    public void scrollToTop() {
        if (recyclerFree != null) {
            // The null check covers calls made after the views are unbound.
            recyclerFree.smoothScrollToPosition(0);
        }
    }
}
