/*
 * Runs BookDetailPresenter against PresenterTestBase with a plain fake view that records every
 * callback. Results are asserted right after each call with no waiting, so in this base each call
 * must reach the view before it returns. signUp gives a logged-in user whose shelf me() exposes,
 * and offline runs a block with the network unavailable.
 */
package com.teltavik.manga.page.novel.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.novel.reader.page.novel.contract.IBookDetailView;

import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.page.novel.bean.AddBookshelf;
import com.teltavik.manga.page.novel.bean.BatchUnlockButton;
import com.teltavik.manga.page.novel.bean.BookDetailsBean;
import com.teltavik.manga.page.novel.bean.LastReadRecommend;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Book detail and adding / removing the book there through BookDetailPresenter. */
public class BookDetailPresenterTest extends PresenterTestBase {

  /**
   * Records each callback so a test can check both what happened and in what order.
   */
  static class FakeView implements IBookDetailView {
    BookDetailsBean book;
    final List<Boolean> shelfChanges = new ArrayList<>();
    int unshelved;
    String error;
    final List<String> messages = new ArrayList<>();

    @Override public void bookDetailData(BookDetailsBean bean) {
      book = bean;
    }

    @Override public void onBookShelfChanged(boolean added, AddBookshelf addBookshelf) {
      shelfChanges.add(added);
    }

    @Override public void onBookUnshelve() {
      unshelved++;
    }

    @Override public void setRecommend(LastReadRecommend recommend) {
    }

    @Override public void showBatchUnlockButton(BatchUnlockButton button) {
    }

    @Override public void showMessage(String msg) {
      messages.add(msg);
    }

    @Override public void showEmptyErrorView(String message, String errorType) {
      // The message and error type are joined, so one string checks both, as in "Network error,
      // please try again/1".
      error = message + "/" + errorType;
    }
  }

  private final FakeView view = new FakeView();
  /**
   * JUnit creates a new test instance for each test, so every test gets a fresh view and
   * presenter.
   */
  private final BookDetailPresenter presenter = new BookDetailPresenter(view);

  @Test
  public void bookDetailShowsTheBook() {
    signUp();
    presenter.loadBookDetail("101");
    assertEquals(101, view.book.getBookId());
    assertEquals("The Lantern Keeper", view.book.getBookName());
    assertNull(view.error);
  }

  @Test
  public void bookIsAddedToAndRemovedFromTheLibrary() {
    signUp();
    presenter.addToBookshelf("102");
    assertTrue(me().shelf.containsKey(102));
    presenter.removeFromBookshelf("102");
    assertFalse(me().shelf.containsKey(102));
    // One shelf change is recorded per call: true for the add, then false for the removal.
    assertEquals(List.of(true, false), view.shelfChanges);
    // Only the removal shows a message; adding shows none.
    assertEquals(List.of("Removed from library"), view.messages);
  }

  @Test
  public void takenDownBookAndLostNetworkReachTheView() throws Exception {
    // Book 999 is treated as taken down: onBookUnshelve is called and no error view is shown.
    presenter.loadBookDetail("999");
    assertEquals(1, view.unshelved);
    assertNull(view.error);

    // Without network no book is delivered and the error view gets type 1.
    offline(() -> presenter.loadBookDetail("101"));
    assertNull(view.book);
    assertEquals("Network error, please try again/1", view.error);
  }
}
