/*
 * Drives AuthorInboxPresenter against the seeded backend. refresh lists the author's one message,
 * showMessage marks it read on the server, and deleteMessages removes it. The base class runs Rx
 * work at once, so each presenter call has finished by the next line and the FakeView fields can
 * be checked directly. Outcomes land in separate fields: server text in messages, string resources
 * in resourceMessages, and load errors in emptyType.
 */
package com.teltavik.manga.page.newauthor.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.author.mvp.AuthorMessageListView;

import com.teltavik.manga.page.newauthor.bean.AuthorMessageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The author inbox (AuthorInboxPresenter): list, read one, delete. */
public class AuthorInboxPresenterTest extends StudioTestBase {

  /**
   * Keeps only what the tests assert. Fields stay null until their callback runs, so assertNull on
   * shown proves that refresh did not succeed.
   */
  static class FakeView implements AuthorMessageListView {
    List<AuthorMessageBean> shown;
    Boolean hasMore;
    List<Integer> deleted;
    final List<String> messages = new ArrayList<>();
    final List<Integer> resourceMessages = new ArrayList<>();
    String emptyType;

    @Override
    public void onRefreshSuccess(List<AuthorMessageBean> list, boolean more) {
      shown = list;
      hasMore = more;
    }

    /**
     * Ignored, because the seeded inbox fits in one page and hasMore is asserted false.
     */
    @Override
    public void onLoadMoreSuccess(List<AuthorMessageBean> list, boolean more) {
    }

    @Override
    public void onDeleteMessageSuccess(List<Integer> list) {
      deleted = list;
    }

    @Override
    public void checkNotifySetting(boolean checked) {
    }

    @Override
    public void showMessage(String errMsg) {
      messages.add(errMsg);
    }

    @Override
    public void showMessage(int msg) {
      resourceMessages.add(msg);
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void hideLoadingDialog() {
    }

    @Override
    public void showEmptyErrorView(String message, String errorType) {
      emptyType = errorType;
    }
  }

  @Test
  public void authorReadsAndDeletesMessage() {
    signInAuthor();
    FakeView view = new FakeView();
    AuthorInboxPresenter presenter = new AuthorInboxPresenter(view);
    presenter.refresh();
    assertEquals(1, view.shown.size());
    AuthorMessageBean message = view.shown.get(0);
    assertEquals("Your work passed review", message.getTitle());
    assertFalse(message.getRead());
    assertFalse(view.hasMore);

    // Opening a single message is what sets its server-side isRead to 1.
    presenter.showMessage(message);
    assertEquals(1, author().messages.get(0).get("isRead").getAsInt());

    // A successful delete reports twice: the ids go back through onDeleteMessageSuccess, and the
    // del_success resource goes through showMessage(int).
    presenter.deleteMessages(Collections.singletonList(message.getId()));
    assertEquals(Collections.singletonList(message.getId()), view.deleted);
    assertTrue(author().messages.isEmpty());
    assertEquals(Collections.singletonList(com.teltavik.manga.R.string.del_success), view.resourceMessages);
  }

  /** A refused delete shows the server's message; a failed load shows the network error view. */
  @Test
  public void refusedDeleteAndFailedLoad() {
    signInAuthor();
    FakeView view = new FakeView();
    AuthorInboxPresenter presenter = new AuthorInboxPresenter(view);
    // The server refuses an empty id list. Its text arrives through showMessage(String) and the
    // author's one message stays.
    presenter.deleteMessages(new ArrayList<>());
    assertEquals("No messages chosen", view.messages.get(0));
    assertEquals(1, author().messages.size());

    // After the switch to a guest, the same presenter's refresh fails. The view gets error type
    // "1" through showEmptyErrorView and never gets a list.
    signInGuest();
    presenter.refresh();
    assertEquals("1", view.emptyType);
    assertNull(view.shown);
  }
}
