/*
 * Disposable view that submits an email, password and name for registration.
 */
package e.w.b.h.g.auth;

import app.mvp.DisposableView;

public interface RegisterView extends DisposableView {

    void onRegisterSubmit(String email, String password, String name);

}
