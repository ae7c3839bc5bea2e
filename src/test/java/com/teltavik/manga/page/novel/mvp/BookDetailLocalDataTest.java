/*
 * Opens book 101's detail through BookDetailPresenter and checks two side effects that finish
 * after the detail reaches the view. The reading record is stored in Room with progress 1, and
 * chapter one's text is cached where ChapterContentManager reads it. Each side effect gets its own
 * waitFor, since neither is done when bookDetailData is called.
 */
package com.teltavik.manga.page.novel.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.novel.reader.page.novel.contract.IBookDetailPresenter;
import app.novel.reader.page.novel.contract.IBookDetailView;
import app.reader.core.page.novel.chapter.ChapterContentManager;

import backend.ReaderPaymentsTestBase;

import com.teltavik.manga.base.db.DbHelper;
import com.teltavik.manga.base.db.beans.ReadHistoryBean;
import com.teltavik.manga.page.novel.bean.AddBookshelf;
import com.teltavik.manga.page.novel.bean.BatchUnlockButton;
import com.teltavik.manga.page.novel.bean.BookDetailsBean;
import com.teltavik.manga.page.novel.bean.CataloguesBean;
import com.teltavik.manga.page.novel.bean.LastReadRecommend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Opening a book's detail (BookDetailPresenter) keeps the reading record in Room
 * and stores chapter one through BookCacheManager, where the reader's ChapterContentManager finds it.
 */
@RunWith(RobolectricTestRunner.class)
public class BookDetailLocalDataTest extends ReaderPaymentsTestBase {

  /**
   * Only the detail is kept; the shelf, unshelve, recommend and batch-unlock callbacks are ignored
   * here.
   */
  static class DetailView extends RecordingView<IBookDetailPresenter> implements IBookDetailView {
    BookDetailsBean detail;

    @Override public void bookDetailData(BookDetailsBean bean) { detail = bean; }
    @Override public void onBookShelfChanged(boolean added, AddBookshelf addBookshelf) {}
    @Override public void onBookUnshelve() {}
    @Override public void setRecommend(LastReadRecommend recommend) {}
    @Override public void showBatchUnlockButton(BatchUnlockButton button) {}
  }

  /** The reading record kept on the device (Room), read off the main thread. */
  static ReadHistoryBean storedRecord(int bookId) {
    try {
      // Room rejects queries on the main thread by default, so offMain runs the lookup elsewhere.
      return offMain(() -> DbHelper.getInstance().getReadHistory(bookId));
    } catch (Exception e) {
      // The checked exception is wrapped so this helper can be used inside a waitFor lambda.
      throw new AssertionError(e);
    }
  }

  @Test
  public void openingTheDetailKeepsTheReadingRecordAndStoresChapterOne() throws Exception {
    DetailView view = new DetailView();
    new BookDetailPresenter(view).loadBookDetail("101");
    waitFor(() -> view.detail != null);

    waitFor(() -> storedRecord(101) != null);
    // Progress 1 marks chapter one as the reading position.
    assertEquals(1, storedRecord(101).getProgress());
    CataloguesBean first = view.detail.getCatalogues().get(0);
    // The first catalogue entry is used as the key for the cached chapter.
    waitFor(() -> ChapterContentManager.getInstance().isChapterCached(101, first));
    assertTrue(ChapterContentManager.getInstance().getChapterContent(101, first).startsWith("The last ferry left Harrow Isle"));
  }
}
