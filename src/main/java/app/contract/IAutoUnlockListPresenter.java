/*
 * Commands of the auto-unlock list screen: load the first page, load the next page, and switch
 * auto unlock for one book.
 */
package app.contract;

import app.mvp.DisposableView;

/**
 * Presenter of the auto-unlock list screen.
 */
public interface IAutoUnlockListPresenter extends DisposableView {
    void loadFirstPage();

    void loadNextPage();

    /**
     * Switches auto unlock for bookId; pos is handed back through onSwitchAutoUnlockSuccess.
     */
    void setAutoUnlock(int pos, int bookId, int type);
}
