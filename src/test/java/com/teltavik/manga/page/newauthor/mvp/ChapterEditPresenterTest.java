/*
 * Writes and publishes chapters of the seeded work through ChapterEditPresenter, whose constructor
 * takes the view, a chapter position and the work id. Results are checked in the FakeView's fields
 * and in the server's chapter list for WORK_ID. chapter(index) reads that list by index.
 */
package com.teltavik.manga.page.newauthor.mvp;

import static org.junit.Assert.assertEquals;

import app.author.mvp.ChapterEditCallback;

import com.google.gson.JsonObject;
import com.teltavik.manga.page.newauthor.bean.WorkChapter;

import java.util.List;

import org.junit.Test;

/** Write, save and publish a chapter through ChapterEditPresenter. */
public class ChapterEditPresenterTest extends StudioTestBase {

  /**
   * publishChapter reports through deleteChapterSuccess, so this callback is counted as a publish.
   */
  static class FakeView implements ChapterEditCallback {
    WorkChapter.Item shown;
    Integer words;
    int edited;
    int published;

    @Override
    public void onShowChapterContent(WorkChapter.Item item) {
      shown = item;
    }

    @Override
    public void onShowWords(int words) {
      this.words = words;
    }

    @Override
    public void chapterEditSuccess() {
      edited++;
    }

    @Override
    public void deleteChapterSuccess() {
      published++;
    }
  }

  private static JsonObject chapter(int index) {
    List<JsonObject> chapters = author().chapters.get(WORK_ID);
    return chapters.get(index);
  }

  @Test
  public void authorWritesNewChapterAndPublishesDraft() {
    signInAuthor();
    FakeView view = new FakeView();
    int count = author().chapters.get(WORK_ID).size();
    // With position 0, updateContent appends a new chapter at the end of the server list, with
    // state 1.
    new ChapterEditPresenter(view, 0, WORK_ID).updateContent("Chapter 4 Fog", "Fog rolled in over the harbour.");
    assertEquals(1, view.edited);
    JsonObject added = chapter(count);
    assertEquals("Chapter 4 Fog", added.get("title").getAsString());
    assertEquals(1, added.get("state").getAsInt());

    // Position 3 opens the seeded draft, while the saves below land at list index 2, so positions
    // and list indexes differ.
    ChapterEditPresenter draft = new ChapterEditPresenter(view, 3, WORK_ID);
    draft.previewChapter();
    assertEquals("Draft of the next chapter.", view.shown.getContent());
    // deleteChapter is given text here and reports a word count through onShowWords. Even with a
    // double space and a trailing space, the text counts as 4 words.
    draft.deleteChapter("Wren  climbed the stairs ");
    assertEquals(4, view.words.intValue());

    // Saving the draft stores the new content with state 4. Publishing then sets state 1 and calls
    // deleteChapterSuccess once.
    draft.saveChapter("Chapter 6 Stairs", "Wren climbed the stairs.");
    assertEquals(2, view.edited);
    assertEquals("Wren climbed the stairs.", chapter(2).get("content").getAsString());
    assertEquals(4, chapter(2).get("state").getAsInt());
    draft.publishChapter();
    assertEquals(1, view.published);
    assertEquals(1, chapter(2).get("state").getAsInt());
  }

  /** A save the server refuses (no title) is toasted with its message and reported to no one. */
  @Test
  public void refusedSaveIsToasted() {
    signInAuthor();
    FakeView view = new FakeView();
    ChapterEditPresenter presenter = new ChapterEditPresenter(view, 0, WORK_ID);
    int count = author().chapters.get(WORK_ID).size();
    // An empty title is refused only with a toast. No callback fires and the chapter count is
    // unchanged.
    presenter.saveChapter("", "Words without a title.");
    assertEquals("Please enter a chapter title", toastText());
    assertEquals(0, view.edited);
    assertEquals(count, author().chapters.get(WORK_ID).size());
  }
}
