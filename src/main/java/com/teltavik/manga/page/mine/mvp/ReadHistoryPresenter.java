/*
 * Loads, deletes and clears the reader's comic reading history. Paging is offset-based: pageIndex
 * counts the items already received, refreshHistory resets it, and the load handler picks refresh
 * or append by whether it is still 0. Deleting and clearing report success to the view only when
 * the server code is 0. When either request fails, the exception message is shown.
 */
package com.teltavik.manga.page.mine.mvp;

import com.teltavik.manga.base.beans.CommonBeanWrapper;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.network.response.HttpResponse;

import app.mvp.DisposableView;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import core.app.main.page.mine.contract.ReadHistoryView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ReadHistoryPresenter extends BasePresenterImp<ReadHistoryView>
    implements DisposableView {

    /**
     * Item offset for the next request, advanced by the size of each returned page in
     * onReadHistoryLoaded.
     */
    public int pageIndex = 0;
    public int pageSize = 20;

    public ReadHistoryPresenter(ReadHistoryView view) {
        super(view);
    }

    public void clearReadHistory() {
        Disposable disposable = ApiManager.getInstance().getService().clearReadHistory()
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(response -> onClearHistoryResult(response),
                throwable -> onClearHistoryError(throwable));

        disposables.add(disposable);
    }

    /**
     * Keeps the current offset, so it requests the slice after the items already loaded, exactly
     * as loadReadHistory does.
     */
    public void reloadHistory() {
        loadReadHistory();
    }

    public void refreshHistory() {
        pageIndex = 0;
        loadReadHistory();
    }

    /**
     * Sends {"id": comicId}. On success the same comicId is handed back so the view can drop that
     * one row.
     */
    public void deleteHistory(int comicId) {
        JsonObject params = new JsonObject();
        params.addProperty("id", comicId);

        Disposable disposable = ApiManager.getInstance().getService().deleteReadHistory(params)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(
                res -> onDeleteHistoryResult(comicId, res),
                throwable -> onDeleteHistoryError(throwable));

        disposables.add(disposable);
    }

    public void loadReadHistory() {
        Disposable disposable = ApiManager.getInstance().getService().getReadHistory(pageIndex, pageSize)
            .compose(MainThreadSchedulers.transformer())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(
                res -> onReadHistoryLoaded(res),
                throwable -> onReadHistoryLoadError(throwable));

        disposables.add(disposable);
    }

    /**
     * A non-zero code produces no call to the view, so the screen stays as it was. The delete
     * handler below behaves the same way.
     */
    private void onClearHistoryResult(HttpResponse response) throws Exception {
        if (response.getCode() == 0) {
            view.onClearReadHistorySuccess();
        }
    }

    private void onClearHistoryError(Throwable throwable) throws Exception {
        LogUtils.e(throwable.getMessage());
        view.showMessage(throwable.getMessage());
    }

    private void onDeleteHistoryResult(int comicId, HttpResponse response) throws Exception {
        if (response.getCode() == 0) {
            view.onDelReadHistorySuccess(comicId);
        }
    }

    private void onDeleteHistoryError(Throwable throwable) throws Exception {
        LogUtils.e(throwable.getMessage());
        view.showMessage(throwable.getMessage());
    }

    private void onReadHistoryLoaded(CommonBeanWrapper wrapper) throws Exception {
        List beans = wrapper.items;
        if (pageIndex == 0) {
            // hasMore is true when the page is full: 20 of 20 gives true, while 19 marks the end.
            // pageIndex advances only after this branch is chosen.
            view.onRefreshSuccess(beans, beans.size() < pageSize ? false : true);
        } else {
            view.onLoadMoreSuccess(beans, beans.size() < pageSize ? false : true);
        }
        pageIndex += wrapper.items.size();
    }

    /**
     * Logs getCause(), which is null for an exception that has no cause.
     */
    private void onReadHistoryLoadError(Throwable throwable) throws Exception {
        view.showEmptyErrorView("", "1");
        LogUtils.e(throwable.getCause());
    }
}
