/*
 * Tests WelcomePresenter's guest and Google sign-in against the backend by way of a FakeView. The
 * FakeView records the LoginCallback calls: the last success with its source, the count of
 * failures and every message shown. Each test gets a new presenter on a new view. The state checks
 * read saved values through SpUtils and the signed-in account through me().
 */
package com.teltavik.manga.page.welcome.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.common.SpUtils;
import app.login.contract.LoginCallback;
import backend.BackendState;

import com.teltavik.manga.base.account.LoginResultBean;
import com.teltavik.manga.page.PresenterTestBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Guest and Google sign-in through WelcomePresenter. */
public class WelcomePresenterTest extends PresenterTestBase {

  /**
   * Keeps only the last success. source starts at -1, so an assert on it fails when onLoginSuccess
   * never ran.
   */
  static class FakeView implements LoginCallback {
    LoginResultBean result;
    int source = -1;
    int fails;
    final List<String> messages = new ArrayList<>();

    @Override public void onLoginSuccess(LoginResultBean bean, int source) {
      result = bean;
      this.source = source;
    }

    @Override public void onLoginFail() {
      fails++;
    }

    @Override public void showMessage(String msg) {
      messages.add(msg);
    }
  }

  private final FakeView view = new FakeView();
  private final WelcomePresenter presenter = new WelcomePresenter(view);

  @Test
  public void guestLoginSavesAVisitorAccount() {
    // The asserts show that this call ends in a visitor account: a token is saved,
    // is_visitor_login is set and the account is among the backend's guests.
    presenter.onStateChanged(3);

    assertEquals(3, view.source);
    assertEquals(view.result.getToken(), SpUtils.getString("user_token", ""));
    assertTrue(SpUtils.getBoolean("is_login", false));
    assertTrue(SpUtils.getBoolean("is_visitor_login", false));
    assertNull(me().email);
    assertTrue(BackendState.current().guests.containsValue(me()));
  }

  @Test
  public void googleSignInLogsInTheAccountOfTheHandedInIdentity() {
    // The backend holds this identity for source 4 and this token. The presenter call below must
    // send the same pair to be accepted.
    BackendState.socialIdentity(4, "google-token-1", "gina@mail.test", "Gina");

    presenter.showLoginError("google-token-1", 4);

    assertEquals(4, view.source);
    assertFalse(SpUtils.getBoolean("is_visitor_login", true));
    assertEquals("gina@mail.test", me().email);
    assertEquals("Gina", me().nickname);
  }

  @Test
  public void refusedOrFailedSignInsReachTheView() throws Exception {
    // An unknown token is refused by the backend. The refusal reaches showMessage, not
    // onLoginFail, so fails stays 0.
    presenter.showLoginError("never-handed-in", 4);
    assertNull(view.result);
    assertEquals(0, view.fails);
    assertEquals("Sign-in could not be verified", view.messages.get(0));

    // With the network off, the failure goes to onLoginFail and a toast, and no token is saved.
    offline(() -> presenter.onStateChanged(1));
    assertNull(view.result);
    assertEquals(1, view.fails);
    assertEquals("Please check your network connection", toastText());
    assertEquals("", SpUtils.getString("user_token", ""));
  }
}
