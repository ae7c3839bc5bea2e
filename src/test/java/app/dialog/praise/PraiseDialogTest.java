/*
 * Drives the reader's rating dialog as a user would: it shows the dialog from ReadBookActivity,
 * sets the stars and presses the right-hand button. It then checks the results the test can see:
 * whether a store-page intent was started and whether the preference flag was set. The activity is
 * only built, not started, which is enough for showRatingDialog to create and show the dialog.
 */
package app.dialog.praise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.common.SpUtils;
import com.teltavik.manga.R;
import com.teltavik.manga.page.novel.ReadBookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The reader's rating prompt; four stars or more open the app's store page, fewer only close it. */
@RunWith(RobolectricTestRunner.class)
public class PraiseDialogTest {

  /**
   * The dialog is picked up as the latest one shown, and after the click the main looper is idled
   * so that any work the click posted runs before the caller checks.
   */
  private static PraiseDialog rate(ReadBookActivity reader, float stars) {
    reader.showRatingDialog();
    PraiseDialog dialog = (PraiseDialog) ShadowDialog.getLatestDialog();
    dialog.ratingBar.setRating(stars);
    dialog.findViewById(R.id.tv_right).performClick();
    ShadowLooper.idleMainLooper();
    return dialog;
  }

  @Test
  public void goodRatingOpensTheStorePageAndThePromptIsDone() {
    // Clears the preferences so that no flag from an earlier run decides what the dialog does.
    SpUtils.clear();
    ReadBookActivity reader = Robolectric.buildActivity(ReadBookActivity.class).get();

    rate(reader, 3);
    // getNextStartedActivity removes the intent it returns, so null here means the three-star
    // rating started nothing at all.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    // A three-star rating still sets this flag, even though it starts nothing.
    assertTrue(SpUtils.getBoolean("payment_successful", false));

    // A second, new dialog rated five stars starts the one intent checked below.
    rate(reader, 5);
    Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(), store.getDataString());
  }
}
