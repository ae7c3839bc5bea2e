/*
 * Drives MainActivity under Robolectric against the backend fixture of ReaderPaymentsTestBase and
 * checks what the screen shows. dialogTexts and collectText flatten every dialog still showing
 * into the strings of its TextViews, so an assertion can look for a message without knowing which
 * dialog holds it. The first test turns notifications off and seeds a recall award before setup,
 * then pumps the main looper until the welcome-back text appears. The second checks that the tab
 * pager moves from its starting page to the library tab when a routed link is replayed into the
 * activity as a new intent.
 */
package com.teltavik.manga.page.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.push.email.EmailRecallManager;
import app.schema.SchemeRouter;

import backend.BackendState;
import backend.ReaderPaymentsTestBase;

import com.teltavik.manga.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** What the main screen does when it opens, and the library link it is sent. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ReaderPaymentsTestBase {

  private static List<String> dialogTexts() {
    List<String> texts = new ArrayList<>();
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      // ShadowDialog keeps every dialog that was ever shown, dismissed ones included, so without
      // the isShowing check a closed dialog's text would still match.
      if (dialog.isShowing()) {
        collectText(dialog.getWindow().getDecorView(), texts);
      }
    }
    return texts;
  }

  /**
   * Depth-first walk: a view's own text is added before its children's, and views that are neither
   * TextView nor ViewGroup add nothing.
   */
  private static void collectText(View view, List<String> into) {
    if (view instanceof TextView) {
      into.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectText(((ViewGroup) view).getChildAt(i), into);
      }
    }
  }

  @Test
  public void withNotificationsOffItAsksForThemAndAWaitingAwardIsWelcomedBack() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    // Set before setup so the activity's first start already sees notifications off and shows the
    // prompt checked on the next assertion.
    shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
    BackendState.addRecallAward(user.id, 0, 50, 0);
    EmailRecallManager.getInstance().requested = false; // a fresh process has claimed nothing yet

    Robolectric.buildActivity(MainActivity.class).setup();
    assertTrue(dialogTexts().toString(), dialogTexts().contains(app.getString(R.string.txt_msg_notify)));
    // the welcome-back dialog opens once the discover page has loaded (after its refresh animation)
    String welcome = app.getString(R.string.congratulations_on_getting_n_bonus, 50);
    // At most 250 rounds of 20 ms real sleep plus 50 ms of looper time, about 5 s real and 12.5 s
    // simulated, so background answers can post and the delayed refresh animation can finish.
    for (int i = 0; i < 250 && !dialogTexts().contains(welcome); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }
    assertTrue(dialogTexts().toString(), dialogTexts().contains(welcome));
  }

  @Test
  public void theLibraryLinkOpensTheLibraryTab() throws Exception {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity home = controller.get();
    // The pager opens on index 1; the library tab is index 0.
    assertEquals(1, home.fgContainer.getCurrentItem());

    // a banner or message carrying the link routes it with the screen it is on
    SchemeRouter.handleUrl(home, "novelmanga://app/goToNative?page=library");
    // handleUrl starts an activity instead of switching the tab itself; only replaying that
    // started intent through newIntent moves the pager.
    Intent sent = shadowOf(home).getNextStartedActivity();
    controller.newIntent(sent);
    assertEquals(0, home.fgContainer.getCurrentItem());
  }
}
