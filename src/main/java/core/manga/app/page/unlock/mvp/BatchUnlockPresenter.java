/*
 * Actions of the batch-unlock screen: loading a book's unlock choices and the payment product,
 * unlocking a run of chapters for coins, storing the book's auto-unlock choice and sending
 * feedback.
 */
package core.manga.app.page.unlock.mvp;

import app.mvp.DisposableView;

/**
 * Presenter of the batch-unlock screen.
 */
public interface BatchUnlockPresenter extends DisposableView {
    /**
     * Loads the unlock choices of bookId, starting at chapter start.
     */
    void loadUnlockList(int bookId, int start);

    /**
     * Loads the product sold for a batch unlock.
     */
    void initPayment();

    /**
     * Unlocks from chapter start with the chosen unlock type and its coin price.
     */
    void batchUnlock(int bookId, int start, int type, int price);

    void syncAutoUnlock(int bookId, boolean autoUnlock);

    void submitFeedback(int tag, String content);
}
