/*
 * Shows one genre's paginated book list inside a pull-to-refresh layout. The arguments set by
 * newInstance are read in createPresenter to build a GenresIndexPresenter for the tag and type
 * ids. Refresh and load-more gestures call the presenter, which answers through onRefreshSuccess
 * and onLoadMoreSuccess. Those replace or append adapter data and stop the layout's spinners. An
 * EmptyErrorView overlays the list for empty results, failures and loading, and tapping a book
 * opens its detail screen.
 */
package com.teltavik.manga.page.genres;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpFragment;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.discover.bean.DiscoverItemBean;
import com.teltavik.manga.page.genres.mvp.GenresIndexPresenter;
import com.teltavik.manga.page.novel.BookDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.common.Navigator;
import app.discover.contract2.DiscoverPresenter;
import app.discover.contract2.DiscoverView;
import app.mvp.ErrorViewHelper;
import app.core.main.page.discover.adapter.DiscoverAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * @Description: 通用分类的列表
 */
public class GenresIndexFragment extends BaseMvpFragment<DiscoverPresenter> implements DiscoverView,
        OnRefreshListener, OnLoadMoreListener {

    /**
     * Filled from the fragment arguments in createPresenter; initView passes tagName to the
     * adapter, so it holds the argument value only if createPresenter has already run.
     */
    public int tagId;
    public String tagName;
    public int typeId;
    public DiscoverAdapter adapter;

    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.empty_error_view)
    public EmptyErrorView emptyErrorView;

    /**
     * The bundle keys written here must match the ones read back in createPresenter.
     */
    public static GenresIndexFragment newInstance(int tagId, String tagName, int typeId) {
        GenresIndexFragment fragment = new GenresIndexFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("tag_id", tagId);
        bundle.putString("tag_name", tagName);
        bundle.putInt("type_id", typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View v) {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DiscoverAdapter(tagName);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((position, data) -> openBookDetail(position, data));
    }

    @Override
    public EmptyErrorView getErrorView() {
        return emptyErrorView;
    }

    @Override
    public void hideEmptyErrorView() {
        if (getErrorView() == null) {
            return;
        }
        getErrorView().setVisibility(View.GONE);
    }

    @Override
    public DiscoverPresenter createPresenter() {
        Bundle arguments = getArguments();
        // Without arguments, tagId and typeId stay 0 and tagName stays null, and the presenter is
        // still created with those values.
        if (arguments != null) {
            tagId = arguments.getInt("tag_id");
            tagName = arguments.getString("tag_name");
            typeId = arguments.getInt("type_id");
        }
        return new GenresIndexPresenter(this, tagId, typeId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onLoadMoreSuccess(List<DiscoverItemBean> data, boolean hasMore) {
        // Callbacks can arrive after the views were unbound, so a null layout or adapter makes the
        // result be dropped silently.
        if (null != mRefreshLayout && adapter != null) {
            if (data != null) {
                // A null page leaves the list unchanged, but the footer spinner is still stopped
                // below.
                adapter.addData(data, hasMore);
            }
            if (hasMore) {
                mRefreshLayout.finishLoadMore();
            } else {
                // Puts the footer into its no-more-data state so further load-more gestures stop
                // reaching onLoadMore.
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void onRefreshSuccess(List<DiscoverItemBean> data, boolean hasMore) {
        if (null != mRefreshLayout && adapter != null) {
            if (data != null) {
                // The list is replaced even when empty, so stale books from an earlier refresh are
                // cleared before the empty message is shown.
                adapter.setData(data, hasMore);
                if (data.size() <= 0) {
                    showEmptyErrorView("Oops, no books available under this genre right now", "1");
                }
            } else {
                // A null result shows the same overlay type as an empty list but with no title;
                // showLoadingDialog uses type "2" instead.
                showEmptyErrorView("", "1");
            }
            mRefreshLayout.finishRefresh();
            // When the first page is also the last, the footer is closed immediately so no
            // load-more request follows the refresh.
            if (!hasMore) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void openBookDetail(int position, DiscoverItemBean data) {
        Bundle bundle = new Bundle();
        // Only the book id is passed on, under the "book_id" key.
        bundle.putInt("book_id", data.getBookId());
        Navigator.launch(getContext(), BookDetailActivity.class, bundle);
    }

    @Override
    public void showEmptyErrorView(String title, String type) {
        if (emptyErrorView != null) {
            emptyErrorView.setVisibility(View.VISIBLE);
            emptyErrorView.showEmptyView(title, type);
            // The retry listener is reattached each time the overlay is shown, replacing any
            // previous one.
            emptyErrorView.getBtnAction().setOnClickListener(v -> onRetryClick(v));
        }
    }

    @Override
    public void showLoadingDialog() {
        if (emptyErrorView != null) {
            emptyErrorView.setVisibility(View.VISIBLE);
            emptyErrorView.showEmptyView("", "2");
        }
    }

    /**
     * 点击重试
     */
    private void onRetryClick(View button) {
        // Switches the overlay to its loading state before refetching the first page.
        showLoadingDialog();
        presenter.refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_genres_index;
    }

    @Override
    public void hideLoadingDialog() {
        // Overlay removal is delegated to ErrorViewHelper; hideEmptyErrorView is the separate path
        // that just sets the view to GONE.
        ErrorViewHelper.removeErrorView(this);
    }

    @Override
    public void showMessage(int message) {
        // The int overload reports an error code, the String one a toast, and the two-argument one
        // lets ErrorViewHelper skip codes it ignores.
        ErrorViewHelper.showErrorCode(this, message);
    }

    @Override
    public void showMessage(String message) {
        ErrorViewHelper.showErrorToast(this, message);
    }

    @Override
    public void showMessage(String message, int code) {
        ErrorViewHelper.showErrorUnlessIgnored(this, message, code);
    }
}
