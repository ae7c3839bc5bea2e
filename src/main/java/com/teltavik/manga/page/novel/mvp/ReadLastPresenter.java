package com.teltavik.manga.page.novel.mvp;

import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.novel.bean.AddBookshelf;
import com.teltavik.manga.page.novel.bean.LastReadRecommend;

import app.novel.reader.base.mvp.IBasePresenter;
import app.novel.reader.base.network.RetrofitManager;
import app.novel.reader.base.network.scheduler.SchedulerProvider;
import app.novel.reader.base.network.transform.ResponseTransformer;
import app.novel.reader.page.novel.contract.IReadLastView;

import e.d.a.a.u;
import e.m.e.m_2;

public class ReadLastPresenter extends BasePresenterImp<IReadLastView> implements IBasePresenter {
    public f.a.x.b_2 recommendDisposable;
    public f.a.x.b_2 addDisposable;

    public ReadLastPresenter(IReadLastView view) {
        super(view);
    }

    /**
     * Tracked in the shared disposable container, unlike addSelf.
     */
    public void getRecommend(int bookId) {
        disposable.b(RetrofitManager.getInstance().getApi().getLastReadRecommend(bookId)
                .f(SchedulerProvider.getInstance().applySchedulers())
                .f(ResponseTransformer.handleResult())
                .B(this::onLastReadRecommendLoaded,
                        e -> u.n("getRecommend::" + e.getMessage())));

    }

    private void onLastReadRecommendLoaded(LastReadRecommend result) throws Exception {
        view.loadLastReadRecommendSuccess(result.getItems());
    }

    public void addSelf(int id) {
        m_2 bookShelfRequest = new m_2();
        bookShelfRequest.t("bookId", id);

        // Kept in its own field rather than the shared container; onRelease hands it to
        // addDisposable.
        addDisposable = RetrofitManager.getInstance().getApi().postAddBookshelf(bookShelfRequest)
                .f(SchedulerProvider.getInstance().applySchedulers())
                .B(this::onAddSelfResponse,
                        e -> u.n(e.getMessage()));

    }

    private void onAddSelfResponse(HttpResponse result) throws Exception {
        u.n(result.toString());
        // Both 0 and 200 count as success; otherwise the server message is shown.
        if (result.getCode() == 0 || result.getCode() == 200) {
            view.addSelfSuccess((AddBookshelf) result.getData());
        } else {
            view.showMessage(result.getMsg());
        }
    }

    @Override
    public void onRelease() {
        addDisposable(addDisposable);
        addDisposable(recommendDisposable);
    }
}
