/*
 * Checks the forced-login gate that Navigator applies to web pages, with SettingActivity as host.
 * A guest is signed in and is_open_force_login is set in SpUtils. The book detail page needs no
 * sign-in, but the top-up page makes showForceLoginForPage add a ForceLoginDialog fragment, found
 * by its tag. The dialog's account button opens LoginActivity with to_main set. After signUp the
 * same page no longer needs the gate, and showForceLoginForPage returns false.
 */
package com.teltavik.manga.page.mine.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import api.service.ApiClient;
import app.common.Navigator;
import app.common.SpUtils;

import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.page.login.LoginActivity;
import com.teltavik.manga.page.mine.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** With forced login on, a guest asked for a gated page is offered the sign-in first. */
public class ForceLoginGateTest extends PresenterTestBase {

  /**
   * The gated page used throughout; the book detail address below is the ungated contrast.
   */
  private static final String TOP_UP = "https://h5.test/#/topUp";

  @Test
  public void guestIsOfferedSignInBeforeAGatedPage() {
    ApiClient.getInstance().saveAccountInfo(api().guestLogin().blockingFirst().getData(), true);
    SpUtils.put("is_open_force_login", true); // as the app's config turns it on
    SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
    // Not every page is gated: the book detail address passes even for a guest.
    assertFalse(Navigator.requiresForceLogin("https://h5.test/#/bookDetail"));

    // True means the gate was shown; the dialog is a fragment, so the looper is idled before
    // findFragmentByTag can find it.
    assertTrue(Navigator.showForceLoginForPage(host, TOP_UP));
    ShadowLooper.idleMainLooper();
    ForceLoginDialog gate = (ForceLoginDialog) host.getSupportFragmentManager().findFragmentByTag("ForceLoginDialog");
    assertTrue(gate.isVisible());

    gate.binding.loginView.performClick(); // "account": the e-mail sign-in
    Intent next = shadowOf(host).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    // to_main is set on the sign-in intent opened from the gate.
    assertTrue(next.getExtras().getBoolean("to_main"));

    signUp(); // signed in with an account: the gate is gone
    // Both calls now answer false for the same page that was gated before.
    assertFalse(Navigator.requiresForceLogin(TOP_UP));
    assertFalse(Navigator.showForceLoginForPage(host, TOP_UP));
  }
}
