/*
 * Gives a view default message and error-view methods that delegate to ErrorViewHelper with itself
 * as host; the error-view ones act only once getErrorView is overridden. The loading-dialog pair
 * drives the no-network view: show displays it, hide calls setVisibilityGone.
 */
package app.mvp;

import com.teltavik.manga.base.widgets.EmptyErrorView;

public interface ErrorViewHost<P> {
    default EmptyErrorView getErrorView() { return ErrorViewHelper.findErrorView(this); }

    default void showEmptyErrorView(String message, String errorType) { ErrorViewHelper.showErrorView(this, message, errorType); }

    default void hideEmptyErrorView() { ErrorViewHelper.hideErrorView(this); }

    default void showLoadingDialog() { ErrorViewHelper.showNoNetworkView(this); }

    default void hideLoadingDialog() { ErrorViewHelper.removeErrorView(this); }

    default void showMessage(String errMsg) { ErrorViewHelper.showErrorToast(this, errMsg); }

    default void showMessage(String errMsg, int code) { ErrorViewHelper.showErrorUnlessIgnored(this, errMsg, code); }

    default void showMessage(int msg) { ErrorViewHelper.showErrorCode(this, msg); }
}
