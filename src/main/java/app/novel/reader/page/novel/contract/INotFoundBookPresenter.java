/*
 * Its only request loads recommendations, keyed by the missing book's id.
 */
package app.novel.reader.page.novel.contract;

import app.mvp.DisposableView;

/**
 * Presenter of the screen shown for a book that was not found.
 */
public interface INotFoundBookPresenter extends DisposableView {
    void loadRecommend(String bookId);
}
