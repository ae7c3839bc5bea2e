/*
 * Its one request loads the catalogue of the book with this numeric id.
 */
package app.novel.reader.page.novel.contract;

import app.mvp.DisposableView;

/**
 * Presenter of the book catalog screen.
 */
public interface IBookCatalogPresenter extends DisposableView {
    void loadBookCatalog(int bookId);
}
