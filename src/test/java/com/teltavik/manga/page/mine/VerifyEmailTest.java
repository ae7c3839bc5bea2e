/*
 * Drives the settings screen's verify-email tap against the local test backend and checks three
 * outcomes. A signed-up account gets a mail code, and the link built from that code marks the
 * account verified. A send made while offline is not reported as sent. A guest is sent to sign-in
 * and no code is issued. Each test saves a session through the base class before calling
 * tapVerify, so the screen reads that session.
 */
package com.teltavik.manga.page.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import api.service.ApiClient;
import backend.BackendServer;
import backend.BackendState;

import com.blankj.utilcode.util.SPUtils;
import com.teltavik.manga.R;
import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.page.welcome.LoginWelcomeActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Verify the e-mail from the settings screen, then follow the mail's link. */
public class VerifyEmailTest extends PresenterTestBase {

  /**
   * Builds a fresh SettingActivity, taps the verify row and idles the main looper, so the dialog
   * or started activity that the tap produces exists before the caller asserts.
   */
  private static SettingActivity tapVerify() {
    SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
    screen.findViewById(R.id.tv_verify_email).performClick();
    ShadowLooper.idleMainLooper();
    return screen;
  }

  @Test
  public void verifyMailIsSentAndItsLinkVerifiesTheAddress() throws Exception {
    signUp();
    String email = me().email;
    SettingActivity screen = tapVerify();
    assertTrue(screen.verifyEmailDialog.isShowing());

    screen.verifyEmailDialog.findViewById(R.id.tv_understand).performClick();
    assertEquals("Email sent successfully,please go to confirm", toastText());
    // After one confirmed send, the "setting_click" preference reads 1.
    assertEquals(1, SPUtils.getInstance().getInt("setting_click"));
    // The backend keeps the code it mailed for each address, and the account stays unverified
    // until the link is followed.
    String code = BackendState.mailCode(email);
    assertNotNull(code);
    assertFalse(me().emailVerified);

    // Rebuilds the mail's link as /verify/<email>/<code> on the backend's configured local port;
    // reading it runs the backend's verify handler, whose reply body is checked before the account
    // flag.
    URL link = new URL("http://127.0.0.1:" + BackendServer.configuredPort() + "/verify/" + email + "/" + code);
    try (InputStream in = link.openStream()) {
      assertEquals("Email verified", new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
    assertTrue(me().emailVerified);
  }

  @Test
  public void aVerifyMailThatCannotBeSentIsNotToldAsSent() throws Exception {
    signUp();
    SettingActivity screen = tapVerify();
    // offline runs the tap with the network cut, so the send fails and the success toast must not
    // be the last toast.
    offline(() -> screen.verifyEmailDialog.findViewById(R.id.tv_understand).performClick());
    assertNotEquals("Email sent successfully,please go to confirm", toastText());
  }

  @Test
  public void aGuestIsSentToSignInInstead() {
    // Saves a guest session over the signed-up one, so the tap takes the guest branch.
    ApiClient.getInstance().saveAccountInfo(api().guestLogin().blockingFirst().getData(), true);
    SettingActivity screen = tapVerify();
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(LoginWelcomeActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(2, next.getExtras().getInt("login_start_type"));
    // The mail code store is empty for every address, so the guest branch never asks for a send.
    assertTrue(BackendState.current().mailCodes.isEmpty());
  }
}
