/*
 * Runs ReadBookPresenter for book 101 with a recording ReadBookView against the test backend. The
 * presenter's calls finish asynchronously, so outcomes are polled with waitFor. Each unlock test
 * first loads the book detail so getCatalogueBean can answer. The tests then compare the
 * presenter's catalogue with the server's coins and unlocked set, read under the BackendState
 * lock. The presenter sends the unlock request even when the lock panel's rule already says coins
 * are short, and the server refuses it.
 */
package com.teltavik.manga.page.novel.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.common.SpUtils;
import app.reader.core.page.novel.chapter.ChapterLoadResult;
import app.reader.core.page.novel.contract.ReadBookView;

import backend.BackendState;
import backend.ReaderPaymentsTestBase;

import com.google.gson.JsonObject;
import com.teltavik.manga.R;
import com.teltavik.manga.page.novel.bean.AddBookshelf;
import com.teltavik.manga.page.novel.bean.BookDetailsBean;
import com.teltavik.manga.page.novel.bean.PassCard;
import com.teltavik.manga.page.novel.widget.ChapterUnlockView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Unlocking with coins (and the server's refusal when they are short) and chapter feedback through the reader's presenter with a recording screen. */
@RunWith(RobolectricTestRunner.class)
public class ReadBookPresenterTest extends ReaderPaymentsTestBase {

  /**
   * Only the detail and the unlocked chapter are kept; the other screen callbacks do nothing here.
   */
  static class View extends RecordingView<Object> implements ReadBookView {
    BookDetailsBean detail;
    Integer unlocked;

    @Override public void onLoadBookDetailSuccess(BookDetailsBean bean) { detail = bean; }
    @Override public void onLoadInitialSuccess(ChapterLoadResult result) {}
    @Override public void onRebuildSuccess(ChapterLoadResult result) {}
    @Override public void onLoadMoreSuccess(ChapterLoadResult result) {}
    @Override public void isUseBonusUnlock(Boolean useBonusUnlock) {}
    @Override public void onFreePassCard(PassCard freePassCard) {}
    @Override public void unlockSuccess(int chapter) { unlocked = chapter; }
    @Override public void addToLibrarySuccess(AddBookshelf data) {}
    @Override public void switchAutoUnlockSuccess() {}
    @Override public void onGooglePaySuccess(String productId) {}
    @Override public void onGooglePayCancel() {}
  }

  private View view;
  private ReadBookPresenter presenter;

  @Before
  public void openBook101() {
    // A fresh view and presenter bound to book 101 are made before every test, so no state carries
    // between tests.
    view = new View();
    presenter = new ReadBookPresenter(view, 101);
  }

  private static int coins(BackendState.User u) {
    synchronized (BackendState.current()) {
      return u.coins;
    }
  }

  @Test
  public void unlockingALockedChapterSpendsCoinsOnTheServer() throws Exception {
    login("author@manga.test", "author123");
    SpUtils.saveAccount(api().getAccountInfo().blockingFirst().getData());
    // The detail must arrive before getCatalogueBean is used; otherwise there is no catalogue to
    // query.
    presenter.loadBookDetail(1);
    waitFor(() -> view.detail != null);
    assertFalse(presenter.getCatalogueBean(3).isFree());

    presenter.unlockChapter(3, 0);
    waitFor(() -> view.unlocked != null);
    assertEquals(3, (int) view.unlocked);
    assertTrue(view.messages.contains(R.string.unlock_success));
    // Chapter 3 costs 30 coins, so the author's 200 drop to 170 on the server and in the local
    // balance.
    assertEquals(170, coins(user));
    assertEquals(170, SpUtils.getInt("balance_coin", 0));
    assertTrue(user.unlocked.contains("101:3"));
    // The presenter marks its own catalogue entry free after the unlock.
    assertTrue(presenter.getCatalogueBean(3).isFree());
  }

  @Test
  public void notEnoughCoinsOffersTopUpAndTheServerRefusesTheUnlock() throws Exception {
    // No login: the saved account is a guest with no coins and no bonus.
    SpUtils.saveAccount(api().getAccountInfo().blockingFirst().getData());
    presenter.loadBookDetail(1);
    waitFor(() -> view.detail != null);
    // the lock panel's rule for a guest with no coins and no bonus: type 4, "not enough" (top-up / pay dialog)
    assertEquals(4, ChapterUnlockView.computeUnlockType(SpUtils.getInt("balance_coin", 0), SpUtils.getInt("balance_bonus", 0), 30, 30));

    // The request is sent anyway; the server's refusal shows unlock_failed and unlockSuccess is
    // never called.
    presenter.unlockChapter(3, 0);
    waitFor(() -> view.messages.contains(R.string.unlock_failed));
    assertNull(view.unlocked);
    assertEquals(0, coins(user));
    assertTrue(user.unlocked.isEmpty());
    // On refusal the presenter's catalogue keeps chapter 3 locked.
    assertFalse(presenter.getCatalogueBean(3).isFree());
  }

  @Test
  public void chapterFeedbackReachesTheServer() throws Exception {
    // The book id is not passed here; it comes from the presenter's constructor.
    presenter.submitFeedback(2, "Missing paragraph", 3, "Chapter 3 The Keeper's Ledger");

    waitFor(() -> view.messages.contains(R.string.thank_you_for_your_feedback));
    // The backend's first chapterFeedback entry carries the book, the chapter, the type and the
    // description.
    JsonObject sent = BackendState.current().reports.get("chapterFeedback").get(0);
    assertEquals(101, sent.get("bookId").getAsInt());
    assertEquals(3, sent.get("chapter").getAsInt());
    assertEquals(2, sent.get("type").getAsInt());
    assertEquals("Missing paragraph", sent.get("desc").getAsString());
  }
}
