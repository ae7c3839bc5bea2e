/*
 * Tests the chapter path from download to page on top of ReaderPaymentsTestBase, so every test
 * starts with a fresh server, database, event bus and config_sign. zipOf fetches a chapter's
 * encrypted ZipUrlBean the way the reader does. BookCacheManager downloads and decrypts the zip,
 * and ChapterContentManager reads it back as content or pages. The tests cover a plain download,
 * replacing a damaged file, a locked chapter, resuming a batch that failed while the server was
 * down, and a reader event that arrives while the same chapter is still downloading.
 */
package com.teltavik.manga.base.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.common.SpUtils;
import app.reader.core.page.novel.chapter.ChapterContentManager;
import app.reader.core.page.novel.chapter.ChapterItem;
import app.reader.core.page.novel.typeset.TextLine;

import backend.BackendServer;
import backend.BackendState;
import backend.ReaderPaymentsTestBase;

import com.blankj.utilcode.util.GsonUtils;
import com.teltavik.manga.base.common.ChapterDownloadedEvent;
import com.teltavik.manga.base.common.EncryptUtils;
import com.teltavik.manga.base.db.NovelChapterDatabase;
import com.teltavik.manga.base.db.beans.ChapterDownLoadBean;
import com.teltavik.manga.page.novel.bean.CataloguesBean;
import com.teltavik.manga.page.novel.bean.ZipUrlBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A chapter zip that the backend made in the app's EncryptUtils scheme is
 * downloaded by BookCacheManager (OkDownload), decrypted into the books directory and read back by
 * the reader's ChapterContentManager.
 */
@RunWith(RobolectricTestRunner.class)
public class BookCacheManagerTest extends ReaderPaymentsTestBase {

  /** The chapter's ZipUrlBean as the reader gets it: getChapterContent, decrypted with config_sign. */
  private static ZipUrlBean zipOf(int bookId, int chapter) {
    // The chapter content comes back as a sealed string, and only the config_sign saved in set-up
    // decrypts it into the ZipUrlBean JSON.
    String sealed = api().getChapterContent(bookId, chapter).blockingFirst().getData();
    return GsonUtils.fromJson(EncryptUtils.decryptKey(sealed, SpUtils.getString("config_sign", "")), ZipUrlBean.class);
  }

  private static CataloguesBean catalogue(int bookId, int chapter) {
    // Catalogue chapters start at 1, so chapter n is index n - 1: chapter 1 is entry 0.
    return api().getBookCatalog(bookId).blockingFirst().getData().getCatalogues().get(chapter - 1);
  }

  private static String text(List<ChapterItem> pages) {
    StringBuilder all = new StringBuilder();
    for (ChapterItem page : pages) {
      for (TextLine line : page.getLines()) {
        // Lines are joined with spaces, so a sentence that wraps across lines or pages still
        // matches a whole-sentence search, provided it wraps at a space.
        all.append(line.getTextContent()).append(' ');
      }
    }
    return all.toString();
  }

  @Test
  public void chapterZipOfTheSecondKeyVersionIsStoredAndReadBackAsPages() throws Exception {
    ZipUrlBean zip = zipOf(102, 1);
    // This seeded chapter carries encrypt version 1, which the decryption in handleNextTask must
    // handle.
    assertEquals(1, zip.getEncryptVersion());
    CataloguesBean first = catalogue(102, 1);
    assertFalse(ChapterContentManager.getInstance().isChapterCached(102, first));

    BookCacheManager.instance.handleNextTask("102", zip, "read");
    // OkDownload works on its own threads; waitFor pumps the main looper until the decrypted file
    // is there.
    waitFor(() -> ChapterContentManager.getInstance().isChapterCached(102, first));

    List<ChapterItem> pages = ChapterContentManager.getInstance().getPages(102, first);
    assertEquals(ChapterItem.TYPE_COPYRIGHT, pages.get(0).getViewType());
    assertEquals(ChapterItem.TYPE_TEXT, pages.get(1).getViewType());
    // The whole joined text is the failure message, so a mismatch shows what was actually read.
    assertTrue(text(pages), text(pages).contains("Port Varr had gone quiet three days ago."));
  }

