/*
 * Drives the real Discover screens under Robolectric against the test backend from
 * PresenterTestBase, then checks what the views show against the server's own data. Each test
 * signs up first and builds an activity. It pumps the main looper with idleUntil until the
 * asynchronous load has filled the view, then forces a layout with layOut. A RecyclerView that has
 * not been laid out has no child rows, so the rows can only be read after that step.
 */
package com.teltavik.manga.page.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.page.discover.widget.FreeLimitCountDownView;
import com.teltavik.manga.page.main.MainActivity;
import com.teltavik.manga.page.novel.bean.BookDetailsBean;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Discover's lists show each book's state and free time as the server holds them. */
public class DiscoverScreensTest extends PresenterTestBase {

  /** Runs the main looper, moving its clock on (the pull-to-refresh starts its load after an animation). */
  private static void idleUntil(BooleanSupplier done) {
    // The loop runs at most 100 rounds of 50 ms, which is 5 seconds of looper time. If done never
    // turns true the loop just ends, so the assertion that follows fails instead of the test
    // hanging.
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }
  }

  /**
   * Exact measure specs of 1080 by 6000 px; the tall height lets the list bind every book row as a
   * child at once.
   */
  private static void layOut(View root) {
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 6000);
  }

  /** A column's "View all" list calls each book Completed or On going as the book's own page does. */
  @Test
  public void viewAllShowsEachBookInTheStateOfItsPage() {
    signUp();
    Bundle column = new Bundle();
    column.putString("title", "Editor's Picks");
    column.putBoolean("is_show_scan", false);
    // These two codes pick column 1 of homepage 200, the homepage whose columns the presenter
    // tests also load.
    column.putInt("column_place_code", 1);
    column.putInt("home_page_code", 200);
    Intent viewAll = new Intent(RuntimeEnvironment.getApplication(), DiscoverListActivity.class).putExtras(column);
    DiscoverListActivity list = Robolectric.buildActivity(DiscoverListActivity.class, viewAll).setup().get();
    RecyclerView rows = list.findViewById(R.id.recycler_view);
    // Waits until the adapter holds more than one item, not merely until the list exists.
    idleUntil(() -> rows.getAdapter().getItemCount() > 1);
    layOut(list.getWindow().getDecorView());
    Map<String, String> states = new HashMap<>();
    for (int i = 0; i < rows.getChildCount(); i++) {
      View row = rows.getChildAt(i);
      // Only rows carrying a tv_state view are book rows; any other row is skipped.
      if (row.findViewById(R.id.tv_state) != null) {
        states.put(((TextView) row.findViewById(R.id.tv_name)).getText().toString(),
            ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
      }
    }
    for (String bookId : new String[] {"101", "102"}) {
      BookDetailsBean page = api().getBookDetail(bookId).blockingFirst().getData();
      // The list writes "On going" where the detail page's state name is "Ongoing", so the
      // expected value is mapped first; "Completed" passes through unchanged.
      assertEquals(page.getStateName().replace("Ongoing", "On going"), states.get(page.getBookName()));
    }
    // Makes sure both states appear, so the check also fails when every book shows the same state.
    assertTrue(states.containsValue("Completed") && states.containsValue("On going"));
  }

  /** The Free tab's limited-free book counts down the days it has left. */
  @Test
  public void freeTabCountsDownTheFreeDaysLeft() {
    signUp();
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Index 1 of main.fragments is cast to DiscoverFragment, so the Discover page must stay at
    // that position.
    DiscoverFragment discover = (DiscoverFragment) main.fragments.get(1);
    idleUntil(() -> discover.childFragments != null);
    int free = 0;
    // Finds the Free tab by type, not by a fixed index; if no ChildFreeFragment exists, get throws
    // IndexOutOfBoundsException.
    while (!(discover.childFragments.get(free) instanceof ChildFreeFragment)) {
      free++;
    }
    // Shows the Free tab's page before waiting for its limited-free data.
    discover.vpContainer.setCurrentItem(free);
    ChildFreeFragment tab = (ChildFreeFragment) discover.childFragments.get(free);
    idleUntil(() -> tab.freeLimitView != null && !tab.freeLimitView.getAdapterData().isEmpty());
    layOut(main.getWindow().getDecorView());
    // Runs whatever the layout posted to the main looper before the hours text is read.
    ShadowLooper.idleMainLooper();
    FreeLimitCountDownView countDown = tab.freeLimitView.findViewById(R.id.view_free_limit_count_down);
    long hours = Long.parseLong(countDown.binding.hoursText.getText().toString());
    // Strictly between 144 and 168 hours, that is more than 6 and less than 7 days left; the
    // failure message is the hours value read.
    assertTrue(String.valueOf(hours), hours > 6 * 24 && hours < 7 * 24);
  }
}
