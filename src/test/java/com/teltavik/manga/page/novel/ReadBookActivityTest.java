/*
 * Runs the real reader screen for book 101 against the test backend. openBook101 opens chapter 1
 * and waits until its opening text is on the pages, and screenText joins the lines of text pages
 * only. savedChapter, serverChapter and coins read progress and balance, the backend ones under
 * the BackendState lock. The tests cover paging into chapter 2, saving progress locally and on the
 * server, reopening at the saved chapter and sending chapter feedback. They also cover the more
 * sheet, a cancelled coin purchase and a paid purchase that unlocks chapter 3.
 */
package com.teltavik.manga.page.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.reader.core.page.novel.chapter.ChapterItem;
import app.reader.core.page.novel.typeset.TextLine;
import app.reader.dialog.FeedbackDialog;

import backend.BackendState;

import com.teltavik.manga.base.db.DbHelper;
import backend.ReaderPaymentsTestBase;

import com.teltavik.manga.R;
import com.android.billingclient.api.BillingClient;

import app.manga.main.page.mine.dialog.PurchaseSuccessDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Through the real reader screen: a free chapter's text reaches the pages, and coins are bought from the lock panel. */
@RunWith(RobolectricTestRunner.class)
public class ReadBookActivityTest extends ReaderPaymentsTestBase {

  /** Opens book 101 at chapter 1, as ReadBookActivity.start does, and waits for its pages. */
  private ReadBookActivity openBook101() throws Exception {
    // The predicate waits until chapter 1's opening text is on the pages, not just until the
    // screen exists.
    return openReader(101, 1, activity -> screenText(activity).contains("The last ferry left Harrow Isle"));
  }

  /**
   * Lines are joined with a single space, and pages of other view types are skipped.
   */
  private static String screenText(ReadBookActivity activity) {
    StringBuilder all = new StringBuilder();
    for (ChapterItem page : activity.chapterAdapter.getItems()) {
      if (page.getViewType() == ChapterItem.TYPE_TEXT) {
        for (TextLine line : page.getLines()) {
          all.append(line.getTextContent()).append(' ');
        }
      }
    }
    return all.toString();
  }

  /** The chapter the local read history keeps for the book (stored in the background). */
  private static int savedChapter(int bookId) {
    // Any failure, including no history yet, counts as chapter 0, so waitFor keeps polling instead
    // of throwing.
    try {
      return offMain(() -> DbHelper.getInstance().getReadHistory(bookId)).getProgress();
    } catch (Exception e) {
      return 0;
    }
  }

  private static int coins(BackendState.User u) {
    // Reads coins under the same monitor that the other BackendState reads in these tests hold.
    synchronized (BackendState.current()) {
      return u.coins;
    }
  }

  @Test
  public void aFreeChapterShowsItsTextTheNextFollowsAndLeavingKeepsTheProgress() throws Exception {
    ReadBookActivity activity = openBook101();

    assertEquals(1, activity.mPresenter.getCurrentPage());
    assertTrue(screenText(activity).contains("At midnight the lantern"));
    // The error view stays hidden once the free chapter has loaded.
    assertEquals(View.GONE, activity.emptyErrorView.getVisibility());

    // paging forward onto chapter 2's first page makes it the current chapter
    int next = 0;
    // Finds the first adapter item of chapter 2; this needs chapter 2's pages already loaded after
    // chapter 1's.
    while (activity.chapterAdapter.getItem(next).getChapter() != 2) {
      next++;
    }
    activity.mPageView.scrollToPosition(next);
    // Calls the pager's listener directly, as a swipe settling on that page would.
    activity.mPageView.pageGestureListener.onPageSelected(next, true);
    waitFor(() -> activity.mPresenter.getCurrentPage() == 2);

    // Pausing the reader is what saves the progress; both the local history and the server are
    // polled until they hold chapter 2.
    reader.pause();
    waitFor(() -> savedChapter(101) == 2);
    // the server keeps the place too, and book detail opens the reader at the server's chapter
    waitFor(() -> serverChapter(101) == 2);
    reader.stop().destroy();
    // Reopens with book_chapter taken from the server's book detail progress, as book detail does,
    // so the reader starts at chapter 2.
    reader = Robolectric.buildActivity(ReadBookActivity.class,
        new Intent().putExtra("book_id", 101).putExtra("book_chapter", api().getBookDetail("101").blockingFirst().getData().getProgress())).setup();
    ReadBookActivity again = reader.get();
    waitFor(() -> again.mPresenter.getCurrentPage() == 2 && !again.chapterAdapter.getItems().isEmpty());

    // a feedback report sent before any page turn names the chapter on screen
    again.showSettingsDialog();
    again.readSettingsDialog.findViewById(R.id.tv_feedback).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
    // The report is sent asynchronously, so this polls under the lock until a chapterFeedback
    // entry exists.
    waitFor(() -> {
      synchronized (BackendState.current()) {
        return BackendState.current().reports.containsKey("chapterFeedback");
      }
    });
    synchronized (BackendState.current()) {
      // The report names chapter 2, the chapter on screen, although no page was turned after
      // reopening.
      assertEquals(2, BackendState.current().reports.get("chapterFeedback").get(0).get("chapter").getAsInt());
    }
  }

