/*
 * Drives BatchUnlockPresenterImpl against the test backend with a recording view. The presenter's
 * calls finish asynchronously, so every outcome is polled with waitFor before it is asserted. Coin
 * totals and unlocked chapters are read from the backend's user under the BackendState lock. The
 * success test also follows the result past the presenter: the local balance, a sticky
 * BookUnlockEvent, the catalogue and the chapter cache. The payment test must call onCreate before
 * launching the purchase so the presenter can react to the unpaid result.
 */
package com.teltavik.manga.page.novel.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.common.SpUtils;
import app.novel.reader.page.novel.contract.IBatchUnlockView;
import app.reader.core.page.novel.chapter.ChapterContentManager;
import app.reader.core.page.novel.event.BookUnlockEvent;

import backend.BackendState;
import backend.ReaderPaymentsTestBase;

import com.google.gson.JsonObject;
import com.teltavik.manga.R;
import com.teltavik.manga.base.billing.GooglePayManager;
import com.teltavik.manga.page.novel.bean.CataloguesBean;
import com.teltavik.manga.page.novel.bean.UnlockConsume;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Batch unlock with coins through BatchUnlockPresenterImpl, its not-enough-coins and cancelled-payment paths. */
@RunWith(RobolectricTestRunner.class)
public class BatchUnlockPresenterImplTest extends ReaderPaymentsTestBase {

  /**
   * Each callback sets one field that the tests poll; messages and loading come from
   * RecordingView.
   */
  static class View extends RecordingView<Object> implements IBatchUnlockView {
    List<UnlockConsume> options;
    boolean unlocked;
    boolean feedbackAsked;
    boolean paid;

    @Override public void showBatchUnlockList(List<UnlockConsume> list) { options = list; }
    @Override public void batchUnlockSuccess() { unlocked = true; }
    @Override public void paySuccess() { paid = true; }
    @Override public void showFeedbackDialog() { feedbackAsked = true; }
  }

  /**
   * Reads the coin balance under the backend lock, as the shared state is written from other
   * threads.
   */
  private static int coins(BackendState.User u) {
    synchronized (BackendState.current()) {
      return u.coins;
    }
  }

  @Test
  public void batchUnlockSpendsCoinsAndStoresTheUnlockedChapters() throws Exception {
    login("author@manga.test", "author123");
    // Saves the logged-in author's account locally before the presenter runs, so the presenter
    // works with this account and the local balance_coin exists to be updated.
    SpUtils.saveAccount(api().getAccountInfo().blockingFirst().getData());
    View view = new View();
    BatchUnlockPresenterImpl presenter = new BatchUnlockPresenterImpl(view);

    // Asks for batch options starting at chapter 3; the first offered option covers 2 chapters for
    // 60 coins.
    presenter.loadUnlockList(101, 3);
    waitFor(() -> view.options != null);
    UnlockConsume next2 = view.options.get(0);
    assertEquals(2, next2.chapterNum);
    assertEquals(60, next2.coinConsume);

    // The option's own unlockType and price are sent back as they were offered.
    presenter.batchUnlock(101, 3, next2.unlockType, next2.coinConsume);
    waitFor(() -> view.unlocked);
    // The author's 200 coins minus 60 leave 140, both on the server and in the local balance_coin.
    assertEquals(140, coins(user));
    assertEquals(140, SpUtils.getInt("balance_coin", 0));
    assertTrue(user.unlocked.contains("101:3") && user.unlocked.contains("101:4"));
    // Two chapters from chapter 3 are 3 and 4; chapter 5 must stay locked.
    assertFalse(user.unlocked.contains("101:5"));
    // The event is sticky, so the reader can pick it up after it was posted; it spans chapters 3
    // to 4.
    BookUnlockEvent event = EventBus.getDefault().getStickyEvent(BookUnlockEvent.class);
    assertEquals(3, event.getStartChapter());
    assertEquals(4, event.getEndChapter());
    // Index 3 of the zero-based catalogue is chapter 4, now free for this reader.
    CataloguesBean fourth = api().getBookCatalog(101).blockingFirst().getData().getCatalogues().get(3);
    assertTrue(fourth.isFree());
    // The unlocked chapter's text is cached, so it can be read without another fetch.
    waitFor(() -> ChapterContentManager.getInstance().isChapterCached(101, fourth));
    assertTrue(ChapterContentManager.getInstance().getChapterContent(101, fourth).startsWith("The fog came in"));
  }

  @Test
  public void notEnoughCoinsUnlocksNothingAndTellsTheReader() throws Exception {
    View view = new View();
    // No login here: the guest has 0 coins, so a 60-coin batch of type 1 must be refused.
    new BatchUnlockPresenterImpl(view).batchUnlock(101, 3, 1, 60);

    waitFor(() -> !view.messages.isEmpty());
    assertEquals("Not enough coins", view.messages.get(0));
    assertFalse(view.unlocked);
    // The loading state is cleared on the failure path as well.
    assertFalse(view.loading);
    assertEquals(0, coins(user));
    assertTrue(user.unlocked.isEmpty());
  }

  @Test
  public void unpaidPlayPurchaseAsksWhyAndSendsTheFeedback() throws Exception {
    View view = new View();
    BatchUnlockPresenterImpl presenter = new BatchUnlockPresenterImpl(view);
    // A created lifecycle owner is passed before the purchase so the presenter is active when the
    // purchase result arrives.
    presenter.onCreate(createdOwner());

    // The purchase is launched with a null activity and ends unpaid, which leads the presenter to
    // ask for feedback instead of crediting coins.
    GooglePayManager.getInstance().launchPurchase(null, 1, "500 Coins", "coins_500", "$4.99");
    waitFor(() -> view.feedbackAsked);
    assertFalse(view.paid);
    assertEquals(0, coins(user));

    presenter.submitFeedback(3, "Too expensive");
    waitFor(() -> view.messages.contains(R.string.feedback_has_been_submitted));
    // The backend records feedback reports by kind; the first feedback entry carries the text and
    // the user's id.
    JsonObject sent = BackendState.current().reports.get("feedback").get(0);
    assertEquals("Too expensive", sent.get("desc").getAsString());
    assertEquals(user.id, sent.get("userId").getAsInt());
  }
}
