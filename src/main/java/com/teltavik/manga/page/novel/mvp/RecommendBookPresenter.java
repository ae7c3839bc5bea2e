/*
 * Requests the recommended books for a book id and hands the result or an error to the
 * RecommendView2 view. Each request is one subscription kept in disposables. On success the view
 * drops its loading state and then gets the list. On failure the view shows an error view with a
 * network-error text.
 */
package com.teltavik.manga.page.novel.mvp;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.page.discover.bean.DiscoverModel;

import com.blankj.utilcode.util.LogUtils;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.mvp.DisposableView;
import app.recommend.mvp.RecommendView2;
import core.app.main.base.network.transformer.MainThreadSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Presenter of the recommendation dialog: it loads the books recommended for the book being read.
 */
public class RecommendBookPresenter extends BasePresenterImp<RecommendView2> implements DisposableView {

    public RecommendBookPresenter(RecommendView2 view) {
        super(view);
    }

    public void requestRecommendBooks(int bookId) {
        // The id is sent as its decimal string.
        Disposable disposable = ApiManager.getInstance().getService().getInnerItems(String.valueOf(bookId))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(this::onRecommendLoaded, this::onRecommendError);
        // The subscription is kept in disposables so it can be disposed later along with the
        // others held there.
        disposables.add(disposable);
    }

    private void onRecommendLoaded(List<DiscoverModel.Items.InnerItems> items) throws Exception {
        // Clears the loading or error state the dialog may be showing.
        view.hideLoadingDialog();
        view.showRecommendBooks(items);
    }

    /**
     * The error view carries the retry button, which requests again.
     */
    private void onRecommendError(Throwable throwable) throws Exception {
        // Only the message is logged. The error view replaces whatever the dialog was showing.
        LogUtils.e(throwable.getMessage());
        view.showEmptyErrorView(Utils.getApp().getString(R.string.txt_net_is_error), "1");
    }
}
