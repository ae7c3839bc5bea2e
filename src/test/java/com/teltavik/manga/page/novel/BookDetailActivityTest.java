/*
 * Opens book 101's detail screen against the reader payments backend and follows two taps. The
 * catalogue drawer lists every chapter plus a footer. The download button starts
 * BatchUnlockActivity with its option rows laid out. A third test starts batch unlock past the
 * last chapter with RxJava's io and main-thread schedulers replaced by trampoline. That way the
 * list request completes inside setup, and the empty result can be checked at once.
 */
package com.teltavik.manga.page.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import backend.ReaderPaymentsTestBase;

import com.teltavik.manga.R;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Book detail's catalogue drawer and its download button (batch unlock), clicked as the user does. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailActivityTest extends ReaderPaymentsTestBase {

  private BookDetailActivity openBook101() throws Exception {
    // Clears sticky events left by earlier tests, so none reach this screen if it subscribes.
    EventBus.getDefault().removeAllStickyEvents();
    BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class,
        new Intent().putExtra("book_id", 101)).setup().get();
    // The details load asynchronously, so waitFor polls until the screen has stored them.
    waitFor(() -> detail.bookDetails != null);
    return detail;
  }

  @Test
  public void catalogueDrawerListsTheChapters() throws Exception {
    BookDetailActivity detail = openBook101();
    detail.findViewById(R.id.clCatalog).performClick();
    // More than one child means chapter rows are bound, not just the footer.
    waitFor(() -> detail.dlDrawerLayoutCatalogView.rvRangeMenu.getChildCount() > 1);
    // the book's chapters and the list's footer
    assertEquals(detail.bookDetails.getCatalogues().size() + 1,
        detail.dlDrawerLayoutCatalogView.rvRangeMenu.getAdapter().getItemCount());
  }

  @Test
  public void downloadOpensBatchUnlockWithItsOptions() throws Exception {
    BookDetailActivity detail = openBook101();
    detail.findViewById(R.id.flDownloadContainer).performClick();
    Intent batch = shadowOf(detail).getNextStartedActivity();
    assertEquals(BatchUnlockActivity.class.getName(), batch.getComponent().getClassName());

    BatchUnlockActivity unlock = Robolectric.buildActivity(BatchUnlockActivity.class, batch).setup().get();
    waitFor(() -> unlock.mUnlockList.getChildCount() > 0);
    assertTrue(unlock.adapter.getItemCount() > 0);
    // A nonzero height shows the first option row was measured and laid out, not only created.
    assertTrue(unlock.mUnlockList.getChildAt(0).findViewById(R.id.rl_content).getHeight() > 0);
  }

  @Test
  public void batchUnlockPastTheLastChapterOffersNothingAndNoError() {
    // the list arrives while the screen starts
    RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    try {
      Intent batch = new Intent().putExtra(BatchUnlockActivity.EXTRA_BOOK_ID, 101)
          .putExtra(BatchUnlockActivity.EXTRA_START_CHAPTER, 999);
      BatchUnlockActivity unlock = Robolectric.buildActivity(BatchUnlockActivity.class, batch).setup().get();
      // Chapter 999 lies past the end of book 101, and the empty list is not treated as an error,
      // so the error view stays GONE.
      assertEquals(0, unlock.adapter.getItemCount());
      assertEquals(View.GONE, unlock.mEmptyErrorView.getVisibility());
    } finally {
      // Resetting in finally keeps the scheduler overrides from reaching other tests, even when an
      // assertion fails.
      RxJavaPlugins.reset();
      RxAndroidPlugins.reset();
    }
  }
}
