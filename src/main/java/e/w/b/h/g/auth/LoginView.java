/*
 * Disposable view that submits an email, password and user id for login.
 */
package e.w.b.h.g.auth;

import app.mvp.DisposableView;

public interface LoginView extends DisposableView {

    void onLoginSubmit(String email, String password, String userId);

}
