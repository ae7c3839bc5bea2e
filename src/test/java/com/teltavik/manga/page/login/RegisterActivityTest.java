/*
 * Fills the real RegisterActivity's email and two password fields and calls submitRegister. A
 * successful registration must start MainActivity with the register flag and bonus, and must store
 * the account in BackendState. Local checks on format, length and match come before the server's
 * duplicate-email refusal.
 */
package com.teltavik.manga.page.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.common.SpUtils;
import backend.BackendState;

import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.page.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Register by e-mail on RegisterActivity with its RegisterPresenter. */
public class RegisterActivityTest extends PresenterTestBase {

  /**
   * Built in a field initializer, so each test method gets its own RegisterActivity.
   */
  private final RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();

  private void submit(String email, String password, String confirm) {
    screen.etUserName.setText(email);
    screen.etPassword.setText(password);
    screen.etConfirmPassword.setText(confirm);
    // Hides all three tips before each submit, so any tip shown afterwards comes from this submit.
    screen.tvEmailErrorTip.setVisibility(View.GONE);
    screen.tvPasswordErrorTip.setVisibility(View.GONE);
    screen.tvConfirmPasswordErrorTip.setVisibility(View.GONE);
    screen.submitRegister();
  }

  @Test
  public void registrationSignsInAndOpensTheMainScreenWithTheBonus() {
    submit("new@mail.test", "secret1", "secret1");
    Intent main = shadowOf(screen).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    assertTrue(main.getBooleanExtra("is_register", false));
    // MainActivity receives the registration bonus of 50 as award_bonus.
    assertEquals(50, main.getIntExtra("award_bonus", 0));
    assertFalse(SpUtils.getBoolean("is_visitor_login", true));
    // The backend must hold the new account with the submitted password.
    assertEquals("secret1", BackendState.account("new@mail.test").password);
  }

  @Test
  public void badFieldsAndRefusedRegistrationShowTheirTips() {
    submit("not-an-email", "secret1", "secret1");
    assertEquals("The email address is incorrect", screen.tvEmailErrorTip.getText().toString());
    submit("other@mail.test", "12345", "12345");
    assertEquals("The password must be 6 to 20 letters or digits", screen.tvPasswordErrorTip.getText().toString());
    submit("other@mail.test", "secret1", "secret2");
    assertEquals("The two passwords do not match", screen.tvConfirmPasswordErrorTip.getText().toString());
    assertNull(BackendState.account("other@mail.test"));

    submit("author@manga.test", "secret1", "secret1");
    assertEquals("This email is already registered", screen.tvEmailErrorTip.getText().toString());
    // No screen is started after any refused submit.
    assertNull(shadowOf(screen).getNextStartedActivity());
  }
}
