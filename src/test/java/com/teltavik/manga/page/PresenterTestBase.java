/*
 * One server with seeded state serves a whole test class. Before each test the preferences are
 * cleared, which signs the app out, and RxJava's io and Android's main scheduler are set to
 * trampoline. After each test the Rx plugins are reset so other classes get the default
 * schedulers. signUp and me tie the app's saved token to the server's account. toastText and
 * withText read what the screen shows. offline takes the server down for a block of calls and then
 * restarts it with the same state.
 */
package com.teltavik.manga.page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import api.service.ApiClient;
import api.service.ApiManager;
import api.service.MangaApi;
import app.common.SpUtils;
import backend.BackendServer;
import backend.BackendState;

import com.google.gson.JsonObject;
import com.teltavik.manga.base.account.LoginResultBean;
import com.teltavik.manga.base.network.response.HttpResponse;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared set-up of the presenter tests: the backend stand-in for the class, trampoline schedulers
 * (the presenters' io and main-thread work runs at once), a fresh e-mail account, and a way to
 * cut the network.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PresenterTestBase {

  private static BackendServer server;
  /**
   * Counts up so that every signUp uses a new address, because the server keeps its accounts for
   * the whole class.
   */
  private static int accounts;

  @BeforeClass
  public static void startBackend() throws Exception {
    server = new BackendServer(BackendState.seeded()).start(BackendServer.configuredPort());
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
  }

  @Before
  public void signedOutAndRxAtOnce() {
    // Clearing the preferences also removes the saved user_token, so each test starts signed out.
    SpUtils.clear();
    RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
  }

  @After
  public void resetRx() {
    RxJavaPlugins.reset();
    RxAndroidPlugins.reset();
  }

  protected static MangaApi api() {
    return ApiManager.getInstance().getService();
  }

  /** Registers a new e-mail account and saves it as the app does after a login. */
  protected static LoginResultBean signUp() {
    JsonObject body = new JsonObject();
    body.addProperty("email", "reader" + (++accounts) + "@mail.test");
    body.addProperty("emailCode", "");
    body.addProperty("password", "secret1");
    HttpResponse<LoginResultBean> reply = api().register(body).blockingFirst();
    assertEquals(0, reply.getCode());
    // Saves the new account the way a login does, so the next API calls go out as this account.
    ApiClient.getInstance().saveAccountInfo(reply.getData(), false);
    return reply.getData();
  }

  /** The server's account behind the token the app holds now. */
  protected static BackendState.User me() {
    // The lookup goes through the token saved under user_token, so it follows whichever account
    // signed in last.
    return BackendState.current().tokens.get(SpUtils.getString("user_token", ""));
  }

  /** The text of the last toast (the app's toasts carry their text in their own view). */
  protected static String toastText() {
    // Runs the main looper's pending work first, so a toast posted to it has been shown before it
    // is read.
    shadowOf(Looper.getMainLooper()).idle();
    Toast toast = ShadowToast.getLatestToast();
    // Returns null when no toast was shown. The text is read from the message TextView inside the
    // toast's own view.
    return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
  }

  /** The first view under view that shows exactly text. */
  public static View withText(View view, String text) {
    // Searches depth first, checking the view before its children. contentEquals requires the
    // exact text, so "Save" does not match "Save all".
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    // The loop stops at once for a view that is not a ViewGroup, because of the instanceof check
    // in its condition.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = withText(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** Runs the calls with the server down, then brings it back with the same state. */
  protected static void offline(Runnable calls) throws Exception {
    // The current state is kept so that the restarted server keeps the same accounts and tokens.
    BackendState state = BackendState.current();
    server.stop();
    try {
      calls.run();
    } finally {
      // Restarted in finally, so later tests still have a server even if the calls throw. The
      // static field is replaced, so stopBackend stops the new server.
      server = new BackendServer(state).start(BackendServer.configuredPort());
    }
  }
}
