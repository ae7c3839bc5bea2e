/*
 * Receives the login outcome: success, or failure with a code and a message.
 */
package e.w.b.h.g.auth;

import app.mvp.ErrorViewHost;

public interface LoginCallbacks extends ErrorViewHost<LoginView> {
    void onLoginSuccess();

    void onLoginFailed(int code, String msg);
}
