/*
 * Base for the author studio tests. Before each test it starts a BackendServer on the configured
 * port with a freshly seeded BackendState. It also routes RxJava's io scheduler and the Android
 * main-thread scheduler to trampoline, so every presenter call completes before it returns. After
 * each test it resets both plugins and stops the server. The sign-in helpers log in through the
 * app's MangaApi and save the account with ApiClient. author() and toastText() read back what the
 * server and the UI now hold.
 */
package com.teltavik.manga.page.newauthor.mvp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import api.service.ApiClient;
import api.service.ApiManager;
import api.service.MangaApi;
import backend.BackendServer;
import backend.BackendState;

import com.google.gson.JsonObject;
import com.teltavik.manga.base.account.LoginResultBean;
import com.teltavik.manga.base.network.response.HttpResponse;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared set-up of the author studio tests: the backend stand-in with the seed's state afresh for
 * each test (works, chapters, contracts and ways change), trampoline schedulers (the presenters'
 * io and main-thread work runs at once), and sign-in as the app does it (login or guest login,
 * then ApiClient.saveAccountInfo).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StudioTestBase {

  /** The seed's author account and its one work. */
  protected static final String AUTHOR_EMAIL = "author@manga.test";
  /**
   * Used both as a presenter argument and as the key into the server's chapter and contract maps.
   */
  protected static final int WORK_ID = 101;

  private BackendServer server;

  @Before
  public void seededBackendAndRxAtOnce() throws Exception {
    // Each test gets a new seeded state, so writes from one test never reach another.
    server = new BackendServer(BackendState.seeded()).start(BackendServer.configuredPort());
    RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
  }

  @After
  public void stopBackend() {
    // Resetting the plugins gives later code the real schedulers again.
    RxJavaPlugins.reset();
    RxAndroidPlugins.reset();
    server.stop();
  }

  protected static MangaApi api() {
    return ApiManager.getInstance().getService();
  }

  /** Signs in as the seed's author with e-mail and password. */
  protected static LoginResultBean signInAuthor() {
    JsonObject body = new JsonObject();
    body.addProperty("emailCode", "");
    body.addProperty("email", AUTHOR_EMAIL);
    body.addProperty("password", "author123");
    // blockingFirst waits for the reply. A non-zero code fails the test, with the server's message
    // as the assertion text.
    HttpResponse<LoginResultBean> login = api().login(body).blockingFirst();
    assertEquals(login.getMsg(), 0, login.getCode());
    // The author login passes false here, and the guest login below passes true.
    ApiClient.getInstance().saveAccountInfo(login.getData(), false);
    return login.getData();
  }

  /** Continues as a new guest (not an author). */
  protected static LoginResultBean signInGuest() {
    // Returns the login result, so a test can read the guest's user id.
    HttpResponse<LoginResultBean> login = api().guestLogin().blockingFirst();
    assertEquals(login.getMsg(), 0, login.getCode());
    ApiClient.getInstance().saveAccountInfo(login.getData(), true);
    return login.getData();
  }

  /** The seed author's studio as the server holds it now. */
  protected static BackendState.Author author() {
    // Looked up by e-mail on every call, so it shows the server's state after whatever ran before.
    return BackendState.account(AUTHOR_EMAIL).author;
  }

  /** The text of the last toast (the app's toasts carry their text in their own view). */
  protected static String toastText() {
    // Idling the main looper first lets toasts posted to it be shown before the latest one is
    // read. The method returns null if no toast was ever shown.
    shadowOf(Looper.getMainLooper()).idle();
    Toast toast = ShadowToast.getLatestToast();
    return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
  }
}
