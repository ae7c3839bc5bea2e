/*
 * Fetches recommendations for a book that cannot be found and passes their items to the view.
 * Failures are only logged, so the view receives nothing in that case; the subscription joins the
 * inherited disposables.
 */
package com.teltavik.manga.page.novel.mvp;

import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.page.novel.bean.LastReadRecommend;

import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import com.teltavik.manga.base.network.transformer.ResponseTransformer;
import app.novel.reader.page.novel.contract.INotFoundBookPresenter;
import app.novel.reader.page.novel.contract.INotFoundBookView;

import com.blankj.utilcode.util.LogUtils;

/**
 * @Description: 图书不存在的相关逻辑
 */
public class NotFoundBookPresenter extends BasePresenterImp<INotFoundBookView> implements INotFoundBookPresenter {

    public NotFoundBookPresenter(INotFoundBookView view) {
        super(view);
    }

    @Override
    public void loadRecommend(String bookId) {
        disposables.add(ApiManager.getInstance().getService().getNotFoundRecommend(bookId)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(ResponseTransformer.handleResult())
                .subscribe(this::onRecommendLoaded,
                        e -> LogUtils.e("getRecommend::" + e.getMessage())));
    }


    private void onRecommendLoaded(LastReadRecommend result) throws Exception {
        // Only the item list is passed on, not the whole recommend object.
        view.loadRecommendSuccess(result.getItems());
    }
}
