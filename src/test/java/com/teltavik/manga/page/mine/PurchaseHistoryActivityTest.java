/*
 * Seeds 25 unlock purchases straight into the backend user's list, opens PurchaseHistoryActivity
 * and lets its first page load. It then starts the refresh layout's load-more and expects exactly
 * five more rows. firstPage is read rather than fixed, so only the growth from the second page is
 * asserted.
 */
package com.teltavik.manga.page.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.teltavik.manga.page.PresenterTestBase;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Pulling up a long list loads its next page through the refresh layout's footer (purchase history). */
public class PurchaseHistoryActivityTest extends PresenterTestBase {

  @Test
  public void pullingUpLoadsTheNextPage() {
    signUp();
    for (int i = 0; i < 25; i++) {
      JsonObject purchase = new JsonObject();
      purchase.addProperty("kind", "unlock");
      purchase.addProperty("title", "Chapter " + i);
      purchase.addProperty("coin", 10);
      purchase.addProperty("bonus", 0);
      purchase.addProperty("createTime", System.currentTimeMillis());
      // Each record carries the fields the purchase list reads, all stamped with the current time.
      me().purchases.add(purchase);
    }
    PurchaseHistoryActivity screen = Robolectric.buildActivity(PurchaseHistoryActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    int firstPage = screen.adapter.getItemCount();

    screen.mRefreshLayout.autoLoadMore();
    // Two seconds of looper time for the footer's request to return and its rows to be appended.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(firstPage + 5, screen.adapter.getItemCount());
  }
}