  /** The chapter the server's history keeps for the book. */
  private int serverChapter(int bookId) {
    // The user's server history is read under the BackendState lock, and a book with no entry
    // counts as chapter 0.
    synchronized (BackendState.current()) {
      return user.history.containsKey(bookId) ? user.history.get(bookId).get("progress").getAsInt() : 0;
    }
  }

  @Test
  public void theMenusMoreSheetShowsFeedbackAndShare() throws Exception {
    ReadBookActivity activity = openBook101();
    activity.mPageMenu.topMenu.ivMore.performClick();
    assertTrue(activity.readSettingsDialog.isShowing());
    // The more sheet shows share as well as feedback.
    assertTrue(activity.readSettingsDialog.findViewById(R.id.tv_share).isShown());
    activity.readSettingsDialog.feedbackView.performClick();
    assertTrue(ShadowDialog.getLatestDialog() instanceof FeedbackDialog);
  }

  @Test
  public void shortOfCoinsThePayDialogOffersTheReaderProductAndACancelAsksWhy() throws Exception {
    ReadBookActivity activity = openBook101();
    waitFor(() -> activity.mPresenter.product != null);

    // the lock panel of chapter 3 with no coins and no bonus (unlock type 4)
    activity.chapterAdapter.unlockListener.onCoinUnlock(3);
    assertTrue(activity.coinPurchaseDialog.isShowing());
    // The pay dialog shows the loaded product's price.
    assertEquals(activity.mPresenter.product.getPrice(), activity.coinPurchaseDialog.purchaseView.getText().toString());

    // No purchase has been completed for the product, so the flow ends as a cancel, which opens
    // FeedbackDialog and leaves the coins at 0 and nothing unlocked.
    activity.coinPurchaseDialog.findViewById(R.id.ll_purchase).performClick();
    waitFor(() -> ShadowDialog.getLatestDialog() instanceof FeedbackDialog);
    assertEquals(0, coins(user));
    assertTrue(user.unlocked.isEmpty());
  }

  @Test
  public void paidPurchaseInTheReaderUnlocksTheChapterItWasOpenedFor() throws Exception {
    ReadBookActivity activity = openBook101();
    waitFor(() -> activity.mPresenter.product != null);
    // Registers a completed purchase for the product with token-1 before the flow starts.
    BillingClient.completePurchaseForTest(activity.mPresenter.product.getProductId(), "token-1");

    activity.chapterAdapter.unlockListener.onCoinUnlock(3);
    activity.coinPurchaseDialog.findViewById(R.id.ll_purchase).performClick();
    // Marks the last order as paid on the backend, then waits with the clock advancing until
    // chapter 3 of book 101 is unlocked.
    assertTrue(BackendState.payOrder(lastOrderNo()));
    waitWithClock(() -> user.unlocked.contains("101:3"));
    Dialog shown = ShadowDialog.getLatestDialog();
    assertTrue(String.valueOf(shown), shown instanceof PurchaseSuccessDialog);
    assertFalse(activity.coinPurchaseDialog.isShowing());
    // The balance ends at 500 - 30 = 470; the pay dialog has closed and the success dialog is
    // showing.
    assertEquals(500 - 30, coins(user));
  }
}
