/*
 * Unlike the tests built on a shared base, this class sets up its own backend. signIn clears
 * SpUtils, starts a BackendServer on the configured port with seeded state and saves a guest
 * login, whose user id is where messages are posted. await polls a condition while idling the main
 * looper. db runs a table query on a one-off executor, and stored finds a message by type and
 * title. The first test goes from push to inbox, read mark and deletion; the second syncs once
 * online and again after the server is stopped.
 */
package com.teltavik.manga.page.mine.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;

import api.service.ApiClient;
import api.service.ApiManager;
import app.common.SpUtils;
import app.module.core.page.mine.contract.MessageView;
import app.stub.Spacer;

import backend.BackendServer;
import backend.BackendState;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.teltavik.manga.base.account.LoginResultBean;
import com.teltavik.manga.base.db.MessageDbManager;
import com.teltavik.manga.page.mine.bean.MessageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A message posted on the server is synced by MessagePresenter into the device's
 * message table (MessageDbManager) and read back from there into the inbox list; then read marks,
 * deletion, and the offline fallback to what is stored. The presenter's io work runs on real
 * threads here (Room refuses queries on the main thread); the main looper is idled until the
 * fake view got its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagePresenterTest {

  /**
   * Set to null when a test stops it early, so stopBackend does not stop it twice.
   */
  private BackendServer server;
  /**
   * The guest's user id; BackendState.postMessage addresses the test messages to it.
   */
  private int userId;

  static class FakeView implements MessageView {
    /**
     * One entry per refresh callback, so the tests can wait on its size and look at each answer in
     * turn.
     */
    final List<List<MessageBean>> refreshes = new ArrayList<>();
    Boolean hasNext;
    /**
     * Null until the deletion callback, which lets await use it as the signal.
     */
    List<Integer> deleted;

    @Override
    public void onRefreshSuccess(List<MessageBean> messages, boolean next) {
      refreshes.add(messages);
      hasNext = next;
    }

    @Override
    public void onLoadMoreSuccess(List<MessageBean> messages, boolean next) {
    }

    @Override
    public void onDeleteMessageSuccess(List<Integer> messages) {
      deleted = messages;
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void hideLoadingDialog() {
    }

    @Override
    public void showMessage(int msg) {
    }
  }

  @Before
  public void signIn() throws Exception {
    // Clearing preferences first keeps keys such as push_message_type and
    // latest_notify_time_<type> from an earlier test out of this one.
    SpUtils.clear();
    server = new BackendServer(BackendState.seeded()).start(BackendServer.configuredPort());
    LoginResultBean login = ApiManager.getInstance().getService().guestLogin().blockingFirst().getData();
    ApiClient.getInstance().saveAccountInfo(login, true);
    userId = login.getUserId();
  }

  @After
  public void stopBackend() {
    if (server != null) {
      server.stop();
    }
  }

  /**
   * Polls every 20 ms for up to 5000 ms, idling the main looper between checks so that answers
   * posted to it reach the fake view; it fails the test on timeout and turns an interrupt into an
   * AssertionError.
   */
  private static void await(BooleanSupplier done) {
    long end = System.currentTimeMillis() + 5000;
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        fail("no answer within 5 s");
      }
      ShadowLooper.idleMainLooper();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** Reads the message table off the main thread, as the app must. */
  private static <T> T db(Callable<T> query) {
    // A fresh single-thread executor per query; get blocks the test thread until the result is in,
    // and shutdown in finally lets the thread end even when the query throws.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    try {
      return executor.submit(query).get();
    } catch (Exception e) {
      throw new AssertionError(e);
    } finally {
      executor.shutdown();
    }
  }

  private static MessageBean stored(int type, String title) {
    // Looks at no more than the first 100 messages of the type (limit 100, offset 0) and returns
    // the first with the title, or null when none matches, which the deletion check relies on.
    for (MessageBean m : db(() -> MessageDbManager.getInstance().queryMessages(type, 100, 0))) {
      if (title.equals(m.getNotifyTitle())) {
        return m;
      }
    }
    return null;
  }

  /**
   * The server holds a new message and its push arrives through the Aliyun stand-in at the
   * app's MyMessageReceiver, which stores the push type; the inbox list of that type syncs the
   * message into the message table and reads it back from there.
   */
  @Test
  public void pushedMessageIsSavedAndReadBackIntoInbox() {
    // The message is posted on the server first; the push below only carries its title, text and
    // type 1 in the extras.
    BackendState.postMessage(userId, 1, "Chapter 3 is out", "Wren finds the keeper's log.",
        "novelmanga://app/goToNative?page=bookInfo&bookId=101");
    Application app = RuntimeEnvironment.getApplication();
    MessageReceiver.postForTest(app, MessageReceiver.notificationForTest("Chapter 3 is out", "Wren finds the keeper's log.",
        Collections.singletonMap("pushMessageType", "1")));
    ShadowLooper.idleMainLooper();
    // The receiver stores type 1 from the extras under push_message_type; -1 as the default tells
    // a missing value apart.
    int pushType = SpUtils.getInt("push_message_type", -1);
    assertEquals(1, pushType);
    // The push also posts a sticky Spacer event; removing it proves it was there and keeps it out
    // of later tests, as EventBus.getDefault is shared.
    assertNotNull(EventBus.getDefault().removeStickyEvent(Spacer.class));

    FakeView view = new FakeView();
    // Built for the push type read back, so the inbox synced is type 1.
    MessagePresenter presenter = new MessagePresenter(view, pushType);
    presenter.requestLatestMessageList();
    await(() -> view.refreshes.size() == 1);
    MessageBean first = view.refreshes.get(0).get(0);
    assertEquals("Chapter 3 is out", first.getNotifyTitle());
    assertEquals(1, first.getPushMessageType());
    // One message and no next page; its notify time is saved under latest_notify_time_1, and the
    // row in the table has the same id.
    assertFalse(view.hasNext);
    assertEquals(first.getNotifyTime(), SpUtils.getLong("latest_notify_time_1", 0));
    assertEquals(first.getId(), stored(1, "Chapter 3 is out").getId());

    // The read flag is set on the bean before markAsRead, and the wait reads the table until the
    // stored row carries it too.
    first.setHasRead(true);
    presenter.markAsRead(first);
    await(() -> stored(1, "Chapter 3 is out").isHasRead());
    // Deletion is by id; once the callback arrives, stored finds no row with the title.
    presenter.deleteMessages(Collections.singletonList(first.getId()));
    await(() -> view.deleted != null);
    assertNull(stored(1, "Chapter 3 is out"));
  }

  /** With the server unreachable the sync fails and the inbox still shows what is stored. */
  @Test
  public void offlineSyncFallsBackToStoredMessages() throws Exception {
    // Type 0 and an empty link; the first sync stores the message in the table.
    BackendState.postMessage(userId, 0, "Pass card expires", "Use it before Sunday.", "");
    FakeView view = new FakeView();
    MessagePresenter presenter = new MessagePresenter(view, 0);
    presenter.requestLatestMessageList();
    await(() -> view.refreshes.size() == 1);

    // With the server stopped and the field nulled, the second sync fails, yet the second refresh
    // must still carry the message stored by the first.
    server.stop();
    server = null;
    presenter.requestLatestMessageList();
    await(() -> view.refreshes.size() == 2);
    assertEquals("Pass card expires", view.refreshes.get(1).get(0).getNotifyTitle());
  }
}
