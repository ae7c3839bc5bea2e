/*
 * Commands of the delete-account screen: fetch the cancellation info, then apply for cancellation.
 */
package app.contract;

import app.mvp.DisposableView;

/**
 * Presenter of the delete-account screen.
 */
public interface IDeleteAccountPresenter extends DisposableView {
    void loadCancellationInfo();

    void applyCancellation();
}
