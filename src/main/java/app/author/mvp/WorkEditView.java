/*
 * Work edit screen hooks for showing and hiding loading and for retrying.
 */
package app.author.mvp;

import app.mvp.DisposableView;

public interface WorkEditView extends DisposableView {
    void showLoading();

    void hideLoading();

    void onRetry();
}
