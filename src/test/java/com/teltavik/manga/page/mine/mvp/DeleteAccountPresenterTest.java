/*
 * Runs DeleteAccountPresenter against the backend of PresenterTestBase, with FakeView counting
 * callbacks. The asserts follow each call without waiting, so the results arrive before the call
 * returns. loadCancellationInfo shows what the new account would lose. applyCancellation then
 * removes it from the server and clears the local account. Run offline, the same call fails and
 * the account stays.
 */
package com.teltavik.manga.page.mine.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.contract.DeleteAccountView;
import backend.BackendState;

import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.page.mine.bean.AccountCancellationInfo;

import org.junit.Test;

/** Delete the account through DeleteAccountPresenter. */
public class DeleteAccountPresenterTest extends PresenterTestBase {

  /**
   * Counters rather than flags, so a repeated callback would show as 2.
   */
  static class FakeView implements DeleteAccountView {
    AccountCancellationInfo info;
    int deleted;
    int failed;

    @Override public void showUserInfo(AccountCancellationInfo info) {
      this.info = info;
    }

    @Override public void deleteAccountSuccess() {
      deleted++;
    }

    @Override public void deleteAccountFail() {
      failed++;
    }
  }

  private final FakeView view = new FakeView();
  private final DeleteAccountPresenter presenter = new DeleteAccountPresenter(view);

  @Test
  public void deletionShowsWhatIsLostThenRemovesTheAccount() {
    signUp();
    String email = me().email;
    presenter.loadCancellationInfo();
    // A fresh sign-up here has a bonus of 70 and one free pass, which the info must report.
    assertEquals(70, view.info.getBonus());
    assertEquals(1, view.info.getFreePassCount());

    presenter.applyCancellation();
    assertEquals(1, view.deleted);
    // Both the server's record for the e-mail and the signed-in account are gone.
    assertNull(BackendState.account(email));
    assertNull(me());
  }

  @Test
  public void deletionWithoutNetworkFailsAndKeepsTheAccount() throws Exception {
    signUp();
    // offline runs the call with the network unreachable: one failure callback, no success, and
    // the account still there.
    offline(presenter::applyCancellation);
    assertEquals(1, view.failed);
    assertEquals(0, view.deleted);
    assertNotNull(me());
  }
}
