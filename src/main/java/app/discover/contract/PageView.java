/*
 * View contract that shows a page for a book id and hides a loading state.
 */
package app.discover.contract;

import app.mvp.DisposableView;

public interface PageView extends DisposableView {
    void showPage(int bookId);

    void hideLoading();
}
