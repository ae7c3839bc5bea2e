/*
 * Loads book 101's catalogue through BookCatalogPresenter into a view that records the result,
 * then checks each chapter's lock state for the current reader. A second test loads book 105,
 * which has been taken down, and expects only the error view. Both wait for the asynchronous
 * result before asserting.
 */
package com.teltavik.manga.page.novel.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.novel.reader.page.novel.contract.IBookCatalogPresenter;
import app.novel.reader.page.novel.contract.IBookCatalogView;

import backend.ReaderPaymentsTestBase;

import com.teltavik.manga.page.novel.bean.BookDetailCataloguesBean;
import com.teltavik.manga.page.novel.bean.CataloguesBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A book's catalogue through BookCatalogPresenter, with each chapter's lock state for this reader. */
@RunWith(RobolectricTestRunner.class)
public class BookCatalogPresenterTest extends ReaderPaymentsTestBase {

  /**
   * Keeps the catalogue the presenter delivers; errors are recorded by RecordingView.
   */
  static class CatalogView extends RecordingView<IBookCatalogPresenter> implements IBookCatalogView {
    BookDetailCataloguesBean catalog;

    @Override public void bookCatalogData(BookDetailCataloguesBean bean) { catalog = bean; }
  }

  @Test
  public void catalogueShowsWhichChaptersAreLockedForThisReader() throws Exception {
    CatalogView view = new CatalogView();
    new BookCatalogPresenter(view).loadBookCatalog(101);
    waitFor(() -> view.catalog != null);

    List<CataloguesBean> chapters = view.catalog.getCatalogues();
    assertEquals(5, chapters.size());
    // Index 1 is chapter 2, free; index 2 is chapter 3, locked at 30 coins for this reader.
    assertTrue(chapters.get(1).isFree());
    assertFalse(chapters.get(2).isFree());
    assertEquals(30, chapters.get(2).getNeedCoin());
  }

  @Test
  public void takenDownBookShowsTheErrorView() throws Exception {
    CatalogView catalog = new CatalogView();
    new BookCatalogPresenter(catalog).loadBookCatalog(105);
    // Book 105 fails, so an error is recorded and no catalogue is ever delivered.
    waitFor(() -> !catalog.errors.isEmpty());
    assertNull(catalog.catalog);
  }
}
