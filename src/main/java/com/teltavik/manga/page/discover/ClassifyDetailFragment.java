/*
 * Shows a pull-to-refresh, load-more list of books for one category, identified by the tag and
 * type ids stored in its arguments. createPresenter reads those ids and builds a
 * ClassifyDetailPresenter. Pulling down or retrying calls showRefreshDone, reaching the end calls
 * showLoadMore, and the presenter answers through onRefreshSuccess and onLoadMoreSuccess. Tapping
 * a book opens BookDetailActivity with its book id.
 */
package com.teltavik.manga.page.discover;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpFragment;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.discover.bean.DiscoverItemBean;
import com.teltavik.manga.page.discover.mvp.ClassifyDetailPresenter;
import com.teltavik.manga.page.novel.BookDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.common.Navigator;
import app.discover.adapter.DiscoverItemAdapter;
import app.discover.contract.DiscoverListView;
import app.discover.contract.RankingView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ClassifyDetailFragment extends BaseMvpFragment<RankingView> implements DiscoverListView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_error_view)
    EmptyErrorView emptyErrorView;

    private DiscoverItemAdapter adapter;
    private int tagId;
    private int typeId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify_detail;
    }

    @Override
    public void initView(View view) {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DiscoverItemAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Hands the bound error view to callers; it is null after unbinding.
     */
    @Override
    public EmptyErrorView getErrorView() {
        return emptyErrorView;
    }

    /**
     * The ids go into the arguments Bundle, which the framework keeps when it recreates the
     * fragment, rather than into fields.
     */
    public static ClassifyDetailFragment newInstance(int tagId, int typeId){
        ClassifyDetailFragment fragment = new ClassifyDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tag_id", tagId);
        bundle.putInt("type_id", typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RankingView createPresenter() {
        Bundle bundle = getArguments();
        // Without arguments both ids stay 0.
        if (bundle != null) {
            tagId = bundle.getInt("tag_id");
            typeId = bundle.getInt("type_id");
        }
        return new ClassifyDetailPresenter(this, tagId, typeId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.showLoadMore();
    }

    @Override
    public void onLoadMoreSuccess(List<DiscoverItemBean> books, boolean more) {
        // Guards against a response that arrives after the views were unbound.
        if (mRefreshLayout == null || adapter == null) {
            return;
        }
        // A null page adds nothing but still ends the load-more state below.
        if (books != null) {
            adapter.appendItems(books, more);
        }
        // When more is false, the footer is marked as having no more data instead of just ending
        // the load.
        if (more) {
            mRefreshLayout.finishLoadMore();
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.showRefreshDone();
    }

    @Override
    public void onRefreshSuccess(List<DiscoverItemBean> books, boolean more) {
        if (mRefreshLayout == null || adapter == null) {
            return;
        }
        // A null or empty first page shows the empty view with no text and leaves the adapter's
        // old items in place.
        if (books != null && books.size() > 0) {
            hideEmptyErrorView();
            adapter.replaceItems(books, more);
        } else {
            showEmptyErrorView("","1");
        }
        mRefreshLayout.finishRefresh();
        // Set after finishRefresh so a single short page does not offer load-more.
        if (!more) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showEmptyErrorView(String emptyText, String action) {
        if (emptyErrorView == null) {
            return;
        }
        emptyErrorView.setVisibility(View.VISIBLE);
        emptyErrorView.showEmptyView(emptyText, action);
        // Each call replaces the retry listener on the action button.
        emptyErrorView.getBtnAction().setOnClickListener(this::onRetryLoad);
    }

    private void onItemClick(int position, DiscoverItemBean bean) {
        Bundle params = new Bundle();
        params.putInt("book_id", bean.getBookId());
        Navigator.launch(getContext(), BookDetailActivity.class, params);
    }

    /**
     * Shows the loading state, then repeats the pull-to-refresh request.
     */
    private void onRetryLoad(View view) {
        showLoadingDialog();
        presenter.showRefreshDone();
    }

    /**
     * The loading state is drawn inside the empty/error view with action "2" rather than as a
     * dialog, and nothing happens once that view is unbound.
     */
    @Override
    public void showLoadingDialog() {
        if (emptyErrorView == null) {
            return;
        }
        emptyErrorView.setVisibility(View.VISIBLE);
        emptyErrorView.showEmptyView("", "2");
    }
}
