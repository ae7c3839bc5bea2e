/*
 * Walks DeleteAccountActivity's steps and checks the backend user's deleted flag after each one.
 * deleted reads the flag while holding BackendState.current()'s monitor, so a write made under
 * that lock from the app's worker threads is visible. The flag must stay false after the page
 * loads and after Apply opens the store's subscription settings. It must turn true only when the
 * activity resumes again, after which the login welcome screen starts.
 */
package com.teltavik.manga.page.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.BackendState;
import backend.ReaderPaymentsTestBase;

import com.teltavik.manga.page.welcome.LoginWelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Opening Delete account deletes nothing; the page's own steps (notice ticked, Apply opens the
 * store's subscription settings) send the cancellation when the user comes back with no
 * subscription.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountActivityTest extends ReaderPaymentsTestBase {

  private boolean deleted() {
    synchronized (BackendState.current()) {
      return user.deleted;
    }
  }

  @Test
  public void theCancellationIsSentOnlyOnTheReturnFromTheSubscriptionSettings() throws Exception {
    ActivityController<DeleteAccountActivity> controller = Robolectric.buildActivity(DeleteAccountActivity.class).setup();
    DeleteAccountActivity screen = controller.get();
    // Waits for the notice text so the page's load has finished before anything is clicked.
    waitFor(() -> screen.binding.contentText.getText().length() > 0);
    assertFalse(deleted());

    // The three clicks follow the page's own order; the subscription settings view intent is the
    // next activity started from the application.
    screen.binding.bottomLayout.performClick();
    screen.binding.agreeCheckBox.performClick();
    screen.binding.backButton.performClick();
    Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, settings.getAction());
    assertTrue(settings.getData().toString().contains("subscriptions"));
    // With a condition that is already true, this only lets queued work take a turn, so a
    // cancellation sent right after Apply would be caught by the next check.
    waitFor(() -> true);
    assertFalse(deleted());

    // The lifecycle steps of leaving for the settings and coming back; the resume is the point
    // after which the flag must turn true.
    controller.pause().stop().restart().resume();
    waitFor(this::deleted);
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(LoginWelcomeActivity.class.getName(), next.getComponent().getClassName());
  }
}
