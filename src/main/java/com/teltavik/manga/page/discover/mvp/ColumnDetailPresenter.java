/*
 * Pages through the books of one column, identified by homepageCode and placeCode. hideBookLoading
 * starts over with bookId 0 and an empty offset. showBookEmpty asks for the next page using the
 * last book id and the offset the server returned last time. Both reply handlers store the
 * returned offset and the id of the last book, so each request continues from the previous reply.
 */
package com.teltavik.manga.page.discover.mvp;

import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.page.discover.bean.ColumnBookInfo;

import api.service.ApiManager;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.discover.contract.ColumnBookListView;
import app.discover.contract.ColumnDetailView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ColumnDetailPresenter extends BasePresenterImp<ColumnBookListView> implements ColumnDetailView{
    /**
     * Holds the id of the last book in the most recent non-empty page, narrowed to int by a cast.
     */
    public int lastBookId = 0;
    public int homepageCode = 0;
    /**
     * A boxed Double, so "no offset yet" (null) can be told apart from 0. It is sent as an empty
     * string while null.
     */
    public Double offset = null;
    public int limit = 30;
    public int placeCode = 0;

    public ColumnDetailPresenter(ColumnBookListView view, int homepageCode, int placeCode) {
        super(view);
        this.homepageCode = homepageCode;
        this.placeCode = placeCode;
    }

    private void handleRefreshBooks(ColumnBookInfo data) throws Exception {
        // More pages are assumed whenever at least 10 books arrive, not the limit of 30. A page of
        // 12 books gives true.
        view.onRefreshSuccess(data.getBookInfoItems(), data.getBookInfoItems().size() >= 10);
        offset = data.getOffset();
        // An empty page keeps the previous lastBookId, so a repeated load-more asks from the same
        // position again.
        if (data.getBookInfoItems().size() > 0) {
            lastBookId = (int) data.getBookInfoItems().get(data.getBookInfoItems().size() - 1).getBookId();
        }
    }

    private void handleRefreshError(Throwable throwable) throws Exception {
        view.showEmptyErrorView("", "1");
    }

    private void handleLoadMoreBooks(ColumnBookInfo data) throws Exception {
        view.onLoadMoreSuccess(data.getBookInfoItems(), data.getBookInfoItems().size() >= 10);
        offset = data.getOffset();
        if (data.getBookInfoItems().size() > 0) {
            lastBookId = (int) data.getBookInfoItems().get(data.getBookInfoItems().size() - 1).getBookId();
        }
    }

    private void handleLoadMoreError(Throwable throwable) throws Exception {
        view.showEmptyErrorView("", "1");
    }

    @Override
    public void showBookEmpty() {
        HashMap<String, String> params = new HashMap<>(4);
        params.put("bookId", String.valueOf(lastBookId));
        params.put("homepageCode", String.valueOf(homepageCode));
        params.put("limit", String.valueOf(limit));
        params.put("placeCode", String.valueOf(placeCode));
        // String.valueOf on a Double gives decimal text, so a whole-number offset of 30 is sent as
        // "30.0".
        if (offset == null) {
            params.put("offset", "");
        } else {
            params.put("offset", String.valueOf(offset));
        }

        Disposable disposable = ApiManager.getInstance().getService().getColumnBooks(params)
                .compose(MainThreadSchedulers.transformer())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> handleLoadMoreBooks(data), error -> handleLoadMoreError(error));
        this.disposables.add(disposable);
    }

    @Override
    public void hideBookLoading() {
        // Both values are reset before the params are built, so the refresh starts from the first
        // book.
        lastBookId = 0;
        offset = null;
        HashMap<String, String> params = new HashMap<>(4);
        params.put("bookId", String.valueOf(lastBookId));
        params.put("homepageCode", String.valueOf(homepageCode));
        params.put("limit", String.valueOf(limit));
        params.put("placeCode", String.valueOf(placeCode));
        // This is always true after the reset above, so a refresh always sends an empty offset.
        if (offset == null) {
            params.put("offset", "");
        }
        Disposable disposable = ApiManager.getInstance().getService().getColumnBooks(params)
                .compose(MainThreadSchedulers.transformer())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> handleRefreshBooks(data), error -> handleRefreshError(error));
        this.disposables.add(disposable);
    }
}
