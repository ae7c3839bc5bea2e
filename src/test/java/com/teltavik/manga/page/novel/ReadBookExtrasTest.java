/*
 * Drives the real ReadBookActivity under Robolectric against the test backend from
 * ReaderPaymentsTestBase. Each test opens book 101 at a chapter, then acts through the activity's
 * own listeners or a back press. It then checks the toast, the next started intent, the latest
 * dialog or the backend's user record. Backend fields are always read inside a lock on
 * BackendState.current(). The exit test depends on order: the first visit's back press shows the
 * recommend dialog, and after closeReader a second visit's back press shows the confirm dialog.
 */
package com.teltavik.manga.page.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import app.reader.dialog.ConfirmDialog;
import app.reader.dialog.RecommendDialog;

import backend.BackendState;
import backend.ReaderPaymentsTestBase;

import com.teltavik.manga.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Through the real reader screen: unlock by video without an ad, the end of the book, the exit dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ReadBookExtrasTest extends ReaderPaymentsTestBase {

  /**
   * Waits until the presenter reports the requested chapter as current and the adapter holds
   * items, so later steps never act on an empty or earlier page.
   */
  private ReadBookActivity open(int bookId, int chapter) throws Exception {
    return openReader(bookId, chapter,
        activity -> activity.mPresenter.getCurrentPage() == chapter && !activity.chapterAdapter.getItems().isEmpty());
  }

  @Test
  public void videoUnlockWithoutAnAdToastsAndUnlocksNothing() throws Exception {
    ReadBookActivity activity = open(101, 1);

    // Requests a video unlock of chapter 3 through the adapter's own listener; with no ad
    // available the expected result is a toast and no unlock.
    activity.chapterAdapter.unlockListener.onVideoUnlock(3);
    waitFor(() -> ShadowToast.getLatestToast() != null);

    Toast toast = ShadowToast.getLatestToast();
    // The toast text is read from the android.R.id.message TextView inside the toast's view.
    assertEquals(activity.getString(R.string.ad_is_loading),
        ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString());
    // The backend's user record is read under the same lock the other tests take on the shared
    // state.
    synchronized (BackendState.current()) {
      assertTrue(user.unlocked.isEmpty());
    }
  }

  @Test
  public void aForwardTapOnTheLastChapterOpensReadLastActivity() throws Exception {
    ReadBookActivity activity = open(101, 5);
    assertTrue(activity.mPresenter.isLastPage());

    // Taps the last item of the adapter with the forward flag set, on chapter 5, which the
    // assertion above proves is the last page.
    activity.mPageView.pageGestureListener.onPageClick(activity.chapterAdapter.getItems().size() - 1, true);

    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(ReadLastActivity.class.getName(), next.getComponent().getClassName());
    // The default 0 makes a missing book_id extra fail the check.
    assertEquals(101, next.getIntExtra("book_id", 0));
  }

  @Test
  public void leavingABookOffTheShelfRecommendsOnceADayThenOffersTheLibrary() throws Exception {
    ReadBookActivity activity = open(101, 1);

    activity.onBackPressed();
    RecommendDialog recommend = (RecommendDialog) ShadowDialog.getLatestDialog();
    waitFor(() -> recommend.adapter.getItemCount() > 0);
    recommend.binding.quitText.performClick();
    assertTrue(activity.isFinishing());
    // The first reader is closed before the second open, so the second back press runs on a fresh
    // activity.
    closeReader();

    ReadBookActivity again = open(101, 1);
    again.onBackPressed();
    ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
    // the button that says Add adds the book
    assertEquals("Add", confirm.binding.tvSecondary.getText().toString());
    confirm.binding.tvSecondary.performClick();
    // The shelf is written asynchronously, so the test polls it under the backend lock instead of
    // checking once.
    waitFor(() -> {
      synchronized (BackendState.current()) {
        return user.shelf.containsKey(101);
      }
    });
    // Adding the book keeps the reader open, unlike quitting from the recommend dialog.
    assertFalse(again.isFinishing());
  }
}
