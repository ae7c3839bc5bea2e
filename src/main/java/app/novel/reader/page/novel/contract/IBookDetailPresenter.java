/*
 * Requests the book detail screen makes: the detail, recommendations, library add and remove, and
 * the batch-unlock state. Results go to IBookDetailView, which is typed to this presenter.
 */
package app.novel.reader.page.novel.contract;

import core.app.main.base.mvp.BasePresenter;

/**
 * Presenter of the book detail screen. The book id travels as text, except for loadBookState.
 */
public interface IBookDetailPresenter extends BasePresenter {
    void loadBookDetail(String bookId);

    void loadRecommend(String bookId);

    void addToBookshelf(String bookId);

    void removeFromBookshelf(String bookId);

    /**
     * Loads the book's batch-unlock button.
     */
    void loadBookState(int bookId);

    /**
     * Called when the presenter's owner is created.
     */
    void onAttach();
}
