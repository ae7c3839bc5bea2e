package app.mvp;

import com.teltavik.manga.base.widgets.EmptyErrorView;

/**
 * Contract for screens handled by ErrorViewHelper. getErrorView may return null.
 */
public interface ErrorViewHost<P extends DisposableView> {
    EmptyErrorView getErrorView();

    void showEmptyErrorView(String message, String errorType);

    void hideEmptyErrorView();

    void showLoadingDialog();

    void hideLoadingDialog();

    void showMessage(String errMsg);

    void showMessage(String errMsg, int code);

    void showMessage(int msg);
}
