/*
 * Walks the password reset across two screens. ResetPasswordSendMailActivity mails a code and
 * starts the check-mail screen. ResetPasswordLoginActivity takes the code with a new password and
 * signs in. BackendState.mailCode supplies the code the backend mailed, and BackendState.account
 * shows whether the password changed.
 */
package com.teltavik.manga.page.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import backend.BackendState;

import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.page.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Reset the password by a mailed code on the ResetPassword screens. */
public class ResetPasswordTest extends PresenterTestBase {

  /**
   * Passes the address under "email_address", the same key the send screen puts on its check-mail
   * intent.
   */
  private static ResetPasswordLoginActivity codeScreen(String email) {
    Intent intent = new Intent().putExtra("email_address", email);
    return Robolectric.buildActivity(ResetPasswordLoginActivity.class, intent).setup().get();
  }

  private static void submit(ResetPasswordLoginActivity screen, String code, String password, String confirm) {
    screen.etEmailCode.setText(code);
    screen.etPassword.setText(password);
    screen.etConfirmPassword.setText(confirm);
    // Hides the code and confirm tips before each submit, so a visible tip comes only from this
    // one.
    screen.tvEmailCodeTip.setVisibility(View.GONE);
    screen.tvConfirmPasswordErrorTip.setVisibility(View.GONE);
    screen.validateAndLogin();
  }

  @Test
  public void mailedCodeSetsTheNewPasswordAndSignsIn() {
    signUp();
    String email = me().email;
    // The send screen reads its prefilled address from the "Email" extra.
    Intent prefill = new Intent().putExtra("Email", email);
    ResetPasswordSendMailActivity sendScreen =
        Robolectric.buildActivity(ResetPasswordSendMailActivity.class, prefill).setup().get();
    sendScreen.validateAndSubmit();
    Intent check = shadowOf(sendScreen).getNextStartedActivity();
    assertEquals(ResetPasswordCheckMailActivity.class.getName(), check.getComponent().getClassName());
    assertEquals(email, check.getStringExtra("email_address"));

    ResetPasswordLoginActivity screen = codeScreen(email);
    // The code the backend mailed for this address, with matching new passwords.
    submit(screen, BackendState.mailCode(email), "fresh-pass", "fresh-pass");
    assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    // The backend account must now hold the new password.
    assertEquals("fresh-pass", BackendState.account(email).password);
  }

  @Test
  public void unknownAddressWrongCodeAndMismatchShowTheirTips() {
    // Built without extras, so the address is typed into etUserName instead.
    ResetPasswordSendMailActivity sendScreen = Robolectric.buildActivity(ResetPasswordSendMailActivity.class).setup().get();
    sendScreen.etUserName.setText("nobody@mail.test");
    sendScreen.validateAndSubmit();
    assertEquals("This email is not registered", sendScreen.tvEmailErrorTip.getText().toString());
    assertNull(shadowOf(sendScreen).getNextStartedActivity());

    signUp();
    String email = me().email;
    ResetPasswordLoginActivity screen = codeScreen(email);
    // A code that must not pass shows the code tip.
    submit(screen, "00000x", "fresh-pass", "fresh-pass");
    assertEquals(View.VISIBLE, screen.tvEmailCodeTip.getVisibility());
    // The new passwords differ, so the confirm tip shows.
    submit(screen, "123456", "fresh-pass", "fresh-past");
    assertEquals("The two passwords do not match", screen.tvConfirmPasswordErrorTip.getText().toString());
    // The account keeps "secret1", the password this test expects signUp to have given it, because
    // no submit went through.
    assertEquals("secret1", BackendState.account(email).password);
    assertNull(shadowOf(screen).getNextStartedActivity());
  }
}
