/*
 * Runs RecommendPresenter with a FakeView that stores the recommended list, counts successful adds
 * and keeps messages in order. me().shelf then confirms the result on the server side.
 */
package com.teltavik.manga.page.discover.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.discover.contract.RecommendView2;

import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.page.discover.bean.DiscoverItemBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** First-run recommendations through RecommendPresenter. */
public class RecommendPresenterTest extends PresenterTestBase {

  static class FakeView implements RecommendView2 {
    List<DiscoverItemBean> books;
    int added;
    final List<String> messages = new ArrayList<>();

    @Override public void refreshRecommendData(List<DiscoverItemBean> recommendData) {
      books = recommendData;
    }

    @Override public void addToLibrarySuccess() {
      added++;
    }

    @Override public void showMessage(String msg) {
      messages.add(msg);
    }
  }

  private final FakeView view = new FakeView();
  private final RecommendPresenter presenter = new RecommendPresenter(view);

  @Test
  public void recommendedBookGoesToTheLibrary() {
    signUp();
    // onCreate(null) is what loads the recommendations here; view.books stays null until
    // refreshRecommendData runs, so get(0) would throw.
    presenter.onCreate(null);
    int bookId = view.books.get(0).getBookId();

    // In this presenter, showPage adds the given book to the library.
    presenter.showPage(bookId);
    assertEquals(1, view.added);
    assertEquals(List.of("Added to library"), view.messages);
    assertTrue(me().shelf.containsKey(bookId));
  }

  @Test
  public void unknownBookIsRefusedWithTheServerMessage() {
    signUp();
    // Book 999 is not known to the backend, so the server's refusal message is shown and
    // addToLibrarySuccess is not called.
    presenter.showPage(999);
    assertEquals(0, view.added);
    assertEquals(List.of("This book is no longer available"), view.messages);
    assertFalse(me().shelf.containsKey(999));
  }
}
