/*
 * Uses the plain Robolectric runner without the test backend. InboxPresenter gets told::add as its
 * view, so each notification state it reports is appended to a list. Robolectric's
 * NotificationManager starts with notifications enabled; switching its shadow to disabled between
 * two calls shows the presenter reads the setting anew each time.
 */
package com.teltavik.manga.page.inbox.mvp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import app.notify.NotifyView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The inbox screen's notification prompt: InboxPresenter reports the system setting as it is now. */
@RunWith(RobolectricTestRunner.class)
public class InboxPresenterTest {

  @Test
  public void reportsWhetherNotificationsAreEnabled() {
    Application app = RuntimeEnvironment.getApplication();
    List<Boolean> told = new ArrayList<>();
    InboxPresenter presenter = new InboxPresenter(told::add);
    // Reports true, the shadow's default state.
    presenter.openNotifySetting(app);
    shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
    presenter.openNotifySetting(app);
    assertEquals(Arrays.asList(true, false), told);
  }
}
