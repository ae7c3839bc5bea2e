/*
 * Creates and then edits a novel through CreateNovelPresenter. filledForm sets the presenter's
 * fields the way the creation screen does before createNovel is called. Categories and cover
 * templates must load first, because filledForm takes the first male category and the presenter's
 * randomCover from them. Results come back in createResult and updateResult, which are read right
 * after each call, and the server's work is compared field by field.
 */
package com.teltavik.manga.page.newauthor.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import app.author.mvp.AuthorBaseCallback;

import com.google.gson.JsonObject;
import com.teltavik.manga.page.newauthor.bean.AuthorBookTag;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Create (and then edit) a novel through CreateNovelPresenter. */
public class CreateNovelPresenterTest extends StudioTestBase {

  /**
   * Collects server messages; the edit test expects none at all.
   */
  static class FakeView implements AuthorBaseCallback {
    final List<String> messages = new ArrayList<>();

    @Override
    public void showMessage(String errMsg) {
      messages.add(errMsg);
    }
  }

  /**
   * Writes a real 12 by 16 PNG to the app cache for use as the cover.
   */
  private static File coverFile() throws Exception {
    File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
    try (FileOutputStream out = new FileOutputStream(image)) {
      Bitmap.createBitmap(12, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return image;
  }

  /** The form as CreateNovelActivity fills it: a category, three tags, a cover template. */
  private static CreateNovelPresenter filledForm(FakeView view) {
    CreateNovelPresenter presenter = new CreateNovelPresenter(view);
    presenter.loadCategoryInfo();
    presenter.loadCoverTempList();
    // Category, cover template and tags are assigned straight to the presenter's fields. The tag
    // ids 11, 12 and 13 come back on the server as the JSON array [11,12,13].
    presenter.category = presenter.categoryInfo.getMale().get(0);
    presenter.selectedCoverTemp = presenter.randomCover;
    presenter.tags = new ArrayList<>(Arrays.asList(new AuthorBookTag(11, "Magic"), new AuthorBookTag(12, "Adventure"),
        new AuthorBookTag(13, "Space")));
    return presenter;
  }

  @Test
  public void authorCreatesThenEditsNovel() throws Exception {
    signInAuthor();
    FakeView view = new FakeView();
    CreateNovelPresenter presenter = filledForm(view);
    // After the upload the presenter holds coverUrl, which createNovel then sends as the work's
    // cover.
    presenter.uploadCover(coverFile(), false);
    assertNotNull(presenter.coverUrl);

    presenter.createNovel("Salt and Signal", "ivy@mail.test", "A radio operator hears the sea answer.", 1);
    // createResult holds the new book id.
    int bookId = presenter.createResult.getValue();
    // The new novel is expected at index 0 of the server's works, ahead of the seeded work.
    JsonObject work = author().works.get(0);
    assertEquals(bookId, work.get("bookId").getAsInt());
    assertEquals("Salt and Signal", work.get("bookName").getAsString());
    assertEquals(presenter.category.getCid(), work.get("cid").getAsInt());
    assertEquals(presenter.coverUrl, work.get("cover").getAsString());
    assertEquals(presenter.randomCover.getId(), work.get("coverTempId").getAsInt());
    assertEquals("[11,12,13]", work.get("tagIds").toString());

    // The same work reference is checked again, so updateNovel must change that server record in
    // place.
    presenter.updateNovel(bookId, "Salt and Static", "ivy@mail.test", "The sea answers twice.", 1);
    assertNotNull(presenter.updateResult.getValue());
    assertEquals("Salt and Static", work.get("bookName").getAsString());
    assertEquals("The sea answers twice.", work.get("summary").getAsString());
    assertEquals(0, view.messages.size());
  }

  /** A novel the server refuses (no title) is not created; the view shows the server's message. */
  @Test
  public void refusedNovelShowsMessage() {
    signInAuthor();
    FakeView view = new FakeView();
    CreateNovelPresenter presenter = filledForm(view);
    int works = author().works.size();
    // An empty title is refused: the server's message is shown, createResult stays null and the
    // works count does not change.
    presenter.createNovel("", "ivy@mail.test", "No title.", 1);
    assertEquals("Please enter a title", view.messages.get(0));
    assertNull(presenter.createResult.getValue());
    assertEquals(works, author().works.size());
  }
}
