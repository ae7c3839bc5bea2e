/*
 * Exercises SettingActivity's cache clearing and version check. offMain runs a call on a new
 * single-thread executor and blocks for its result, because Room rejects database access on the
 * main thread. tap clicks and then idles the main looper. The cache test writes a 2048-byte
 * chapter file and a history record for book 101, clears, polls off the main thread until the
 * record is gone, and expects the cache label to read zero. The version test moves the stored
 * config through three states.
 */
package com.teltavik.manga.page.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import app.common.SpUtils;
import app.novel.module.base.util.CacheSizeUtil;

import com.teltavik.manga.R;
import com.teltavik.manga.base.db.NovelChapterDatabase;
import com.teltavik.manga.base.db.beans.ReadHistoryBean;
import com.teltavik.manga.page.PresenterTestBase;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Settings: clear the cache and the reading records, check for a new version. */
public class SettingActivityTest extends PresenterTestBase {

  private static <T> T offMain(Callable<T> call) throws Exception {
    // A failure inside call is rethrown by get wrapped in an ExecutionException.
    return Executors.newSingleThreadExecutor().submit(call).get();
  }

  /** A ButterKnife click, then the main looper runs so the next click isn't debounced away. */
  private static void tap(SettingActivity screen, int id) {
    screen.findViewById(id).performClick();
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void clearCacheDeletesBookFilesAndReadingRecords() throws Exception {
    ReadHistoryBean record = new ReadHistoryBean();
    record.setBookId(101);
    record.setProgress(3);
    RxJavaPlugins.reset(); // Room refuses the main thread: the records are cleared on the real io pool
    offMain(() -> NovelChapterDatabase.getInstance().readHistoryDao().insert(record));
    SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
    // The path comes from the activity's cache path, so the file lands where the clear step
    // deletes.
    File book = new File(CacheSizeUtil.getInstance().getCachePath(screen), "101/1.txt");
    book.getParentFile().mkdirs();
    Files.write(book.toPath(), new byte[2048]);

    tap(screen, R.id.tv_clear);
    assertFalse(book.exists());
    // At most 100 polls of 20 ms, about 2 s, since the record is deleted on the io pool after the
    // click returns.
    for (int i = 0; i < 100 && offMain(() -> NovelChapterDatabase.getInstance().readHistoryDao().findByBookId(101)) != null; i++) {
      Thread.sleep(20);
    }
    assertNull(offMain(() -> NovelChapterDatabase.getInstance().readHistoryDao().findByBookId(101)));
    assertEquals("0.00MB", screen.tvCache.getText().toString());
  }

  @Test
  public void versionCheckOffersOnlyANewerVersion() {
    SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
    tap(screen, R.id.tv_version_upgrade);
    // With no stored update config, the check only shows a toast.
    assertEquals("Newest Version", toastText());

    SpUtils.put("config_update", 1);
    SpUtils.put("config_version", "2.6.2");
    tap(screen, R.id.tv_version_upgrade);
    // The update flag is on, but 2.6.2 is not newer, so no dialog opens; the null also shows the
    // first tap opened none.
    assertNull(ShadowDialog.getLatestDialog());

    SpUtils.put("config_version", "2.7.0");
    tap(screen, R.id.tv_version_upgrade);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull(dialog);
    // 2.7.0 counts as newer, so the same tap now opens and shows the update dialog.
    assertTrue(dialog.isShowing());
  }
}
