/*
 * Runs the Genres presenters with fake views and checks the results against BackendState, the test
 * backend's data. The tab presenter's first genre feeds the book presenter, so one test chains the
 * two.
 */
package com.teltavik.manga.page.genres.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.discover.contract2.DiscoverView;
import app.discover.contract2.GenresView;
import backend.BackendState;

import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.page.discover.bean.DiscoverItemBean;
import com.teltavik.manga.page.genres.bean.GenresTagBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Genres: the genre tabs, one genre's books and the "wish" feedback. */
public class GenresPresentersTest extends PresenterTestBase {

  /**
   * Keeps the last genre list and counts successful feedback sends.
   */
  static class TabsView implements GenresView {
    List<GenresTagBean> genres;
    int feedbacks;

    @Override public void showGenres(List<GenresTagBean> list) {
      genres = list;
    }

    @Override public void onFeedbackSuccess() {
      feedbacks++;
    }
  }

  static class BooksView implements DiscoverView {
    final List<Integer> books = new ArrayList<>();
    String error;

    /**
     * A refresh replaces the ids and a load-more appends them, so books always holds the refreshed
     * page plus any later pages.
     */
    @Override public void onRefreshSuccess(List<DiscoverItemBean> items, boolean more) {
      books.clear();
      items.forEach(b -> books.add(b.getBookId()));
    }

    @Override public void onLoadMoreSuccess(List<DiscoverItemBean> items, boolean more) {
      items.forEach(b -> books.add(b.getBookId()));
    }

    @Override public void showEmptyErrorView(String message, String errorType) {
      error = message + "/" + errorType;
    }
  }

  @Test
  public void genreTabsListTheGenresAndAGenreItsBooks() {
    TabsView tabs = new TabsView();
    new GenresTabPresenter(tabs).loadGenres();
    // Expects the first genre served to be Fantasy; its cid and type then select the books.
    GenresTagBean fantasy = tabs.genres.get(0);
    assertEquals("Fantasy", fantasy.getName());

    BooksView books = new BooksView();
    new GenresIndexPresenter(books, fantasy.getCid(), fantasy.getType()).refresh();
    assertFalse(books.books.isEmpty());
    for (int bookId : books.books) {
      // Each listed book is looked up in the backend and must carry the genre's cid.
      assertEquals(fantasy.getCid(), BackendState.current().book(bookId).get("cid").getAsInt());
    }
  }

  @Test
  public void genreWishIsSentAsFeedback() {
    TabsView tabs = new TabsView();
    new GenresTabPresenter(tabs).submitFeedback("More pirate stories");
    assertEquals(1, tabs.feedbacks);
    // The backend stores reports by kind; the first "feedback" entry must hold the wish text as
    // desc.
    assertEquals("More pirate stories", BackendState.current().reports.get("feedback").get(0).get("desc").getAsString());
  }

  @Test
  public void genreBooksWithoutNetworkShowTheErrorView() throws Exception {
    BooksView books = new BooksView();
    // The method reference binds a presenter built before offline runs, with cid 1 and type 1;
    // only the refresh runs without a network.
    offline(new GenresIndexPresenter(books, 1, 1)::refresh);
    assertEquals("Network error, please try again/1", books.error);
  }
}