  @Test
  public void damagedDownloadIsFetchedAgainAndLockedChapterShowsTheUnlockPage() throws Exception {
    ZipUrlBean zip = zipOf(101, 2);
    CataloguesBean second = catalogue(101, 2);
    // nameToFileName gives the exact path the manager would use for chapter 2, so the junk file
    // lies exactly where the download would go.
    File source = new File(BookCacheManager.instance.getBookSourcesDirectory(),
        BookCacheManager.instance.nameToFileName(zip.getName(), "101", 2));
    source.getParentFile().mkdirs();
    Files.write(source.toPath(), "not the chapter".getBytes(StandardCharsets.UTF_8));

    BookCacheManager.instance.handleNextTask("101", zip, "read");
    waitFor(() -> ChapterContentManager.getInstance().isChapterCached(101, second));
    // The junk file was not accepted as the chapter: the text was downloaded again and decrypted.
    assertTrue(ChapterContentManager.getInstance().getChapterContent(101, second).startsWith("At midnight the lantern"));

    CataloguesBean locked = catalogue(101, 3);
    // Chapter 3 is locked, so no content is stored for it and the result is null.
    assertNull(ChapterContentManager.getInstance().getChapterContent(101, locked));
    List<ChapterItem> pages = ChapterContentManager.getInstance().getPages(101, locked);
    assertEquals(1, pages.size());
    assertEquals(ChapterItem.TYPE_UNLOCK, pages.get(0).getViewType());
    // The single unlock page shows the cost from the seeded catalogue.
    assertEquals(30, pages.get(0).getCoinCost());
  }

  @Test
  public void batchDownloadThatFailsOfflineIsKeptAndResumedLater() throws Exception {
    // The zip descriptor is fetched while the server is still up; its state is kept so the same
    // server can be brought back afterwards.
    ZipUrlBean zip = zipOf(101, 2);
    CataloguesBean second = catalogue(101, 2);
    BackendState state = server.state();
    server.stop();

    BookCacheManager.instance.handleTaskInBatch(Collections.singletonList(zip), "101", "book_batch_download");
    // The failed batch leaves one row in the chapter table, which records the unfinished download.
    waitFor(() -> pendingDownloads().size() == 1);
    assertEquals(2, pendingDownloads().get(0).chapter);
    assertFalse(ChapterContentManager.getInstance().isChapterCached(101, second));

    // Restarted on the same port with the same state, so the zip address in the kept row works
    // again.
    server = new BackendServer(state).start(BackendServer.configuredPort());
    BookCacheManager.instance.handleUnCompletedTask();
    waitFor(() -> ChapterContentManager.getInstance().isChapterCached(101, second));
    assertTrue(ChapterContentManager.getInstance().getChapterContent(101, second).startsWith("At midnight the lantern"));
    // The row goes away once the download has finished.
    waitFor(() -> pendingDownloads().isEmpty());
  }

  /**
   * Set by the test and read by onChapter on the main thread, so the subscriber knows which
   * chapter to read.
   */
  private CataloguesBean opened;
  private String readerText;

  /** The reader's side: on its chapter's "book_read" event it reads the chapter file (ReadBookPresenter.onBookEvent). */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onChapter(ChapterDownloadedEvent event) {
    if ("book_read".equals(event.type)) {
      // String.valueOf turns missing content into "null", so the wait below still ends, and the
      // startsWith check then reports the failure.
      readerText = String.valueOf(ChapterContentManager.getInstance().getChapterContent(101, opened));
    }
  }

  @Test
  public void theReaderOpenedWhileBookDetailStillFetchesTheFirstChapterGetsItsText() throws Exception {
    ZipUrlBean zip = zipOf(101, 1);
    opened = catalogue(101, 1);
    // Never unregistered; the base set-up drops the default bus before the next test.
    EventBus.getDefault().register(this);
    // the detail page's prefetch is still on its way (the server is held) when the reader asks
    synchronized (server.state()) {
      BookCacheManager.instance.handleNextTask("101", zip, "book_detail");
      Thread.sleep(300);
      BookCacheManager.instance.handleNextTask("101", zip, "book_read");
      Thread.sleep(300);
      ShadowLooper.idleMainLooper();
      Thread.sleep(300);
    }
    waitFor(() -> readerText != null);
    assertTrue(readerText, readerText.startsWith("The last ferry left Harrow Isle"));
  }

  /** The chapter table's unfinished downloads, read off the main thread. */
  private static List<ChapterDownLoadBean> pendingDownloads() {
    try {
      // Checked exceptions are turned into AssertionError, so the method can be used inside
      // waitFor's BooleanSupplier, which may not throw them.
      return offMain(() -> NovelChapterDatabase.getInstance().chapterDao().getAll());
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }
}
