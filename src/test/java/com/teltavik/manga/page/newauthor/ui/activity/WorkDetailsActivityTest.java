/*
 * Checks how a work's chapters are split across the three tabs of Work details. edit sends
 * editChapter bodies the way the chapter editor builds them, and titles reads the chapter titles
 * from a tab fragment's adapter. The first test creates and deletes chapters through the API, then
 * checks each tab's titles and the third tab's count. The second test saves a one-word chapter
 * from the real editor and follows the Intent it starts back to Work details.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.teltavik.manga.page.newauthor.bean.WorkChapter;
import com.teltavik.manga.page.newauthor.mvp.StudioTestBase;
import com.teltavik.manga.page.newauthor.ui.fragment.WorkChaptersFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A work's chapter tabs in Work details show what the author wrote, saved and deleted. */
public class WorkDetailsActivityTest extends StudioTestBase {

  /** An editChapter call as ChapterEditPresenter sends it (id 0: a new chapter). */
  private static void edit(int id, String title, int state) {
    JsonObject body = new JsonObject();
    body.addProperty("bookId", WORK_ID);
    body.addProperty("content", "Words of " + title + ".");
    body.addProperty("title", title);
    body.addProperty("state", state);
    // id is sent only when nonzero, so 0 creates a chapter and any other id edits that chapter.
    if (id != 0) {
      body.addProperty("id", id);
    }
    assertEquals(0, api().editChapter(body).blockingFirst().getCode());
  }

  private static List<String> titles(WorkDetailsActivity screen, int tab) {
    List<String> titles = new ArrayList<>();
    // pagerAdapter.getItem(tab) is read as the tab's WorkChaptersFragment, and its adapter's data
    // gives the titles in list order.
    for (WorkChapter.Item item : ((WorkChaptersFragment) screen.pagerAdapter.getItem(tab)).adapter.getData()) {
      titles.add(item.getTitle());
    }
    return titles;
  }

  @Test
  public void listsDraftsAndRecycleBinHoldTheAuthorsOwnChapters() {
    signInAuthor();
    // State 1 ends up in tab 0, state 4 in tab 1 and state 5 in tab 2, as the assertions below
    // show.
    edit(0, "Chapter 3 Fog Bank", 1);
    edit(0, "Chapter 4 Unfinished", 4);
    // Id 3 is the seeded chapter titled Chapter 6 Draft; state 5 moves it to tab 2.
    edit(3, "Chapter 6 Draft", 5); // the seed's draft, deleted (ChapterEditActivity's Delete)

    Intent intent = new Intent().putExtra(WorkDetailsActivity.ARG_BOOK_ID, WORK_ID);
    WorkDetailsActivity screen = Robolectric.buildActivity(WorkDetailsActivity.class, intent).setup().get();

    // Tab 0 lists the seeded chapters first and the new one after them.
    assertEquals(List.of("Chapter 1 The Last Ferry", "Chapter 2 What the Light Remembers", "Chapter 3 Fog Bank"),
        titles(screen, 0));
    assertEquals(List.of("Chapter 4 Unfinished"), titles(screen, 1));
    assertEquals(List.of("Chapter 6 Draft"), titles(screen, 2));
    // The third tab's own chapter count agrees with its single item.
    assertEquals(1, screen.tabAdapter.getItem(2).getChapterSize());
  }

  @Test
  public void aOneWordChapterSavedFromTheEditorShowsUnderDrafts() {
    signInAuthor();
    Intent open = new Intent().putExtra(ChapterEditActivity.ARG_KEY_BOOK_ID, WORK_ID);
    ChapterEditActivity editor = Robolectric.buildActivity(ChapterEditActivity.class, open).setup().get();
    editor.binding.etTitle.setText("Chapter 5 Hello");
    editor.binding.etContent.setText("Hello"); // one word, no space after it
    editor.binding.tvSave.performClick();
    shadowOf(Looper.getMainLooper()).idle();

    // Saving finishes the editor and starts Work details, whose Intent is built into a screen
    // below.
    assertTrue(editor.isFinishing());
    Intent next = shadowOf(editor).getNextStartedActivity();
    WorkDetailsActivity screen = Robolectric.buildActivity(WorkDetailsActivity.class, next).setup().get();
    // The one-word chapter is listed under tab 1.
    assertTrue(titles(screen, 1).contains("Chapter 5 Hello"));
  }
}
