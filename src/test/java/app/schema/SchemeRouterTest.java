/*
 * Feeds scheme URLs to SchemeRouter.handleUrl from a fully set-up host activity and reads back
 * what each one started, from the queue of started intents that Robolectric records. Page links
 * start an activity with their extras. The invokeMethod link is posted as a MethodEvent, which
 * this test object collects while it is registered on the default EventBus. The test also covers a
 * link that hands an address to a browser, a web-view link that opens nothing, and a link of
 * another scheme, which the router refuses. addBrowser makes an exact address resolvable, so the
 * browser case has an app to go to.
 */
package app.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import app.schema.event.MethodEvent;
import com.teltavik.manga.page.mine.TopUpActivity;
import com.teltavik.manga.page.novel.BookDetailActivity;
import com.teltavik.manga.page.h5.H5Activity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The scheme links the app's banners, pushes and H5 pages carry, each routed to what it opens. */
@RunWith(RobolectricTestRunner.class)
public class SchemeRouterTest {

  /**
   * Collects the events onMethod receives, in the order they are posted.
   */
  private final List<MethodEvent> events = new ArrayList<>();

  /**
   * Uses EventBus's default posting thread mode, so the event is delivered during handleUrl, and
   * the list is already filled when the assertions below run.
   */
  @Subscribe
  public void onMethod(MethodEvent event) {
    events.add(event);
  }

  @Test
  public void linksOpenTheirPagesPostTheirMethodsOrAreRefused() {
    // setup takes the activity through create, start and resume, so it can start other activities.
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    // Each getNextStartedActivity call pops the oldest recorded intent, so the checks below go
    // through the intents in the order the links started them.
    ShadowActivity screen = shadowOf(host);

    assertTrue(SchemeRouter.handleUrl(host, "novelmanga://app/goToNative?page=topUp"));
    assertEquals(TopUpActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());

    assertTrue(SchemeRouter.handleUrl(host, "novelmanga://app/goToNative?page=bookInfo&bookId=102"));
    Intent detail = screen.getNextStartedActivity();
    assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
    // The bookId query value is a string, and it comes through as an int extra: "102" gives 102.
    assertEquals(102, detail.getIntExtra("book_id", 0));

    String page = "https://h5.reader.example/#/rules";
    // Uri.encode keeps the page's "#" and "/" inside the single url value; the extra must equal
    // the decoded page exactly.
    assertTrue(SchemeRouter.handleUrl(host, "novelmanga://app/openWebView?url=" + Uri.encode(page)));
    Intent web = screen.getNextStartedActivity();
    assertEquals(H5Activity.class.getName(), web.getComponent().getClassName());
    assertEquals(page, web.getStringExtra("url"));

    // Registered only around this call and unregistered in finally, so a failing call cannot leave
    // this test object on the shared bus.
    EventBus.getDefault().register(this);
    try {
      assertTrue(SchemeRouter.handleUrl(host, "novelmanga://app/invokeMethod?methodName=share&methodParam=7&callback=done"));
    } finally {
      EventBus.getDefault().unregister(this);
    }
    assertEquals(1, events.size());
    assertEquals("share", events.get(0).methodName);
    assertEquals("7", events.get(0).methodParam);
    assertEquals("done", events.get(0).callback);

    // goToBrowser hands the link (with its other query values) to a browser, when one is there
    addBrowser(host, "https://shop.example/item?ref=app");
    // The url value is not encoded, so "&ref=app" is parsed as a separate query value. The address
    // the router builds must match the one given to addBrowser, because only that exact intent
    // resolves.
    assertTrue(SchemeRouter.handleUrl(host, "novelmanga://app/goToBrowser?url=https://shop.example/item&ref=app"));
    Intent out = screen.getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, out.getAction());
    assertEquals("https://shop.example/item?ref=app", out.getDataString());

    // a web view link without a web address, and a link of another scheme, open nothing
    assertTrue(SchemeRouter.handleUrl(host, "novelmanga://app/openWebView?url=javascript:alert(1)"));
    assertFalse(SchemeRouter.handleUrl(host, "https://reader.example/book/102"));
    // By now the queue must be empty, which shows that neither of the last two links started
    // anything.
    assertNull(screen.getNextStartedActivity());
  }

  /** A browser app that views the address, as the package manager then answers. */
  public static void addBrowser(Context context, String url) {
    ResolveInfo browser = new ResolveInfo();
    browser.activityInfo = new ActivityInfo();
    browser.activityInfo.packageName = "browser.app";
    browser.activityInfo.name = "Browser";
    shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
  }
}
