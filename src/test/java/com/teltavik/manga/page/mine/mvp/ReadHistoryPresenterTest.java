/*
 * Drives ReadHistoryPresenter against the backend of PresenterTestBase, with read reporting a book
 * as read through the api. After two reads, refreshHistory must list the later book first.
 * deleteHistory and clearReadHistory then shrink the server's history for me(). The offline case
 * checks that a failed refresh reaches showEmptyErrorView and that no list arrives.
 */
package com.teltavik.manga.page.mine.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.teltavik.manga.base.db.beans.ReadHistoryBean;
import com.teltavik.manga.page.PresenterTestBase;

import core.app.main.page.mine.contract.ReadHistoryView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Reading history through ReadHistoryPresenter. */
public class ReadHistoryPresenterTest extends PresenterTestBase {

  /**
   * Collects book ids, the more flag, the last deleted id, a clear count and the joined error
   * text.
   */
  static class FakeView implements ReadHistoryView {
    final List<Integer> books = new ArrayList<>();
    Boolean hasMore;
    int deleted;
    int cleared;
    String error;

    @Override public void onClearReadHistorySuccess() {
      cleared++;
    }

    @Override public void onDelReadHistorySuccess(int comicId) {
      deleted = comicId;
    }

    /**
     * A refresh replaces the collected ids while load more appends them, so books holds the
     * current pages in order.
     */
    @Override public void onRefreshSuccess(List<ReadHistoryBean> records, boolean more) {
      books.clear();
      records.forEach(r -> books.add(r.getBookId()));
      hasMore = more;
    }

    @Override public void onLoadMoreSuccess(List<ReadHistoryBean> records, boolean more) {
      records.forEach(r -> books.add(r.getBookId()));
    }

    @Override public void showEmptyErrorView(String message, String errorType) {
      error = message + "/" + errorType;
    }
  }

  private final FakeView view = new FakeView();
  private final ReadHistoryPresenter presenter = new ReadHistoryPresenter(view);

  /**
   * Reports one read of the book and requires result code 0.
   */
  private static void read(int bookId) {
    JsonObject body = new JsonObject();
    body.addProperty("bookId", bookId);
    assertEquals(0, api().reportRead(body).blockingFirst().getCode());
  }

  @Test
  public void historyListsReadBooksNewestFirstAndForgetsThem() {
    signUp();
    read(101);
    read(104);
    presenter.refreshHistory();
    // 104 was read after 101, so it comes first, and two books fit on one page.
    assertEquals(List.of(104, 101), view.books);
    assertFalse(view.hasMore);

    presenter.deleteHistory(104);
    assertEquals(104, view.deleted);
    // After the delete only 101 is left among the server's history keys.
    assertEquals(List.of(101), new ArrayList<>(me().history.keySet()));
    presenter.clearReadHistory();
    assertEquals(1, view.cleared);
    assertTrue(me().history.isEmpty());
  }

  @Test
  public void failedLoadShowsTheErrorView() throws Exception {
    signUp();
    // offline runs the refresh with the network unreachable.
    offline(presenter::refreshHistory);
    assertNull(view.hasMore);
    // The error view gets an empty message and type 1 joined by "/"; hasMore stays null, so no
    // refresh arrived.
    assertEquals("/1", view.error);
  }
}
