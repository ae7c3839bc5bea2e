/*
 * Shows one sorted, paged list of books from the book-list API, with pull-to-refresh and load-more
 * on a SmartRefreshLayout. The sort key comes from the fragment argument and sets both the
 * request's sort order and the adapter's display type. A refresh resets the offset `page` to 0 and
 * replaces the adapter's books; a load-more appends them. Both move `page` ahead by 10 after a
 * full page and stop load-more after a short one. Genre and type filters arrive as TagSelection
 * events in `updateTags`, which starts a new first-page load with the new filter values.
 */
package com.teltavik.manga.page.discover.completed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.MyBaseFragment;
import com.teltavik.manga.page.discover.bean.GenresTagsModel;
import com.teltavik.manga.page.discover.completed.bean.BookItemModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import com.teltavik.manga.base.widgets.NoChangeItemAnimator;
import app.navigation.rx.RxUtils;
import app.discover.list.CompletedAdapter;
import app.discover.list.TagSelection;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class BookListFragment extends MyBaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Type and genre filters sent with every request; both start at 0 and are replaced by
     * `updateTags`.
     */
    public int typeId;
    public int sortKey;
    /**
     * Sort order derived in `initSortParams` from the sort key: 1 when the key is 0, otherwise 0.
     */
    public int sortOrder;
    public int genreId = 0;
    public CompletedAdapter adapter;

    // offset of the next page, advanced by the page size of 10
    public int page;

    /**
     * Stores the sort key under "viewsOrScore" for `initSortParams` to read back; the pager passes
     * the tab position, so 0 and 1 here.
     */
    public static BookListFragment newInstance(int id) {
        BookListFragment fragment = new BookListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("viewsOrScore", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_list;
    }

    @Override
    public boolean isLazy() {
        return true;
    }

    /**
     * A response of fewer than 10 items is treated as the last page. For example, 10 items move
     * `page` from 0 to 10 and keep load-more on, while 7 items mark the end, turn load-more off
     * and set `page` back to 0.
     */
    private void handleRefreshResult(BookItemModel bean) throws Exception {
        List<BookItemModel.BookInfoModel> items = bean.getItems();
        boolean noMoreData;
        if (items.size() < 10) {
            noMoreData = true;
            page = 0;
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            noMoreData = false;
            // Load-more is switched back on here because an earlier short page may have turned it
            // off.
            mRefreshLayout.setEnableLoadMore(true);
            page += 10;
        }
        adapter.replaceBooks(items, noMoreData);
    }

    /**
     * A failed refresh only stops the spinner; the books already in the adapter stay as they were.
     */
    private void handleRefreshError(Throwable throwable) throws Exception {
        mRefreshLayout.finishRefresh();
    }

    private void handleRefreshComplete() throws Exception {
        mRefreshLayout.finishRefresh();
    }

    /**
     * Same page rule as a refresh, but the items are appended. A full page leaves load-more as it
     * is, since this handler only runs while load-more is on.
     */
    private void handleLoadMoreResult(BookItemModel bean) throws Exception {
        List<BookItemModel.BookInfoModel> items = bean.getItems();
        boolean noMoreData;
        if (items.size() < 10) {
            noMoreData = true;
            page = 0;
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            noMoreData = false;
            page += 10;
        }
        adapter.appendBooks(items, noMoreData);
    }

    /**
     * The order matters: the sort key must be set before the adapter takes it as its display type,
     * and the listeners must be attached before `autoRefresh` so that it calls `onRefresh` and
     * loads the first page.
     */
    @Override
    public void initView(View view) {
        initSortParams();
        initRecyclerView();
        initRefreshLayout();
        mRefreshLayout.autoRefresh();
    }

    public final void initSortParams() {
        sortKey = getArguments().getInt("viewsOrScore");
        if (sortKey == 0) {
            sortOrder = 1;
        } else {
            sortOrder = 0;
        }
    }

    public final void initRecyclerView() {
        adapter = new CompletedAdapter(getContext());
        adapter.setDisplayType(sortKey);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new NoChangeItemAnimator());
    }

    public final void initRefreshLayout() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests 10 items starting at the current `page` offset. Both an error and normal
        // completion end the load-more animation.
        ApiManager.getInstance().getService()
                .getBookList(genreId, sortOrder, 10, page, typeId)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .as(RxUtils.wrapRequest(BookListFragment.this))
                .subscribe(this::handleLoadMoreResult, throwable -> refreshLayout.finishLoadMore(),
                        refreshLayout::finishLoadMore);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPage();
    }

    public final void loadFirstPage() {
        // The offset is reset before the request, so a refresh always starts from the first page
        // whatever load-more had reached.
        page = 0;
        ApiManager.getInstance().getService()
                .getBookList(genreId, sortOrder, 10, page, typeId)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .as(RxUtils.wrapRequest(this))
                .subscribe(this::handleRefreshResult, this::handleRefreshError,
                        this::handleRefreshComplete);
    }

    /**
     * Takes the chosen genre's id and type as the new filters. A visible list refreshes with the
     * pull animation through `onRefresh`; a hidden one calls `loadFirstPage` directly, with no
     * animation.
     */
    @Subscribe
    public void updateTags(TagSelection tagSelection) {
        GenresTagsModel.ItemsBean item = tagSelection.getItem();
        genreId = item.getCid();
        typeId = item.getType();
        if (isVisible()) {
            mRefreshLayout.autoRefresh();
        } else {
            loadFirstPage();
        }
    }
}
