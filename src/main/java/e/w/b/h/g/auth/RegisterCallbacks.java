/*
 * Receives the registration outcome: a LoginResultBean on success, or an error code and a message
 * on failure.
 */
package e.w.b.h.g.auth;

import com.teltavik.manga.base.account.LoginResultBean;

import app.mvp.ErrorViewHost;

public interface RegisterCallbacks extends ErrorViewHost<RegisterView> {

    void onRegisterSuccess(LoginResultBean loginResultBean);

    void onRegisterFailed(int code, String msg);

}
