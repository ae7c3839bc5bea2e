/*
 * Pages through the Write tab's works list with AuthorWritePresenter. Each setLoading call appends
 * one page and its hasMore flag to the FakeView, so both lists are indexed by call order. A call
 * with false starts again from the top, and a call with true continues from the presenter's
 * offset.
 */
package com.teltavik.manga.page.newauthor.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.author.mvp.WorkListView;

import com.teltavik.manga.page.newauthor.bean.AuthorWorks;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The works list of the Write tab (AuthorWritePresenter), page by page. */
public class AuthorWritePresenterTest extends StudioTestBase {

  static class FakeView implements WorkListView {
    final List<List<AuthorWorks.Item>> pages = new ArrayList<>();
    final List<Boolean> hasMore = new ArrayList<>();
    final List<String> messages = new ArrayList<>();

    @Override
    public void onWorkList(List<AuthorWorks.Item> list, boolean more) {
      pages.add(list);
      hasMore.add(more);
    }

    @Override
    public void showMessage(String errMsg) {
      messages.add(errMsg);
    }
  }

  @Test
  public void worksListPagesUntilShortPage() {
    signInAuthor();
    FakeView view = new FakeView();
    AuthorWritePresenter presenter = new AuthorWritePresenter(view);
    presenter.setLoading(false);
    assertEquals(1, view.pages.get(0).size());
    assertEquals("The Lantern Keeper", view.pages.get(0).get(0).getBookName());
    assertFalse(view.hasMore.get(0));

    // The seeded author has one work. With the default page size it fits in one page and hasMore
    // is false. With pageSize 1 that page is full, so hasMore is true. The next call returns an
    // empty page with hasMore false, and offset stays at 1.
    presenter.pageSize = 1;
    presenter.setLoading(false);
    assertTrue(view.hasMore.get(1));
    presenter.setLoading(true);
    assertTrue(view.pages.get(2).isEmpty());
    assertFalse(view.hasMore.get(2));
    assertEquals(1, presenter.offset);
  }

  /** A reader who is no author gets an empty list and the server's message. */
  @Test
  public void nonAuthorGetsEmptyListAndMessage() {
    signInGuest();
    FakeView view = new FakeView();
    // A non-author still gets the list callback, with an empty page, followed by the server's
    // message.
    new AuthorWritePresenter(view).setLoading(false);
    assertTrue(view.pages.get(0).isEmpty());
    assertEquals("You are not an author yet", view.messages.get(0));
  }
}
