/*
 * Tests AutoUnlockListPresenter against the backend of ReaderPaymentsTestBase, keeping the local
 * flag is_auto_unlock_<bookId> in SpUtils in step with the server. The first test turns
 * auto-unlock on for book 101 through BatchUnlockPresenterImpl, lists it, turns it off, then lists
 * again to see it gone. The second checks that a server refusal leaves the local flag as it was
 * and brings no switch callback. View records what the presenter hands back.
 */
package com.teltavik.manga.page.mine.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.common.SpUtils;
import app.contract.AutoUnlockListView;
import app.contract.IAutoUnlockListPresenter;

import backend.ReaderPaymentsTestBase;

import com.teltavik.manga.R;
import com.teltavik.manga.page.mine.bean.AutoUnlockConfigBean;
import com.teltavik.manga.page.novel.mvp.BatchUnlockPresenterImpl;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The auto-unlock list (AutoUnlockListPresenter) and turning a book's auto-unlock off. */
@RunWith(RobolectricTestRunner.class)
public class AutoUnlockListPresenterTest extends ReaderPaymentsTestBase {

  /**
   * switchedOff starts at -1 so that position 0 can be told apart from no callback;
   * onLoadMoreSuccess appends to items, so it needs a refresh first.
   */
  static class View extends RecordingView<IAutoUnlockListPresenter> implements AutoUnlockListView {
    List<AutoUnlockConfigBean> items;
    boolean hasMore = true;
    int switchedOff = -1;

    @Override public void onRefreshSuccess(List<AutoUnlockConfigBean> list, boolean more) { items = list; hasMore = more; }
    @Override public void onLoadMoreSuccess(List<AutoUnlockConfigBean> list, boolean more) { items.addAll(list); hasMore = more; }
    @Override public void onSwitchAutoUnlockSuccess(int pos) { switchedOff = pos; }
  }

  @Test
  public void bookWithAutoUnlockIsListedAndTurnedOff() throws Exception {
    // Built with null, so the wait goes on the local flag that the sync sets.
    new BatchUnlockPresenterImpl(null).syncAutoUnlock(101, true);
    waitFor(() -> SpUtils.getBoolean("is_auto_unlock_101", false));
    View view = new View();
    AutoUnlockListPresenter presenter = new AutoUnlockListPresenter(view);

    presenter.loadFirstPage();
    waitFor(() -> view.items != null);
    assertEquals(1, view.items.size());
    assertEquals(101, view.items.get(0).getBookId());
    // One book on one page, so hasMore turns false.
    assertFalse(view.hasMore);

    // Position 0, book 101, value 0: the callback must report position 0, and both the local flag
    // and the user's server-side autoUnlock set are cleared.
    presenter.setAutoUnlock(0, 101, 0);
    waitFor(() -> view.switchedOff == 0);
    assertTrue(view.messages.contains(R.string.auto_unlock_turn_off));
    assertFalse(SpUtils.getBoolean("is_auto_unlock_101", true));
    assertTrue(user.autoUnlock.isEmpty());

    // items is reset so that the wait below sees only the new refresh.
    view.items = null;
    presenter.loadFirstPage();
    waitFor(() -> view.items != null);
    assertTrue(view.items.isEmpty());
  }

  @Test
  public void switchRefusedByTheServerKeepsTheSetting() throws Exception {
    // Book 999 is unknown to the server: the refusal text arrives through messages, switchedOff
    // stays -1 and the flag keeps its true.
    SpUtils.put("is_auto_unlock_999", true);
    View view = new View();
    new AutoUnlockListPresenter(view).setAutoUnlock(3, 999, 0);

    waitFor(() -> !view.messages.isEmpty());
    assertEquals("No such book", view.messages.get(0));
    assertEquals(-1, view.switchedOff);
    assertTrue(SpUtils.getBoolean("is_auto_unlock_999", false));
  }
}
