/*
 * Pages through the books of one classify and type pair, with offset holding the number of items
 * received so far. A refresh resets offset to 0 and requests again, and load-more requests from
 * the current offset. Each reply goes to onRefreshSuccess when offset was 0 and to
 * onLoadMoreSuccess otherwise, then advances offset by the number of items received.
 */
package com.teltavik.manga.page.discover.mvp;

import com.teltavik.manga.base.beans.CommonBeanWrapper;

import api.service.ApiManager;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.discover.contract.DiscoverListView;
import app.discover.contract.RankingView;

import io.reactivex.disposables.Disposable;

public class ClassifyDetailPresenter implements RankingView {
    public Disposable disposable;
    /**
     * Besides paging the request, this decides in handleItemsLoaded whether a reply is a refresh
     * or a load-more.
     */
    public int offset = 0;
    public int pageSize = 30;
    public int classifyId;
    public int typeId;
    public DiscoverListView view;

    public ClassifyDetailPresenter(DiscoverListView view, int classifyId, int typeId) {
        this.view = view;
        this.classifyId = classifyId;
        this.typeId = typeId;
    }

    private void handleItemsLoaded(CommonBeanWrapper data) throws Exception {
        if (this.offset == 0) {
            // The more-pages flag is true only for a full page. 30 items against a pageSize of 30
            // gives true, and 29 gives false.
            view.onRefreshSuccess(data.items, data.items.size() >= pageSize);
        } else {
            view.onLoadMoreSuccess(data.items, data.items.size() >= pageSize);
        }
        this.offset += data.items.size();
    }

    private void handleLoadError(Throwable throwable) throws Exception {
        view.showEmptyErrorView("", "1");
    }

    public void requestItems() {
        disposable = ApiManager.getInstance()
                .getService()
                .getClassifyBooks(classifyId, typeId, pageSize, offset)
                .compose(MainThreadSchedulers.transformer())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> this.handleItemsLoaded(data), error -> handleLoadError(error));
    }

    @Override
    public void hideLoadingView() {
        // Despite its name, this shows the loading dialog and starts a refresh from offset 0.
        view.showLoadingDialog();
        showRefreshDone();
    }

    @Override
    public void showLoadMore() {
        requestItems();
    }

    @Override
    public void showRefreshDone() {
        offset = 0;
        requestItems();
    }
}
