/*
 * View contract that hides a book loading indicator and shows an empty book state.
 */
package app.discover.contract;

import app.mvp.DisposableView;

public interface ColumnDetailView extends DisposableView {
    void hideBookLoading();

    void showBookEmpty();
}
