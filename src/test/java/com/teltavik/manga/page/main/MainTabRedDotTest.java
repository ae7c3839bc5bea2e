/*
 * Checks the inbox red-dot path from MainPresenter to a real MainTabView without starting
 * MainActivity. TabsView stands in for the activity's view: it records each setInboxRead value in
 * order and passes it on to the tab bar. The test waits on the recorded list and then reads the
 * tab's divider visibility. The start load must report once before refreshMessages is called,
 * because the second wait looks for a later entry that is true.
 */
package com.teltavik.manga.page.main;

import static org.junit.Assert.assertEquals;

import android.view.View;

import backend.ReaderPaymentsTestBase;

import com.teltavik.manga.page.main.datasource.PopBean;
import com.teltavik.manga.page.main.mvp.MainPresenter;
import com.teltavik.manga.page.main.widget.MainTabView;

import e.w.b.h.h.main.MainPresenterView;
import e.w.b.h.h.main.MainView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An unread message the server holds for the reader lights the inbox red dot of the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainTabRedDotTest extends ReaderPaymentsTestBase {

  /** MainActivity's side of the contract: setInboxRead drives the tab bar's red dot. */
  static class TabsView extends RecordingView<MainView> implements MainPresenterView {
    /**
     * Built on the application context and never attached to a window; only its binding's
     * visibility is read.
     */
    final MainTabView tabs = new MainTabView(RuntimeEnvironment.getApplication());
    final List<Boolean> reads = new ArrayList<>();

    /**
     * The popup list is ignored; this test only follows the inbox state.
     */
    @Override public void setPopWindow(List<PopBean.ItemsBean> list) {}

    @Override
    public void setInboxRead(boolean read) {
      reads.add(read);
      tabs.setShowRedDot(read);
    }
  }

  @Test
  public void anUnreadServerMessageShowsTheInboxRedDot() throws Exception {
    TabsView view = new TabsView();
    MainPresenter presenter = new MainPresenter(view);

    presenter.onStartLoad();
    waitFor(() -> !view.reads.isEmpty());
    // After the start load's first report, dividerFirst stays GONE: no unread message has been
    // fetched yet.
    assertEquals(View.GONE, view.tabs.binding.dividerFirst.getVisibility());

    // the server holds the seeded "New chapter" message (type 1) for every reader
    presenter.refreshMessages(1);
    // size() > 1 keeps the first report from satisfying the wait; the newest value must be true.
    waitFor(() -> view.reads.size() > 1 && view.reads.get(view.reads.size() - 1));
    assertEquals(View.VISIBLE, view.tabs.binding.dividerFirst.getVisibility());
  }
}
