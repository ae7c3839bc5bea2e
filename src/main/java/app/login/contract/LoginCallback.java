/*
 * Adds login success and failure hooks to the error-view host contract.
 */
package app.login.contract;

import app.mvp.ErrorViewHost;

import com.teltavik.manga.base.account.LoginResultBean;

public interface LoginCallback extends ErrorViewHost<LoginView> {
  void onLoginSuccess(LoginResultBean requestParams, int source);
  void onLoginFail();
}
