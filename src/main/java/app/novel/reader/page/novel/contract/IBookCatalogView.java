/*
 * Receives the loaded catalogue of one book; its presenter is IBookCatalogPresenter.
 */
package app.novel.reader.page.novel.contract;

import com.teltavik.manga.page.novel.bean.BookDetailCataloguesBean;

import app.mvp.ErrorViewHost;

/**
 * View of the book catalog screen.
 */
public interface IBookCatalogView extends ErrorViewHost<IBookCatalogPresenter> {
    void bookCatalogData(BookDetailCataloguesBean bookDetailCataloguesBean);
}
