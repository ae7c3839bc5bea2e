/*
 * Each test gets a new server on fresh seeded state. The static EventBus and database are reset by
 * reflection, the Play billing purchases are cleared and OkDownload's provider is set up, before
 * the config and guest login are fetched over the real API. stopApp tears down, in this order, the
 * reader screen, the lifecycle owners the test created and the server. waitFor and waitWithClock
 * pump the main looper on the test thread while io work finishes on other threads. userOf, login
 * and lastOrderNo read the server's account objects under the state's monitor.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import api.service.ApiClient;
import api.service.ApiManager;
import api.service.MangaApi;
import app.common.SpUtils;
import app.mvp.ErrorViewHost;

import com.android.billingclient.api.BillingClient;
import com.google.gson.JsonObject;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.teltavik.manga.base.account.LoginResultBean;
import com.teltavik.manga.base.beans.ConfigBean;
import com.teltavik.manga.base.common.EncryptUtils;
import com.teltavik.manga.base.db.NovelChapterDatabase;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.novel.ReadBookActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Shared set-up of the reader and payment tests: a fresh backend stand-in on the configured port, the
 * app's start-up config (config_sign, as WelcomeActivity stores it; OkDownload's provider) and a
 * guest login saved as the app saves it. The presenters keep their real io and main schedulers
 * (Room refuses the main thread), so a test waits for the view's callback with waitFor.
 */
public abstract class ReaderPaymentsTestBase {

  /**
   * Made anew in every test, unlike PresenterTestBase's server, which lasts for a whole class.
   */
  protected BackendServer server;
  /**
   * Every owner made by createdOwner, so that stopApp can take each one to DESTROYED.
   */
  private final List<LifecycleRegistry> owners = new ArrayList<>();
  /**
   * The server's account behind the token the app saved last; login replaces it.
   */
  protected BackendState.User user;
  /** The reader screen that openReader opened last. */
  protected ActivityController<ReadBookActivity> reader;

  @Before
  public void startApp() throws Exception {
    // a fresh process has a fresh event bus: the static one would keep the main-thread poster of an
    // earlier test's looper, whose queue Robolectric cleared, so no MAIN event would arrive again
    Field bus = EventBus.class.getDeclaredField("defaultInstance");
    bus.setAccessible(true);
    bus.set(null, null);
    // and a fresh database: the static one would still hold an earlier test's rows (its messages, say)
    Field db = NovelChapterDatabase.class.getDeclaredField("instance");
    db.setAccessible(true);
    db.set(null, null);
    // Fresh seeded state for every test, so orders, shelves and accounts never carry over between
    // tests.
    server = new BackendServer(BackendState.seeded()).start(BackendServer.configuredPort());
    // and a Play store that holds no purchase, as on a fresh device
    BillingClient.clearForTest();
    // what the manifest's OkDownloadProvider does when the app starts
    Robolectric.setupContentProvider(OkDownloadProvider.class);
    HttpResponse<ConfigBean> init = api().init().blockingFirst();
    // The decrypted config sign is stored under config_sign, which later decrypts chapter payloads
    // (see zipOf in BookCacheManagerTest); it must be there before any reader is opened.
    SpUtils.put("config_sign", EncryptUtils.decryptKey(init.getData().getConfig().getSign(), "AES_KEY_PLACEHOLDER"));
    HttpResponse<LoginResultBean> guest = api().guestLogin().blockingFirst();
    ApiClient.getInstance().saveAccountInfo(guest.getData(), true);
    // The server account is looked up through the token just issued.
    user = userOf(guest.getData().getToken());
  }

  @After
  public void stopApp() {
    // The reader is closed and the owners destroyed while the server still runs; the server stops
    // last.
    closeReader();
    for (LifecycleRegistry owner : owners) {
      owner.setCurrentState(Lifecycle.State.DESTROYED);
    }
    server.stop();
  }

  /**
   * Opens the reader at the book's chapter, as ReadBookActivity.start does, and waits until ready
   * holds. The screen is left (paused, stopped, destroyed) by closeReader, at the latest after the test.
   */
  protected ReadBookActivity openReader(int bookId, int chapter, Predicate<ReadBookActivity> ready) throws Exception {
    // Clears sticky events posted earlier, so the new reader is not handed them when it registers.
    EventBus.getDefault().removeAllStickyEvents();
    Intent intent = new Intent().putExtra("book_id", bookId).putExtra("book_chapter", chapter);
    // setup runs the reader to resumed. The previous controller is replaced here, not closed, so
    // callers use closeReader before opening another reader.
    reader = Robolectric.buildActivity(ReadBookActivity.class, intent).setup();
    ReadBookActivity activity = reader.get();
    // ready is tested on the test thread between rounds of main-looper work; see waitFor.
    waitFor(() -> ready.test(activity));
    return activity;
  }

