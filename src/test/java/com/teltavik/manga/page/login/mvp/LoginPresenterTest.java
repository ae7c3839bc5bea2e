package com.teltavik.manga.page.login.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import app.common.SpUtils;
import backend.BackendState;

import com.google.gson.JsonObject;
import com.teltavik.manga.page.PresenterTestBase;

import e.w.b.h.g.auth.LoginCallbacks;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** E-mail login (job A4) and password reset (A6) ending in a login through LoginPresenter. */
public class LoginPresenterTest extends PresenterTestBase {

  static class FakeView implements LoginCallbacks {
    int successes;
    final List<Integer> failures = new ArrayList<>();

    @Override public void onLoginSuccess() {
      successes++;
    }

    @Override public void onLoginFailed(int code, String msg) {
      failures.add(code);
    }

    @Override public void showMessage(String msg) {
    }
  }

  private final FakeView view = new FakeView();
  private final LoginPresenter presenter = new LoginPresenter(view);

  @Test
  public void emailLoginSavesTheAccount() {
    presenter.onLoginSubmit("author@manga.test", "", "author123");

    assertEquals(1, view.successes);
    assertTrue(SpUtils.getBoolean("is_login", false));
    assertFalse(SpUtils.getBoolean("is_visitor_login", true));
    assertEquals("author@manga.test", me().email);
  }

  @Test
  public void refusedLoginsReportTheServerCodeAndSaveNothing() {
    presenter.onLoginSubmit("author@manga.test", "", "wrong-pass");
    presenter.onLoginSubmit("nobody@manga.test", "", "author123");
    presenter.onLoginSubmit("not-an-email", "", "author123");
    presenter.onLoginSubmit("author@manga.test", "", "123");

    assertEquals(List.of(1001001, 1002004, 1002004, 1001003), view.failures);
    assertEquals(0, view.successes);
    assertEquals("", SpUtils.getString("user_token", ""));
  }

  @Test
  public void loginWithoutNetworkAsksToCheckIt() throws Exception {
    ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    shadowOf(network).setActiveNetworkInfo(null);
    offline(() -> presenter.onLoginSubmit("author@manga.test", "", "author123"));
    assertEquals(0, view.successes);
    assertEquals("Please check your network connection", toastText());
  }

  @Test
  public void passwordResetByMailCodeThenLoginWithTheNewPassword() {
    signUp();
    String email = me().email;
    assertEquals(0, api().sendResetEmail(email).blockingFirst().getCode());
    JsonObject reset = new JsonObject();
    reset.addProperty("email", email);
    reset.addProperty("emailCode", "00000x");
    reset.addProperty("password", "fresh-pass");
    assertEquals(1001004, api().resetPasswordLogin(reset).blockingFirst().getCode());

    reset.addProperty("emailCode", BackendState.mailCode(email));
    assertEquals(0, api().resetPasswordLogin(reset).blockingFirst().getCode());

    presenter.onLoginSubmit(email, "", "secret1");
    presenter.onLoginSubmit(email, "", "fresh-pass");
    assertEquals(List.of(1001001), view.failures);
    assertEquals(1, view.successes);
  }
}
