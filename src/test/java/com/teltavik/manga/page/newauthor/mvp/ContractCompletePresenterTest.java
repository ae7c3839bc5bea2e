/*
 * Applies to mark the seeded work complete with ContractCompletePresenter. onRetry loads the
 * work's details into the view. applyContract sets the server's endState to 1 and calls
 * onApplyComplete. A second apply gets only a toast and no callback.
 */
package com.teltavik.manga.page.newauthor.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import app.author.mvp.ContractPresenter;

import com.teltavik.manga.page.newauthor.bean.AuthorWorks;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Apply to mark a work complete (ChapterCompleteActivity's ContractCompletePresenter). */
public class ContractCompletePresenterTest extends StudioTestBase {

  static class FakeView implements ContractPresenter {
    AuthorWorks.Item work;
    int applied;

    @Override public void onApplyComplete() { applied++; }
    @Override public void onWorkDetails(AuthorWorks.Item item) { work = item; }
  }

  @Test
  public void applyMarksTheWorkCompleteOnceOnly() {
    Robolectric.buildActivity(Activity.class).setup(); // the loading dialog's screen
    signInAuthor();
    FakeView view = new FakeView();
    ContractCompletePresenter presenter = new ContractCompletePresenter(view, WORK_ID);

    // endState starts at 0 here, so the later value of 1 can only come from applyContract.
    presenter.onRetry();
    assertNotNull(view.work);
    assertEquals(0, view.work.getEndState());

    presenter.applyContract();
    assertEquals(1, view.applied);
    assertEquals(1, author().works.stream().filter(w -> w.get("bookId").getAsInt() == WORK_ID)
        .findFirst().get().get("endState").getAsInt());

    presenter.applyContract(); // a second request is refused: a toast, no callback
    assertEquals(1, view.applied);
    assertEquals("Completion was already requested", toastText());
  }
}
