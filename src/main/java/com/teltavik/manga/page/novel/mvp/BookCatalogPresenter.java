/*
 * Loads a book's chapter catalogue and hands it to the view, or shows the network error state on
 * failure. It only keeps the Disposable of the most recent request, because each call overwrites
 * the field. onCreate calls an empty init, and onDestroy passes that latest Disposable to the
 * DisposableView helper addDisposable.
 */
package com.teltavik.manga.page.novel.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.page.novel.bean.BookDetailCataloguesBean;

import app.mvp.DisposableView;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import com.teltavik.manga.base.network.transformer.ResponseTransformer;
import app.novel.reader.page.novel.contract.IBookCatalogPresenter;
import app.novel.reader.page.novel.contract.IBookCatalogView;

import com.blankj.utilcode.util.LogUtils;

public class BookCatalogPresenter implements IBookCatalogPresenter, DisposableView {

    public final IBookCatalogView view;
    /**
     * Holds only the latest catalogue request; an earlier subscription is no longer referenced
     * once a new load starts.
     */
    public io.reactivex.disposables.Disposable disposable;

    public BookCatalogPresenter(IBookCatalogView view) {
        this.view = view;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        dispose();
    }

    public void dispose() {
        addDisposable(disposable);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        init();
    }

    public void init() {}

    @Override
    public void loadBookCatalog(int bookId) {
        disposable = ApiManager.getInstance().getService().getBookCatalog(bookId)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(ResponseTransformer.handleResult())
                .subscribe(this::onCatalogLoaded, e -> onCatalogError(e));
    }

    private void onCatalogLoaded(BookDetailCataloguesBean bookCatalogBean) throws Exception {
        // The data is delivered before the error view is hidden.
        view.bookCatalogData(bookCatalogBean);
        view.hideEmptyErrorView();
    }


    private void onCatalogError(Throwable e) throws Exception {
        LogUtils.e(e.getMessage());
        // Shows the network error text with code "1", the same pattern the other presenters use.
        view.showEmptyErrorView(Utils.getApp().getString(R.string.txt_net_is_error), "1");
    }
}
