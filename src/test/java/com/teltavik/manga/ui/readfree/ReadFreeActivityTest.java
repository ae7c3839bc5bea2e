/*
 * Opens ReadFreeActivity for a signed-up user and compares its limited-time list with the
 * backend's books. Every seeded book with a freeDays field must be a row of rv_limit, and the
 * countdown view must be visible. The expected count comes from the seed, so a change there
 * changes the expected count as well.
 */
package com.teltavik.manga.ui.readfree;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendState;

import com.google.gson.JsonElement;
import com.teltavik.manga.R;
import com.teltavik.manga.page.PresenterTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The limited-time free list shows the books whose free time is running, with its countdown. */
public class ReadFreeActivityTest extends PresenterTestBase {

  @Test
  public void limitedFreeBooksAreListedWithTheirCountdown() {
    signUp();
    int running = 0;
    // Counts the books that have freeDays, whatever its value; two such books among five seeded
    // ones means two rows.
    for (JsonElement b : BackendState.current().list("books")) {
      running += b.getAsJsonObject().has("freeDays") ? 1 : 0;
    }
    ReadFreeActivity screen = Robolectric.buildActivity(ReadFreeActivity.class).setup().get();
    ShadowLooper.idleMainLooper();
    RecyclerView limited = screen.findViewById(R.id.rv_limit);
    assertEquals(View.VISIBLE, limited.getVisibility());
    assertEquals(running, limited.getAdapter().getItemCount());
    assertEquals(View.VISIBLE, screen.findViewById(R.id.view_free_limit_count_down).getVisibility());
  }
}
