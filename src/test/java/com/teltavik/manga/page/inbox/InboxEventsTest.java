/*
 * Hosts a real InboxFragment in a plain activity, switches to its Events page by tapping the
 * "Events" label, and reads the adapter's events. It then lays out the list and taps the first
 * row, checking the started intent. One second of idle looper time after each step lets the loads
 * and fragment switches finish.
 */
package com.teltavik.manga.page.inbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.page.mine.bean.InboxEvent;
import com.teltavik.manga.ui.mine.fragment.InboxEventFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The Inbox tab's Events page lists the server's events, and a tap opens the event's page. */
public class InboxEventsTest extends PresenterTestBase {

  @Test
  public void eventsTabListsTheEventsByPriorityAndATapOpensTheEventsBook() {
    signUp();
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    InboxFragment inbox = new InboxFragment();
    // commitNow attaches the fragment at once, so inbox.getView() exists on the next lines.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, inbox).commitNow();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    // withText, from the test base, finds the view showing that text.
    withText(inbox.getView(), "Events").performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    // Index 1 of inbox.fragments is the Events page.
    InboxEventFragment events = (InboxEventFragment) inbox.fragments.get(1);
    List<String> themes = new ArrayList<>();
    for (InboxEvent event : events.adapter.getData()) {
      themes.add(event.theme);
    }
    // The server's events must appear in exactly this order.
    assertEquals(List.of("Lantern Week: read The Lantern Keeper", "Top-up bonus weekend", "Spring mystery marathon"), themes);

    // measure(0, 0) passes an UNSPECIFIED spec for both sides; the layout then gives the list
    // bounds so its first row exists.
    events.binding.recycler.measure(0, 0);
    events.binding.recycler.layout(0, 0, 1080, 1920);
    events.binding.recycler.getChildAt(0).performClick();
    Intent opened = shadowOf(host).getNextStartedActivity();
    // The top event points at book 101, and the tap must pass that id as book_id.
    assertEquals(101, opened.getIntExtra("book_id", 0));
  }
}
