/*
 * Shows a paged list of books for one column with pull-to-refresh and load-more. createPresenter
 * reads the title, two icon flags and two codes from the intent extras, and hands the codes to the
 * presenter. initViews builds the adapter from the flags and calls autoRefresh, so the first load
 * goes through onRefresh like a manual pull. Results come back in onRefreshSuccess and
 * onLoadMoreSuccess, which set the footer's state. Retry from the empty view repeats the refresh
 * request.
 */
package com.teltavik.manga.page.discover;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.base.widgets.SimpleTitleView;
import com.teltavik.manga.page.discover.bean.ColumnBookInfo;
import com.teltavik.manga.page.discover.mvp.ColumnDetailPresenter;
import com.teltavik.manga.page.novel.BookDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.common.Navigator;
import app.discover.adapter.ColumnBookAdapter;
import app.discover.contract.ColumnBookListView;
import app.discover.contract.ColumnDetailView;
import app.mvp.ErrorViewHelper;

import java.util.List;

/**
 * 通用列表
 */
public class DiscoverListActivity extends BaseMvpActivity<ColumnDetailView> implements
        ColumnBookListView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView rvList;
    @BindView(R.id.empty_error_view)
    public EmptyErrorView emptyErrorView;
    @BindView(R.id.title_view)
    public SimpleTitleView mTitleView;

    /**
     * Both flags are set from extras in createPresenter and read in initViews when the adapter is
     * built.
     */
    public boolean showScanIcon;
    public boolean showRankIcon;

    public String title;
    public ColumnBookAdapter adapter;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_discover_list);
    }

    @Override
    public ColumnDetailView createPresenter() {
        // With no extras the method returns null, and title and both flags keep their field
        // defaults.
        Bundle extras = getIntent().getExtras();
        int homePageCode = 0;
        int columnPlaceCode = 0;
        if (extras != null) {
            // A missing or empty title becomes "".
            title = TextUtils.isEmpty(extras.getString("title")) ? "" : extras.getString("title");
            // The scan icon shows unless the extras turn it off, and the rank icon stays hidden
            // unless the extras turn it on.
            showScanIcon = extras.getBoolean("is_show_scan", true);
            showRankIcon = extras.getBoolean("is_show_rank_icon", false);
            // getInt yields 0 for a missing key, so an absent code reaches the presenter as 0.
            homePageCode = extras.getInt("home_page_code");
            columnPlaceCode = extras.getInt("column_place_code");
        } else {
            return null;
        }
        return new ColumnDetailPresenter(this, homePageCode, columnPlaceCode);
    }

    @Override
    public void initViews() {
        super.initViews();
        mTitleView.setTitle(title);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        adapter = new ColumnBookAdapter(showScanIcon);
        adapter.setShowRank(showRankIcon);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        // 书籍点击
        adapter.setOnItemClickListener((position, item) -> openBookDetail(position, item));
        // autoRefresh fires the refresh listener, which makes the first data request.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh, the initial autoRefresh and retry all call presenter.hideBookLoading, while
        // load-more calls showBookEmpty.
        mPresenter.hideBookLoading();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.showBookEmpty();
    }

    @Override
    public void onRefreshSuccess(List<ColumnBookInfo.ColumnBookItem> bookItems, boolean hasMore) {
        if (mRefreshLayout != null && adapter != null) {
            // A non-empty list replaces the items and hides the empty view. A null or empty list
            // shows the empty view with type "1" instead. In both cases the header is finished,
            // and hasMore false puts the footer in its no-more-data state.
            if (bookItems != null && bookItems.size() > 0) {
                hideEmptyErrorView();
                adapter.setItems(bookItems, hasMore);
            } else {
                showEmptyErrorView("", "1");
            }

            mRefreshLayout.finishRefresh();
            if (!hasMore) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onLoadMoreSuccess(List<ColumnBookInfo.ColumnBookItem> bookItems, boolean hasMore) {
        if (mRefreshLayout != null && adapter != null) {
            // A null page skips the append but still finishes load-more according to hasMore.
            if (bookItems != null) {
                adapter.appendItems(bookItems, hasMore);
            }
            if (hasMore) {
                mRefreshLayout.finishLoadMore();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showEmptyErrorView(String title, String errorType) {
        // The refresh header is finished first, so it does not keep spinning when an error arrives
        // during a refresh.
        mRefreshLayout.finishRefresh();
        if (null != emptyErrorView) {
            emptyErrorView.setVisibility(View.VISIBLE);
            emptyErrorView.showEmptyView(title, errorType);
            emptyErrorView.getBtnAction().setOnClickListener(this::onRetryClick);
        }
    }

    @Override
    public void showLoadingDialog() {
        if (null != emptyErrorView) {
            emptyErrorView.setVisibility(View.VISIBLE);
            emptyErrorView.showEmptyView("", "2");
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (null != emptyErrorView) {
            // Hidden through the view's own setVisibilityGone, while hideEmptyErrorView sets
            // View.GONE directly.
            emptyErrorView.setVisibilityGone();
        }
    }

    @Override
    public void hideEmptyErrorView() {
        if (null != emptyErrorView) {
            emptyErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public EmptyErrorView getErrorView() {
        // The error view is found through ErrorViewHelper rather than returned from the bound
        // field.
        return ErrorViewHelper.findErrorView(this);
    }

    @Override
    public void showMessage(String msg) {
        ErrorViewHelper.showErrorToast(this, msg);
    }

    @Override
    public void showMessage(String msg, int code) {
        ErrorViewHelper.showErrorUnlessIgnored(this, msg, code);
    }

    @Override
    public void showMessage(int msgRes) {
        ErrorViewHelper.showErrorCode(this, msgRes);
    }

    private void openBookDetail(int pos, ColumnBookInfo.ColumnBookItem book) {
        Bundle bundle = new Bundle();
        // The id is cast to int because the extra is stored with putInt.
        bundle.putInt("book_id", (int) book.getBookId());
        Navigator.launch(getApplicationContext(), BookDetailActivity.class, bundle);
    }

    private void onRetryClick(View view) {
        showLoadingDialog();
        // Shows the loading state, then repeats the request used by refresh.
        mPresenter.hideBookLoading();
    }
}
