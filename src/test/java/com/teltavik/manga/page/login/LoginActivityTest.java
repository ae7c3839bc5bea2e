/*
 * Fills the real LoginActivity's fields and calls submitLogin, checking tips, saved preferences,
 * the started activity and the signed-in account. Every test gets a fresh screen, because JUnit
 * creates a new instance for each test method. Local field checks come before server refusals, and
 * the offline case also removes the system's active network.
 */
package com.teltavik.manga.page.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;

import app.common.SpUtils;

import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.page.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Sign in by e-mail and password on LoginActivity with its LoginPresenter. */
public class LoginActivityTest extends PresenterTestBase {

  /**
   * Built in a field initializer, so each test method gets its own LoginActivity.
   */
  private final LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();

  private void submit(String email, String password) {
    screen.etUserName.setText(email);
    screen.etPassword.setText(password);
    // Hides both tips before each submit, so a visible tip afterwards comes only from this submit.
    screen.tvEmailErrorTip.setVisibility(View.GONE);
    screen.tvPasswordErrorTip.setVisibility(View.GONE);
    screen.submitLogin();
  }

  @Test
  public void signInSavesTheAccountAndOpensTheMainScreen() {
    submit("author@manga.test", "author123");
    assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    // After a sign-in the login flag is true and the visitor flag false; the defaults are chosen
    // so missing keys fail.
    assertTrue(SpUtils.getBoolean("is_login", false));
    assertFalse(SpUtils.getBoolean("is_visitor_login", true));
    assertEquals("author@manga.test", me().email);
  }

  @Test
  public void badFieldsAndRefusedSignInsShowTheirTips() {
    // An empty email is refused with the email tip.
    submit("", "secret1");
    assertEquals("The email address is incorrect", screen.tvEmailErrorTip.getText().toString());
    submit("not-an-email", "secret1");
    assertEquals(View.VISIBLE, screen.tvEmailErrorTip.getVisibility());
    // Five characters are below the 6 to 20 range, so the password tip shows and the valid email
    // leaves its tip hidden.
    submit("author@manga.test", "12345");
    assertEquals("The password must be 6 to 20 letters or digits", screen.tvPasswordErrorTip.getText().toString());
    assertEquals(View.GONE, screen.tvEmailErrorTip.getVisibility());

    // The fields are valid here, so these tips come from the server's refusals.
    submit("nobody@manga.test", "secret1");
    assertEquals("This email is not registered", screen.tvEmailErrorTip.getText().toString());
    submit("author@manga.test", "secret1");
    assertEquals("Wrong password", screen.tvPasswordErrorTip.getText().toString());
    // After refused sign-ins no user token is saved and no screen is started.
    assertEquals("", SpUtils.getString("user_token", ""));
    assertNull(shadowOf(screen).getNextStartedActivity());
  }

  @Test
  public void signInWithoutNetworkAsksToCheckIt() throws Exception {
    // Clears the active network as well as running offline, so the screen sees no connection and
    // shows its toast.
    shadowOf(screen.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    offline(() -> submit("author@manga.test", "author123"));
    assertEquals("Please check your network connection", toastText());
    assertNull(shadowOf(screen).getNextStartedActivity());
  }
}
