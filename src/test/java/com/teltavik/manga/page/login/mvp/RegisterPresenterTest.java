package com.teltavik.manga.page.login.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.common.SpUtils;
import backend.BackendState;

import com.teltavik.manga.base.account.LoginResultBean;
import com.teltavik.manga.page.PresenterTestBase;

import e.w.b.h.g.auth.RegisterCallbacks;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Registration by e-mail (job A5) through RegisterPresenter. */
public class RegisterPresenterTest extends PresenterTestBase {

  static class FakeView implements RegisterCallbacks {
    LoginResultBean result;
    final List<Integer> failures = new ArrayList<>();

    @Override public void onRegisterSuccess(LoginResultBean bean) {
      result = bean;
    }

    @Override public void onRegisterFailed(int code, String msg) {
      failures.add(code);
    }

    @Override public void showMessage(String msg) {
    }
  }

  private final FakeView view = new FakeView();
  private final RegisterPresenter presenter = new RegisterPresenter(view);

  @Test
  public void registerMakesASignedInAccountWithTheBonus() {
    presenter.onRegisterSubmit("new@mail.test", "", "secret1");

    assertTrue(view.result.isRegister());
    assertEquals(50, view.result.getAwardBonus());
    assertFalse(SpUtils.getBoolean("is_visitor_login", true));
    assertEquals(view.result.getToken(), SpUtils.getString("user_token", ""));
    assertEquals("secret1", BackendState.account("new@mail.test").password);
  }

  @Test
  public void refusedRegistrationsReportTheServerCode() {
    presenter.onRegisterSubmit("author@manga.test", "", "secret1");
    presenter.onRegisterSubmit("other@mail.test", "", "12345");
    presenter.onRegisterSubmit("other@mail.test", "999999", "secret1");

    assertEquals(List.of(1002004, 1001003, 1001004), view.failures);
    assertNull(view.result);
    assertNull(BackendState.account("other@mail.test"));
  }
}
