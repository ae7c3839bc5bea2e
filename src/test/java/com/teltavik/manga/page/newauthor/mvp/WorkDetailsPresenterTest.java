/*
 * Tests WorkDetailsPresenter through a fake view that records every callback. onRetry loads the
 * work's details into the view, and showLoading runs the delete that the more-dialog's confirmed
 * delete triggers. Errors reach the view as showMessage strings. One test uses the author's seeded
 * work WORK_ID; the other uses 99999, which the author does not own.
 */
package com.teltavik.manga.page.newauthor.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.author.mvp.WorkChapterCountView;

import com.teltavik.manga.page.newauthor.bean.AuthorWorks;
import com.teltavik.manga.page.newauthor.bean.WorkChapterCount;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** A work's details page (WorkDetailsPresenter). */
public class WorkDetailsPresenterTest extends StudioTestBase {

  /**
   * Keeps the last work and chapter count it was given, counts delete callbacks and collects every
   * message, so failed assertions can print them.
   */
  static class FakeView implements WorkChapterCountView {
    AuthorWorks.Item work;
    WorkChapterCount count;
    int deleted;
    final List<String> messages = new ArrayList<>();

    @Override public void onWorkDetails(AuthorWorks.Item works) { work = works; }
    @Override public void onChapterCount(WorkChapterCount workChapterCount) { count = workChapterCount; }
    @Override public void onDeleteSuccess() { deleted++; }
    @Override public void showMessage(String errMsg) { messages.add(errMsg); }
  }

  @Test
  public void detailsOfTheAuthorsWorkThenDeleteIt() {
    signInAuthor();
    FakeView view = new FakeView();
    WorkDetailsPresenter presenter = new WorkDetailsPresenter(view, WORK_ID);
    // onRetry is the call that fetches the details; the constructor's effect is not relied on.
    presenter.onRetry();
    assertEquals(WORK_ID, view.work.getBookId());
    assertEquals(author().works.get(0).get("bookName").getAsString(), view.work.getBookName());

    presenter.showLoading(); // the more-dialog's delete, confirmed
    // The collected messages serve as the failure text, so a refused delete shows the server's
    // reason.
    assertEquals(view.messages.toString(), 1, view.deleted);
    // The delete removes the work with WORK_ID from the author's stored works.
    assertTrue(author().works.stream().noneMatch(w -> w.get("bookId").getAsInt() == WORK_ID));
  }

  @Test
  public void anotherAuthorsOrUnknownWorkIsRefused() {
    signInAuthor();
    FakeView view = new FakeView();
    new WorkDetailsPresenter(view, 99999).onRetry();
    assertNull(view.work);
    // The refusal arrives as exactly one message, and no work is delivered.
    assertEquals(1, view.messages.size());
  }
}
