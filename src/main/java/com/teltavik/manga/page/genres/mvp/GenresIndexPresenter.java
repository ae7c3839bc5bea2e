/*
 * Presenter of one genre's book list. onCreate shows the loading dialog and calls refresh; refresh
 * zeroes offset before requesting, and loadMore requests from the current offset. A result reaches
 * the view as a refresh when offset was 0 and as a load-more otherwise, and then offset grows by
 * the number of items received. An error logs and shows the network error view. Each subscription
 * is added to disposables.
 */
package com.teltavik.manga.page.genres.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.beans.CommonBeanWrapper;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.page.discover.bean.DiscoverItemBean;

import com.blankj.utilcode.util.LogUtils;
import api.service.ApiManager;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.discover.contract2.DiscoverPresenter;
import app.discover.contract2.DiscoverView;

import io.reactivex.disposables.Disposable;

/**
 * Pages the books of one genre (tag id and type id) by offset, pageSize at a time.
 */
public class GenresIndexPresenter extends BasePresenterImp<DiscoverView> implements DiscoverPresenter {
    /**
     * Count of books already received; it is sent as the offset. At 0 the next page replaces the
     * list.
     */
    public int offset = 0;
    /**
     * Items requested per call, and also the cut-off for whether more may follow.
     */
    public int pageSize = 30;
    public int tagId;
    public int typeId;

    public GenresIndexPresenter(DiscoverView view, int tagId, int typeId) {
        super(view);
        this.tagId = tagId;
        this.typeId = typeId;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // The page asks again only on pull and retry, so the first page is requested here.
        view.showLoadingDialog();
        refresh();
    }

    @Override
    public void refresh() {
        // Reset before requesting so the result is handled as a refresh.
        offset = 0;
        requestBooks();
    }

    @Override
    public void loadMore() {
        // A failed request leaves offset where it was, so calling again asks for the same page.
        requestBooks();
    }

    public void requestBooks() {
        Disposable disposable = ApiManager.getInstance().getService()
                .getClassifyBooks(tagId, typeId, pageSize, offset)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(this::onBooksLoaded, this::onBooksError);
        disposables.add(disposable);
    }

    private void onBooksLoaded(CommonBeanWrapper<DiscoverItemBean> data) throws Exception {
        // Hidden first, so an empty first page can still show the empty view.
        view.hideEmptyErrorView();
        // A full page means more may follow: 30 of 30 allows another request, 12 ends paging.
        if (offset == 0) {
            view.onRefreshSuccess(data.items, data.items.size() >= pageSize);
        } else {
            view.onLoadMoreSuccess(data.items, data.items.size() >= pageSize);
        }
        // Added after the view call, so the test above sees the offset from before this page;
        // after a 30-item refresh the next loadMore sends offset 30.
        offset += data.items.size();
    }

    private void onBooksError(Throwable throwable) throws Exception {
        // The list already shown and the offset are both left unchanged.
        LogUtils.e(throwable.getMessage());
        view.showEmptyErrorView(Utils.getApp().getString(R.string.txt_net_is_error), "1");
    }
}
