/*
 * Callbacks of the book detail screen, paired with IBookDetailPresenter: the detail, library
 * changes, an off-sale notice, recommendations and the batch-unlock button.
 */
package app.novel.reader.page.novel.contract;

import com.teltavik.manga.page.novel.bean.AddBookshelf;
import com.teltavik.manga.page.novel.bean.BatchUnlockButton;
import com.teltavik.manga.page.novel.bean.BookDetailsBean;
import com.teltavik.manga.page.novel.bean.LastReadRecommend;

import app.mvp.ErrorViewHost;

/**
 * View of the book detail screen.
 */
public interface IBookDetailView extends ErrorViewHost<IBookDetailPresenter> {
    /**
     * The detail that IBookDetailPresenter.loadBookDetail requested.
     */
    void bookDetailData(BookDetailsBean bean);

    /**
     * added is true after the book was added to the library (with the server's answer), false
     * after it was removed (with null).
     */
    void onBookShelfChanged(boolean added, AddBookshelf addBookshelf);

    /**
     * The server reported the book as taken off sale.
     */
    void onBookUnshelve();

    void setRecommend(LastReadRecommend recommend);

    /**
     * Fed by IBookDetailPresenter.loadBookState.
     */
    void showBatchUnlockButton(BatchUnlockButton button);
}
