package com.teltavik.manga.page.novel.mvp;

import c.r.n_2;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.page.novel.bean.BookDetailCataloguesBean;

import app.novel.reader.base.account.AccountProvider;
import app.novel.reader.base.network.RetrofitManager;
import app.novel.reader.base.network.scheduler.SchedulerProvider;
import app.novel.reader.base.network.transform.ResponseTransformer;
import app.novel.reader.page.novel.contract.IBookCatalogPresenter;
import app.novel.reader.page.novel.contract.IBookCatalogView;

import e.d.a.a.u;

/**
 * Keeps only the latest catalog request; each loadBookCatalog call replaces disposable.
 */
public class BookCatalogPresenter implements IBookCatalogPresenter, AccountProvider {

    public final IBookCatalogView view;
    /**
     * Null until loadBookCatalog first runs.
     */
    public f.a.x.b_2 disposable;

    public BookCatalogPresenter(IBookCatalogView view) {
        this.view = view;
    }

    @Override
    public void onDestroy(n_2 owner) {
        dispose();
    }

    public void dispose() {
        addDisposable(disposable);
    }

    @Override
    public void onCreate(n_2 owner) {
        init();
    }

    public void init() {}

    @Override
    public void loadBookCatalog(int bookId) {
        disposable = RetrofitManager.getInstance().getApi().getBookCatalog(bookId)
                .f(SchedulerProvider.getInstance().applySchedulers())
                .f(ResponseTransformer.handleResult())
                .B(this::onCatalogLoaded, e -> onCatalogError(e));
    }

    private void onCatalogLoaded(BookDetailCataloguesBean bookCatalogBean) throws Exception {
        view.bookCatalogData(bookCatalogBean);
        view.hideEmptyErrorView();
    }


    private void onCatalogError(Throwable e) throws Exception {
        u.n(e.getMessage());
        // A failure shows the empty/error view with code "1", as the other presenters here do.
        view.showEmptyErrorView(Utils.e().getString(R.string.txt_net_is_error), "1");
    }
}
