/*
 * Saves ReadHistoryBean rows through DbHelper and reads them back, checking that each book keeps a
 * single record that later saves overwrite. Reads go through a private executor because Room
 * refuses the main thread.
 */
package com.teltavik.manga.base.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.teltavik.manga.base.db.beans.ReadHistoryBean;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reading record (ReadHistoryBean in NovelChapterDatabase) saved and read back. */
@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

  private static ReadHistoryBean record(int bookId, int progress, double percent) {
    ReadHistoryBean bean = new ReadHistoryBean();
    bean.setBookId(bookId);
    bean.setProgress(progress);
    bean.setPercent(percent);
    return bean;
  }

  /** Room refuses the main thread; the app reads and writes from the io pool. */
  private static <T> T offMain(Callable<T> work) throws Exception {
    ExecutorService executor = Executors.newSingleThreadExecutor();
    try {
      return executor.submit(work).get();
    } finally {
      executor.shutdown();
    }
  }

  @Test
  public void aBookKeepsOneRecordWithItsLatestProgress() throws Exception {
    DbHelper db = DbHelper.getInstance();
    // insertReadHistory emits the row id of the saved record.
    long first = db.insertReadHistory(record(101, 1, 0.0)).blockingFirst();
    db.insertReadHistory(record(102, 2, 0.1)).blockingFirst();
    long again = db.insertReadHistory(record(101, 3, 0.4)).blockingFirst();

    // Saving book 101 again returns the first row's id, so the record was replaced and no second
    // one was added.
    assertEquals(first, again);
    ReadHistoryBean stored = offMain(() -> db.getReadHistory(101));
    assertEquals(3, stored.getProgress());
    // The delta is 0.0, so the stored percent must equal 0.4 exactly.
    assertEquals(0.4, stored.getPercent(), 0.0);
    // Saving book 101 again left book 102's record as it was.
    assertEquals(2, offMain(() -> db.getReadHistory(102)).getProgress());
    // A book with no saved record gives null, not an empty record.
    assertNull(offMain(() -> db.getReadHistory(103)));
  }
}
