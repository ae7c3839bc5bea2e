/*
 * Opens four list screens against the test backend and reads their rows as laid out on a phone.
 * open builds and sets up an activity with an optional intent, then advances the main looper two
 * seconds so answers and binds land. rows measures and lays out the screen's recycler_view at
 * 1080x1920 and keeps only children that hold a given view id, which skips items without it. text
 * reads a TextView's string. Each test seeds the backend through the API first, then checks names,
 * order, prices and, where a row acts, the intent or backend state it changes.
 */
package com.teltavik.manga.page.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.SpUtils;
import backend.BackendState;

import com.google.gson.JsonObject;
import com.teltavik.manga.R;
import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.page.discover.readinglist.SpecialInfoListActivity;
import com.teltavik.manga.page.discover.readinglist.SpecialListActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The rows of four lists show what each stands for: history, reading lists, purchases, auto unlock. */
public class ListRowsTest extends PresenterTestBase {

  /**
   * A null intent is handed to buildActivity as is, for screens that need no extras.
   */
  private static <T extends Activity> T open(Class<T> screen, Intent intent) {
    T activity = Robolectric.buildActivity(screen, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    return activity;
  }

  /** The rows of the screen's list (laid out as on a phone) that hold a view with this id. */
  private static List<View> rows(Activity screen, int id) {
    RecyclerView list = screen.findViewById(R.id.recycler_view);
    // Before measure and layout a RecyclerView has no children, so getChildCount would be 0; only
    // rows that fit in 1920 px are returned.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    List<View> out = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      if (list.getChildAt(i).findViewById(id) != null) {
        out.add(list.getChildAt(i));
      }
    }
    return out;
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  @Test
  public void historyRowsNameTheBooksReadAndShowTheirCovers() {
    signUp();
    for (int bookId : new int[] {101, 104}) {
      JsonObject body = new JsonObject();
      body.addProperty("bookId", bookId);
      // A code of 0 is the success answer every API call in these tests is checked against.
      assertEquals(0, api().reportRead(body).blockingFirst().getCode());
    }
    List<View> rows = rows(open(ReadHistoryActivity.class, null), R.id.tv_book_name);
    assertEquals(2, rows.size());
    // Book 104 was reported last and comes first (101 is The Lantern Keeper, as the auto unlock
    // test shows), so history lists the newest read first.
    assertEquals("The Quiet Detective", text(rows.get(0), R.id.tv_book_name));
    assertEquals("The Lantern Keeper", text(rows.get(1), R.id.tv_book_name));
    // Only checks that some drawable is set on the cover, not which one.
    assertNotNull(((ImageView) rows.get(0).findViewById(R.id.iv_cover)).getDrawable());
  }

  @Test
  public void readingListRowsNameTheListsAndOpenOne() {
    // The Special extra names which list the screen shows; reading lists need no sign-up.
    SpecialListActivity screen = open(SpecialListActivity.class,
        new Intent().putExtra("Special", "Reading Lists"));
    List<View> rows = rows(screen, R.id.tv_name);
    assertEquals(2, rows.size());
    assertEquals("Stories by the Sea", text(rows.get(0), R.id.tv_name));
    assertEquals("Solve It Tonight", text(rows.get(1), R.id.tv_name));

    rows.get(1).performClick();
    Intent opened = shadowOf(screen).getNextStartedActivity();
    assertEquals(SpecialInfoListActivity.class.getName(), opened.getComponent().getClassName());
    // The second row opens topic 2, read from the started intent's extra.
    assertEquals(2, opened.getIntExtra("topicId", 0));
  }

  @Test
  public void purchaseRowsShowWhatWasBoughtItsPriceAndDate() {
    signUp();
    // Products whose ids start with vip are ordered with type 2, others with type 1; each order is
    // paid in the backend before the screen opens.
    for (String product : new String[] {"coins_100", "vip_month"}) {
      String orderNo = (String) api().createOrder(0, product.startsWith("vip") ? 2 : 1, product, 2, 1)
          .blockingFirst().getData();
      assertTrue(BackendState.payOrder(orderNo));
    }
    List<View> rows = rows(open(PurchaseHistoryActivity.class, null), R.id.tv_title);
    assertEquals(2, rows.size());
    // vip_month was bought second and shows first, so purchases are listed newest first.
    assertEquals("Monthly VIP", text(rows.get(0), R.id.tv_title));
    assertEquals("$9.99", text(rows.get(0), R.id.tv_price));
    assertEquals("100 Coins", text(rows.get(1), R.id.tv_title));
    assertEquals("$0.99", text(rows.get(1), R.id.tv_price));
    // The time line must start with today's date in yyyy.MM.dd form in the default locale.
    String today = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date());
    assertTrue(text(rows.get(1), R.id.tv_time).startsWith(today));
  }

  @Test
  public void autoUnlockRowsNameTheBookTheirSwitchTurnsOff() {
    signUp();
    // Books 101 and 103 are switched on, and the rows list them in that order.
    assertEquals(0, api().switchAutoUnlock(101, 1).blockingFirst().getCode());
    assertEquals(0, api().switchAutoUnlock(103, 1).blockingFirst().getCode());
    List<View> rows = rows(open(AutoUnlockListActivity.class, null), R.id.tv_book_name);
    assertEquals(2, rows.size());
    assertEquals("The Lantern Keeper", text(rows.get(0), R.id.tv_book_name));
    assertEquals("Summer at Willow Bay", text(rows.get(1), R.id.tv_book_name));

    // Turning off the second row's switch removes 103 and leaves only 101 in the backend set.
    rows.get(1).findViewById(R.id.switch_auto_unlock).performClick();
    assertEquals(Set.of(101), me().autoUnlock);
  }

  @Test
  public void autoUnlockSwitchTurnedOffAndBackOnKeepsTheBookUnlocking() {
    signUp();
    assertEquals(0, api().switchAutoUnlock(101, 1).blockingFirst().getCode());
    View autoUnlock = rows(open(AutoUnlockListActivity.class, null), R.id.tv_book_name).get(0)
        .findViewById(R.id.switch_auto_unlock);
    // Off and back on: the backend set returns to {101}, and the local is_auto_unlock_101 flag is
    // true, so both records agree.
    autoUnlock.performClick();
    assertEquals(Set.of(), me().autoUnlock);
    autoUnlock.performClick();
    assertEquals(Set.of(101), me().autoUnlock);
    assertTrue(SpUtils.getBoolean("is_auto_unlock_101", false));
  }
}
