/*
 * Runs the app from its launcher entry against a real BackendServer that is seeded by
 * BackendState.seeded(); one server serves the whole class, started in @BeforeClass and stopped in
 * @AfterClass. The single test walks one chain in order: launcher to sign-in choice, guest sign-in
 * to recommendations, a second launch that goes to MainActivity, then the pop-up and update,
 * deep-link and push scenarios. Each later step depends on the signed-in account that the earlier
 * steps left. Because replies can arrive on other threads, nextStarted and idleUntil sleep between
 * looper idles. collectText and writePng turn a screen into a list of texts and a PNG under
 * target.
 */
package com.teltavik.manga.page.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.RecommendActivity;
import com.teltavik.manga.page.main.MainActivity;
import com.teltavik.manga.page.novel.ReadBookActivity;
import com.alibaba.sdk.android.push.MessageReceiver;
import backend.BackendState;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start: the manifest's launcher asks the backend for the app's config, then opens the
 * first screen. Also the README's start command: it prints that screen's text and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WelcomeActivityTest {

  private static BackendServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    server = new BackendServer(BackendState.seeded()).start(BackendServer.configuredPort());
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
  }

  /**
   * Polls up to 250 rounds 20 ms apart, about 5 s in all, and idles the main looper each round so
   * posted callbacks run. It returns the first started intent, or null if none came. Each intent
   * is taken off the shadow's queue when read, so a second call waits for the next start.
   */
  static Intent nextStarted(Activity activity) throws InterruptedException {
    for (int i = 0; i < 250; i++) {
      ShadowLooper.idleMainLooper();
      Intent next = shadowOf(activity).getNextStartedActivity();
      if (next != null) {
        return next;
      }
      Thread.sleep(20);
    }
    return null;
  }

  @Test
  public void launcherLoadsConfigThenOpensSignInChoice() throws Exception {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    assertNotNull(launch);
    assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());

    WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
    Intent next = nextStarted(welcome);
    assertNotNull("the launcher opened no screen", next);
    assertEquals(LoginWelcomeActivity.class.getName(), next.getComponent().getClassName());

    // Built from the intent that the launcher started, so the screen receives the same extras the
    // app would pass.
    Activity first = Robolectric.buildActivity(LoginWelcomeActivity.class, next).setup().get();
    // print fails the test if the screen shows no text, and it writes target/first-screen.png.
    print(first, "target/first-screen.png");

    // a guest: the first sign-in goes on to the recommendation page
    first.findViewById(R.id.tv_guest).performClick();
    // The guest tap goes through the backend's guest login, so the reply can come late;
    // nextStarted waits for the started screen.
    Intent afterGuest = nextStarted(first);
    assertNotNull("guest sign-in opened no screen", afterGuest);
    assertEquals(RecommendActivity.class.getName(), afterGuest.getComponent().getClassName());
    // which lists the server's recommended books (its rows find their header by a fixed number)
    RecommendActivity recommend = Robolectric.buildActivity(RecommendActivity.class, afterGuest).setup().get();
    RecyclerView books = recommend.findViewById(R.id.recycler_view);
    idleUntil(() -> books.getChildCount() > 0);
    assertTrue(books.getChildCount() > 0);

    // signed in: the launcher goes straight to the main screen
    WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
    Intent main = nextStarted(again);
    assertNotNull(main);
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    // the inbox tab syncs the server's messages when the main screen opens
    String title = BackendState.current().list("messages").get(0).getAsJsonObject().get("notifyTitle").getAsString();
    MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
    List<String> mainTexts = new ArrayList<>();
    // Up to 150 rounds of 20 ms. The list is cleared each round because collectText only appends.
    for (int i = 0; i < 150 && !mainTexts.contains(title); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      mainTexts.clear();
      collectText(home.getWindow().getDecorView(), mainTexts);
    }
    print(home, "target/main-screen.png");
    assertTrue(mainTexts.toString(), mainTexts.contains(title));

    // These three run inside this test, in this order, because they need the signed-in account and
    // the running backend that the steps above left.
    mainScreenShowsTheHomePopUpThenOffersANewerVersion(home, launch);
    deepLinkFromTheLauncherOpensTheBook();
    openedPushMessageOpensItsPage();
  }

  private static Intent launcher() {
    return RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
  }

  /**
   * The seed's first book. Both the deep link and the push point at it, so either one must open
   * ReadBookActivity.
   */
  private static int firstBookId() {
    return BackendState.current().list("books").get(0).getAsJsonObject().get("bookId").getAsInt();
  }

  /**
   * Once the discover page has loaded, the server's home pop-up (a closable cover) shows; a newer
   * version in the server's config offers the update, with its change log, on the next start.
   */
  private static void mainScreenShowsTheHomePopUpThenOffersANewerVersion(MainActivity home, Intent launch)
      throws Exception {
    // the discover page's pull-to-refresh starts its load after an animation: the clock moves on
    idleUntil(() -> home.clCloseCover.getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, home.clCloseCover.getVisibility());

    // The config is changed while holding the state object's lock, so a request served on another
    // thread does not read it half-changed. The init handler copies this config on every call, so
    // the next launch sees version 2.7.0 with update 1.
    synchronized (BackendState.current()) {
      JsonObject config = BackendState.current().seed.getAsJsonObject("config").getAsJsonObject("config");
      config.addProperty("version", "2.7.0");
      config.addProperty("update", 1);
      config.addProperty("changeLog", "Night mode for every page");
    }
    // A fresh launch is needed because the config is fetched at start. The MainActivity it opens
    // then shows the update dialog, which is found by its change-log text.
    Intent main = nextStarted(Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get());
    Robolectric.buildActivity(MainActivity.class, main).setup();
    idleUntil(() -> latestDialogTexts().contains("Night mode for every page"));
    assertTrue(latestDialogTexts().toString(), latestDialogTexts().contains("Night mode for every page"));
  }

  /** A novelmanga:// link handed to the launcher is opened by the main screen. */
  private static void deepLinkFromTheLauncherOpensTheBook() throws Exception {
    Intent link = new Intent(Intent.ACTION_VIEW,
        Uri.parse("novelmanga://app/readBook?bookId=" + firstBookId()));
    // setClassName sends the VIEW intent straight to WelcomeActivity, so the link enters through
    // the launcher screen without intent resolution.
    link.setClassName(RuntimeEnvironment.getApplication(), WelcomeActivity.class.getName());
    WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, link).setup().get();
    Intent main = nextStarted(welcome);
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    // The book page is started by the main screen, not by the launcher, so this second wait polls
    // the new MainActivity.
    Intent book = nextStarted(Robolectric.buildActivity(MainActivity.class, main).setup().get());
    assertNotNull("the deep link opened no page", book);
    assertEquals(ReadBookActivity.class.getName(), book.getComponent().getClassName());
  }

  /** An opened push notification routes its cmd through SchemeRouter. */
  private static void openedPushMessageOpensItsPage() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The cmd field carries the same novelmanga link as the deep link. The started page is read
    // from the application's shadow, not from an activity's.
    MessageReceiver.postForTest(app, MessageReceiver.notificationOpenedForTest("New chapter", "Read on",
        "{\"cmd\":\"novelmanga://app/readBook?bookId=" + firstBookId() + "\"}"));
    ShadowLooper.idleMainLooper();
    Intent opened = shadowOf(app).getNextStartedActivity();
    assertNotNull("the push opened no page", opened);
    assertEquals(ReadBookActivity.class.getName(), opened.getComponent().getClassName());
  }

  /**
   * Collects the visible texts (and fails if there are none), prints them under the activity's
   * simple class name, writes the PNG and returns the texts.
   */
  private static List<String> print(Activity activity, String png) throws Exception {
    View root = activity.getWindow().getDecorView();
    List<String> texts = new ArrayList<>();
    collectText(root, texts);
    assertTrue(texts.toString(), !texts.isEmpty());
    System.out.println("Screen " + activity.getClass().getSimpleName() + ": " + texts);
    System.out.println("Wrote " + writePng(root, new File(png)));
    return texts;
  }

  /** Runs the main looper, moving its clock on (animations, delayed loads), until done holds; 5 s at most. */
  private static void idleUntil(BooleanSupplier done) throws InterruptedException {
    // 250 rounds, each a 20 ms real sleep plus 50 ms of looper clock: up to about 5 s of real time
    // and 12.5 s of looper time. It returns quietly when time runs out, so callers assert the
    // condition again.
    for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }
  }

  private static List<String> latestDialogTexts() {
    List<String> texts = new ArrayList<>();
    // Without any dialog the list stays empty, so idleUntil keeps waiting instead of throwing.
    if (ShadowDialog.getLatestDialog() != null) {
      collectText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
    }
    return texts;
  }

  /**
   * Depth-first, children in order. A view that is not VISIBLE is skipped together with its whole
   * subtree, and a TextView with empty text adds nothing.
   */
  private static void collectText(View view, List<String> into) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      into.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectText(((ViewGroup) view).getChildAt(i), into);
      }
    }
  }

  private static File writePng(View root, File file) throws Exception {
    // A fixed 1080 x 1920 layout with EXACTLY specs, so the picture does not depend on the size of
    // the Robolectric display.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // Creates target/ when it is missing, since both callers pass paths inside that folder.
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      // For PNG the quality of 100 is ignored, because Android writes PNG losslessly.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file.getAbsoluteFile();
  }
}
