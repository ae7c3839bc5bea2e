/*
 * Callbacks of the delete-account screen: the cancellation info to show, then the success or
 * failure of the deletion request.
 */
package app.contract;

import com.teltavik.manga.page.mine.bean.AccountCancellationInfo;

import app.mvp.ErrorViewHost;

/**
 * View of the delete-account screen.
 */
public interface DeleteAccountView extends ErrorViewHost<IDeleteAccountPresenter> {
    void showUserInfo(AccountCancellationInfo info);

    void deleteAccountSuccess();

    void deleteAccountFail();
}