  /** Leaves the reader that openReader opened. */
  protected void closeReader() {
    if (reader != null) {
      reader.pause().stop().destroy();
      reader = null;
    }
  }

  protected static MangaApi api() {
    return ApiManager.getInstance().getService();
  }

  /** Signs in with a seeded e-mail account, as the login screen saves it. */
  protected void login(String email, String password) {
    JsonObject body = new JsonObject();
    body.addProperty("emailCode", "");
    body.addProperty("email", email);
    body.addProperty("password", password);
    HttpResponse<LoginResultBean> result = api().login(body).blockingFirst();
    // The login must succeed before anything is saved; a failure stops the test here.
    assertEquals(0, result.getCode());
    ApiClient.getInstance().saveAccountInfo(result.getData(), false);
    user = userOf(result.getData().getToken());
  }

  private static BackendState.User userOf(String token) {
    // Reads under the state's own monitor. Holding that monitor stalls the server (see
    // BookCacheManagerTest), so the token map is not read while a request is changing it.
    synchronized (BackendState.current()) {
      return BackendState.current().tokens.get(token);
    }
  }

  /** A screen's lifecycle, created; destroyed after the test. */
  protected LifecycleOwner createdOwner() {
    LifecycleOwner[] self = new LifecycleOwner[1];
    self[0] = new LifecycleOwner() {
      // createUnsafe builds a registry that skips the main-thread check, so the state can be set
      // from any thread. this is the anonymous owner itself.
      final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

      @NonNull
      @Override
      public Lifecycle getLifecycle() {
        return registry;
      }
    };
    // The cast is needed because getLifecycle is declared to return Lifecycle, but the object is
    // the LifecycleRegistry created above.
    LifecycleRegistry registry = (LifecycleRegistry) self[0].getLifecycle();
    registry.setCurrentState(Lifecycle.State.CREATED);
    owners.add(registry);
    return self[0];
  }

  /** The screen side every view contract shares: records the error views, loading state and messages. */
  public abstract static class RecordingView<P> implements ErrorViewHost<P> {
    /**
     * The messages passed to showEmptyErrorView, in order; the error type is dropped.
     */
    public final List<String> errors = new ArrayList<>();
    /**
     * Holds both string messages and resource ids, so a test compares each entry with a String or
     * an Integer.
     */
    public final List<Object> messages = new ArrayList<>();
    /**
     * Shows only the last state: show followed by hide leaves false.
     */
    public boolean loading;

    @Override public void showEmptyErrorView(String message, String errorType) { errors.add(message); }
    @Override public void hideEmptyErrorView() {}
    @Override public void showLoadingDialog() { loading = true; }
    @Override public void hideLoadingDialog() { loading = false; }
    @Override public void showMessage(String errMsg) { messages.add(errMsg); }
    /**
     * The code is dropped; only the text is kept.
     */
    @Override public void showMessage(String errMsg, int code) { messages.add(errMsg); }
    @Override public void showMessage(int msg) { messages.add(msg); }
  }

  /** Runs a database read off the main thread, as the app's callers must (Room refuses the main thread). */
  protected static <T> T offMain(Callable<T> read) throws Exception {
    // Each call gets its own single-thread executor and shuts it down afterwards. get waits for
    // the result and rethrows a failure wrapped in ExecutionException.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    try {
      return executor.submit(read).get();
    } finally {
      executor.shutdown();
    }
  }

  /** Runs the main looper until the condition holds (work from other threads lands there), 10 s at most. */
  protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // The deadline is wall-clock time, not the looper's clock.
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
      ShadowLooper.idleMainLooper();
      // The sleep lets download and io threads move on between rounds of main-looper work.
      Thread.sleep(20);
    }
    // One more round runs callbacks that were posted just as the condition became true, before the
    // final check.
    ShadowLooper.idleMainLooper();
    assertTrue("timed out", condition.getAsBoolean());
  }

  /** Like waitFor, but the main looper's clock moves on 500 ms a round, so the app's delayed retries run. */
  protected static void waitWithClock(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
      // Moves the looper clock forward 500 ms each round, so a retry delayed by 2 s runs after
      // about four rounds.
      ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
      Thread.sleep(20);
    }
    // Unlike waitFor, there is no last idle before this check.
    assertTrue("timed out", condition.getAsBoolean());
  }

  /** The number of the account's last server order, once there is one. */
  protected String lastOrderNo() throws InterruptedException {
    waitFor(() -> {
      synchronized (BackendState.current()) {
        // Waits until the current account has at least one order; after login this is the e-mail
        // account's list.
        return !user.orders.isEmpty();
      }
    });
    synchronized (BackendState.current()) {
      // The newest order is the last one in the list.
      return user.orders.get(user.orders.size() - 1).get("orderNo").getAsString();
    }
  }
}
