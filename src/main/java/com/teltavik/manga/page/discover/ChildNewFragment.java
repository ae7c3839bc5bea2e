/*
 * Shows a pull-to-refresh list of discover columns from a BaseDiscoverPresenter that is asked with
 * showCount(202). The presenter first hands over the column list, which the adapter turns into
 * rows through loadColumns. It then sends each column's details, and showColumnDetail copies them
 * into the matching existing row. Loading starts in onResume when the list is empty, and the error
 * view offers a retry that repeats the request. Scrolling past one screen height is reported to a
 * hosting activity that implements NewSlideBottomListener.
 */
package com.teltavik.manga.page.discover;

import android.view.View;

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
import com.teltavik.manga.page.discover.mvp.BaseDiscoverPresenter;
import com.teltavik.manga.page.main.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.discover.adapter.NewBookMultiAdapter;
import app.discover.contract.BookCountView;
import app.discover.contract.DiscoverHomeView;

import java.util.List;

/**
 * 与{@link ChildFreeFragment}类似，展示新作品列表。
 */
public class ChildNewFragment extends BaseMvpFragment<BookCountView> implements DiscoverHomeView {

    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_new)
    public RecyclerView recyclerNew;
    @BindView(R.id.empty_error_view)
    public EmptyErrorView emptyErrorView;

    public NewBookMultiAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_child_new;
    }

    /**
     * Pixel scroll offset at which the activity is told the list has slid down; initView sets it
     * to the screen height.
     */
    public float scrollThreshold;

    @Override
    public void initView(View view) {
        //计算出滚动的阈值
        scrollThreshold = ScreenUtils.getScreenHeight();
        // setupRefresh uses mRefreshLayout without a null check, so the views must be bound before
        // initView runs.
        setupRecycler();
        setupRefresh();
    }

    @Override
    public BookCountView createPresenter() {
        return new BaseDiscoverPresenter(this);
    }

    public final void setupRefresh() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshNewBooks(refreshLayout));
        // Load-more is enabled, but its listener is empty, so no further page is requested.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> { });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike the free page, a list that already has data is not reloaded on resume.
        if (adapter.getData().size() <= 0) {
            mRefreshLayout.autoRefresh();
        }
    }

    public final void setupRecycler() {
        adapter = new NewBookMultiAdapter();
        recyclerNew.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerNew.setAdapter(adapter);
        // With no item animator, the notifyItemChanged calls in showColumnDetail rebind a row
        // without the default change animation.
        recyclerNew.setItemAnimator(null);
        // Each row's span is taken from its data item's getSpanSize.
        adapter.setGridSpanSizeLookup((gridLayoutManager, viewType, position) -> getSpanSize3(gridLayoutManager, viewType, position));
        recyclerNew.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Evaluated only on scroll-state changes. With a 2000 px screen, for example, an
                // offset of 2400 reports true and an offset of 1500 reports false.
                if (recyclerView.computeVerticalScrollOffset() >= scrollThreshold) {
                    if (getActivity() instanceof NewSlideBottomListener) {
                        ((NewSlideBottomListener) getActivity()).setSlideBottom(true);
                    }
                } else {
                    if (getActivity() instanceof NewSlideBottomListener) {
                        ((NewSlideBottomListener) getActivity()).setSlideBottom(false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private int getSpanSize3(GridLayoutManager gridLayoutManager, int viewType, int position) {
        // position indexes the adapter's data list directly.
        return adapter.getData().get(position).getSpanSize();
    }

    @Override
    public void showColumns(List<DiscoverColumnBean.Column> columnList) {
        hideEmptyErrorView();
        // Only the rows are created here; their content arrives afterwards through
        // showColumnDetail.
        adapter.loadColumns(columnList);
    }

    @Override
    public void showColumnDetail(DiscoverColumnBean.ColumnDetails entity) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            DiscoverColumnBean.ColumnDetails details = adapter.getItem(i).getItem();
            // A row matches when both placeCode and name are equal. The loop does not stop at the
            // first match, so every matching row is updated, and a detail with no match changes
            // nothing.
            if (details.getPlaceCode().equals(entity.getPlaceCode()) && details.getName().equals(entity.getName())) {
                // The fields are copied into the existing details object, so the row keeps its
                // item and only that row is rebound.
                details.setOffset(entity.getOffset());
                details.setBookInfoItems(entity.getBookInfoItems());
                details.setTopicList(entity.getTopicList());
                details.setGenresList(entity.getGenresList());
                details.setBannerBeans(entity.getBannerBeans());
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void showBanners(List<DiscoverBannerBean> entityList) {
    }

    @Override
    public void showEmptyErrorView(String errorMessage, String errorCode) {
        if (emptyErrorView != null) {
            emptyErrorView.setVisibility(View.VISIBLE);
            emptyErrorView.setShowActionText();
            emptyErrorView.setActionText(R.string.refresh);
            emptyErrorView.setEmptyImageResource(R.drawable.ic_network_error);
            emptyErrorView.showEmptyView(errorMessage, errorCode);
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
    public void hideEmptyErrorView() {
        if (emptyErrorView != null) {
            emptyErrorView.setVisibility(View.GONE);
        }
    }

    private void retryLoad(View view) {
        showLoadingDialog();
        // Sends the same request as a pull refresh, but shows a loading dialog instead of the
        // spinner.
        presenter.showCount(202);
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

    @Override
    public void hideEmptyView() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any spinner still running when the fragment leaves the foreground.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    private void refreshNewBooks(RefreshLayout refreshLayout) {
        presenter.showCount(202);
    }

    //将状态分发回Activity处理
    public interface NewSlideBottomListener {
        void setSlideBottom(boolean slideBottom);
    }

    /**
     * 滚动回顶部
     */
    public void scrollToTop() {
        if (recyclerNew != null) {
            // The null check covers calls made after the views are unbound.
            recyclerNew.smoothScrollToPosition(0);
        }
    }
}
