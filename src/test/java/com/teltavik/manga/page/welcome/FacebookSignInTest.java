/*
 * Checks the Facebook sign-in on LoginWelcomeActivity. A tap must start the Facebook login intent
 * asking for public_profile and email, and the result that is handed back through onActivityResult
 * decides whether an account is logged in. The @Before installs a package under the Facebook app's
 * name in Robolectric's package manager, so the app sees Facebook as installed. Results are fed to
 * the activity directly with LoginManager.REQUEST_CODE rather than coming from a real login.
 */
package com.teltavik.manga.page.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import app.common.SpUtils;
import backend.BackendState;

import com.facebook.login.LoginManager;
import com.teltavik.manga.R;
import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.page.discover.RecommendActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Sign in with Facebook from the sign-in choice; a cancel signs nobody in. */
public class FacebookSignInTest extends PresenterTestBase {

  /**
   * Runs before every test, so both the success case and the cancel case start with Facebook
   * present.
   */
  @Before
  public void facebookInstalled() {
    PackageInfo facebook = new PackageInfo();
    facebook.packageName = "com.facebook.katana";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
  }

  private static LoginWelcomeActivity tapFacebook() {
    LoginWelcomeActivity screen = Robolectric.buildActivity(LoginWelcomeActivity.class).setup().get();
    screen.findViewById(R.id.iv_facebook).performClick();
    Intent login = shadowOf(screen).getNextStartedActivity();
    assertEquals(LoginManager.ACTION_LOGIN, login.getAction());
    // The permission list is compared as its toString, so the order matters: public_profile must
    // come before email.
    assertEquals("[public_profile, email]", String.valueOf(login.getStringArrayListExtra("permissions")));
    return screen;
  }

  @Test
  public void facebookSignInLogsInTheAccountOfItsIdentity() {
    // The backend now holds an identity for source 2 and this token. The result intent below
    // carries the same token, so the login finds the identity and creates, or reuses, the account
    // with Fiona's email and name.
    BackendState.socialIdentity(2, "fb-token-1", "fiona@mail.test", "Fiona");
    LoginWelcomeActivity screen = tapFacebook();
    screen.onActivityResult(LoginManager.REQUEST_CODE, Activity.RESULT_OK, LoginManager.resultIntentForTest("fb-token-1"));

    assertEquals("fiona@mail.test", me().email);
    assertEquals("Fiona", me().nickname);
    // The default of true makes this assert fail when the key was never written, so it proves that
    // a non-visitor login was saved.
    assertFalse(SpUtils.getBoolean("is_visitor_login", true));
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(RecommendActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void aCancelledFacebookSignInSignsNobodyIn() {
    LoginWelcomeActivity screen = tapFacebook();
    screen.onActivityResult(LoginManager.REQUEST_CODE, Activity.RESULT_CANCELED, null);
    // With no token saved and no activity started, the cancel left the app signed out and on the
    // same screen.
    assertEquals("", SpUtils.getString("user_token", ""));
    assertNull(shadowOf(screen).getNextStartedActivity());
  }
}
