/*
 * Puts book 101 on the shelf first, then shows PreferenceBookFragment and checks that no guessed
 * book is 101. Tapping the first row must start BookDetailActivity for that row's book.
 */
package com.teltavik.manga.page.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.page.library.bean.GuessItem;
import com.teltavik.manga.page.novel.BookDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** "Guess you like": PreferenceBookFragment lists books not on the shelf and opens one. */
public class PreferenceBookFragmentTest extends PresenterTestBase {

  @Test
  public void guessListLeavesOutShelfBooksAndOpensTheTappedOne() {
    signUp();
    JsonObject body = new JsonObject();
    body.addProperty("bookId", 101);
    // blockingFirst waits for the add to finish before the fragment loads its guesses.
    api().addToLibrary(body).blockingFirst();

    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    PreferenceBookFragment list = PreferenceBookFragment.newInstance(1);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
    // Runs the looper tasks queued by the fragment, which fill the adapter.
    shadowOf(Looper.getMainLooper()).idle();

    assertFalse(list.adapter.getData().isEmpty());
    for (GuessItem item : list.adapter.getData()) {
      assertFalse(item.getBookId() == 101);
    }
    // Without this layout, findViewHolderForAdapterPosition returns null and the click below would
    // throw.
    list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.recyclerView.layout(0, 0, 1080, 1920);
    list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent detail = shadowOf(host).getNextStartedActivity();
    assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
    // The started intent must carry the id of adapter item 0, the row that was tapped.
    assertEquals(list.adapter.getData().get(0).getBookId(), detail.getIntExtra("book_id", 0));
  }
}
