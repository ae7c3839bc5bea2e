/*
 * Backs the end-of-book screen: it loads recommendations for the book just read and can add that
 * book to the library. The recommendation request joins the inherited disposables, while the add
 * request is held in its own field. onRelease passes both Disposable fields to addDisposable.
 */
package com.teltavik.manga.page.novel.mvp;

import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.novel.bean.AddBookshelf;
import com.teltavik.manga.page.novel.bean.LastReadRecommend;

import core.app.main.base.mvp.BasePresenter;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import com.teltavik.manga.base.network.transformer.ResponseTransformer;
import app.novel.reader.page.novel.contract.IReadLastView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;

public class ReadLastPresenter extends BasePresenterImp<IReadLastView> implements BasePresenter {
    public io.reactivex.disposables.Disposable recommendDisposable;
    /**
     * Overwritten by each addSelf call, so only the latest add request is kept.
     */
    public io.reactivex.disposables.Disposable addDisposable;

    public ReadLastPresenter(IReadLastView view) {
        super(view);
    }

    public void getRecommend(int bookId) {
        disposables.add(ApiManager.getInstance().getService().getLastReadRecommend(bookId)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(ResponseTransformer.handleResult())
                .subscribe(this::onLastReadRecommendLoaded,
                        e -> LogUtils.e("getRecommend::" + e.getMessage())));

    }

    private void onLastReadRecommendLoaded(LastReadRecommend result) throws Exception {
        view.loadLastReadRecommendSuccess(result.getItems());
    }

    public void addSelf(int id) {
        JsonObject bookShelfRequest = new JsonObject();
        bookShelfRequest.addProperty("bookId", id);

        // No result transformer, so onAddSelfResponse checks the raw code itself.
        addDisposable = ApiManager.getInstance().getService().addToLibrary(bookShelfRequest)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::onAddSelfResponse,
                        e -> LogUtils.e(e.getMessage()));

    }

    private void onAddSelfResponse(HttpResponse result) throws Exception {
        // The whole response is logged at error level before its code is checked.
        LogUtils.e(result.toString());
        // Codes 0 and 200 count as success, and the payload is cast to AddBookshelf.
        if (result.getCode() == 0 || result.getCode() == 200) {
            view.addSelfSuccess((AddBookshelf) result.getData());
        } else {
            view.showMessage(result.getMsg());
        }
    }

    @Override
    public void onRelease() {
        // Hands both stored subscriptions to the inherited addDisposable helper.
        addDisposable(addDisposable);
        addDisposable(recommendDisposable);
    }
}
