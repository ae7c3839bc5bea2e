/*
 * Feeds opened-notification events through MessageReceiver's test hooks and checks what the app
 * starts. The cmd value in the extras JSON is routed as a deep link. A page link starts
 * BookDetailActivity from the application context, which requires FLAG_ACTIVITY_NEW_TASK. A
 * browser link starts an ACTION_VIEW intent for its url. Each post is followed by idling the main
 * looper, because the start happens only when the posted event runs.
 */
package com.teltavik.manga.page.messagereceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.schema.SchemeRouterTest;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.teltavik.manga.page.novel.BookDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Opening a push notification routes its "cmd" deep link once (MyMessageReceiver, SchemeRouter). */
@RunWith(RobolectricTestRunner.class)
public class MyMessageReceiverTest {

  @Test
  public void openedPushOpensItsPageAndOneWithoutCmdOpensNothing() {
    Application app = RuntimeEnvironment.getApplication();
    MessageReceiver.postForTest(app, MessageReceiver.notificationOpenedForTest("New chapter", "Chapter 3 is out",
        "{\"cmd\":\"novelmanga://app/goToNative?page=bookInfo&bookId=101\"}"));
    ShadowLooper.idleMainLooper();
    Intent opened = shadowOf(app).getNextStartedActivity();
    assertEquals(BookDetailActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(101, opened.getIntExtra("book_id", 0));
    // Android refuses to start an activity from a non-activity context without the new-task flag,
    // so the flag is checked as well as the target.
    assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    // handled once: by the receiver alone, not also by the push intent service
    assertNull(shadowOf(app).getNextStartedService());

    // The earlier intent was already taken by getNextStartedActivity, so a null below means extras
    // without a cmd key started nothing new.
    MessageReceiver.postForTest(app, MessageReceiver.notificationOpenedForTest("New chapter", "No link", "{\"id\":7}"));
    ShadowLooper.idleMainLooper();
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void openedPushWithABrowserLinkOpensTheBrowser() {
    Application app = RuntimeEnvironment.getApplication();
    SchemeRouterTest.addBrowser(app, "https://shop.example/item");

    MessageReceiver.postForTest(app, MessageReceiver.notificationOpenedForTest("Sale", "Half price",
        "{\"cmd\":\"novelmanga://app/goToBrowser?url=https://shop.example/item\"}"));
    ShadowLooper.idleMainLooper();
    Intent opened = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, opened.getAction());
    // The url query value reaches the intent's data unchanged, including its own scheme and path.
    assertEquals("https://shop.example/item", opened.getDataString());
  }
}
