package com.teltavik.manga.page.genres.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.discover.contract2.DiscoverView;
import backend.BackendState;

import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.page.discover.bean.DiscoverItemBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Genres (job D4): the books of one genre through GenresIndexPresenter. */
public class GenresIndexPresenterTest extends PresenterTestBase {

  static class BooksView implements DiscoverView {
    final List<Integer> books = new ArrayList<>();
    String error;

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
  public void genreListsItsBooks() {
    BooksView books = new BooksView();
    new GenresIndexPresenter(books, 1, 1).refresh();
    assertFalse(books.books.isEmpty());
    for (int bookId : books.books) {
      assertEquals(1, BackendState.current().book(bookId).get("cid").getAsInt());
    }
  }

  @Test
  public void genreBooksWithoutNetworkShowTheErrorView() throws Exception {
    BooksView books = new BooksView();
    offline(new GenresIndexPresenter(books, 1, 1)::refresh);
    assertEquals("Network error, please try again/1", books.error);
  }
}
