/*
 * Runs the real reader on book 101 chapter 1 and checks two things loaded from the server: the
 * reading-time task bar and the theme images. Time is moved by idling the main looper, which runs
 * its pending timers as though that time had passed. Persisted state is checked by closing the
 * reader and opening it again. The theme test clears BookBackgroundManager's static instance by
 * reflection first, so the image list is fetched again.
 */
package com.teltavik.manga.page.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import app.reader.background.BookBackgroundManager;
import app.reader.core.page.novel.setting.ReadSettingManager;

import backend.ReaderPaymentsTestBase;

import com.teltavik.manga.page.novel.bean.BookBackgroundBean;
import com.teltavik.manga.page.novel.widget.BookPageStyleSelector;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Through the real reader screen: the reading-time task bar and the theme images, both from the server. */
@RunWith(RobolectricTestRunner.class)
public class ReadTaskAndThemeTest extends ReaderPaymentsTestBase {

  private ReadBookActivity open() throws Exception {
    // Only waits for chapter items, since both tests need the page laid out but not a particular
    // chapter.
    return openReader(101, 1, activity -> !activity.chapterAdapter.getItems().isEmpty());
  }

  @Test
  public void afterTwoMinutesReadTheBarOffersTheNextStep() throws Exception {
    open();
    // a little over two minutes of reading: the first step (2 minutes, +10) is reached
    ShadowLooper.idleMainLooper(130, TimeUnit.SECONDS);
    closeReader();

    // Reopening loads the task progress again; with the first step reached, the bar shows the next
    // step's +20.
    ReadBookActivity again = open();
    // contentEquals compares against the CharSequence from getText without converting it first.
    waitFor(() -> "+20".contentEquals(again.readTaskProgressView.tvTaskAwardNum.getText()));
    assertEquals("Read 5 minutes a day and get bonus rewards",
        again.readTaskProgressView.tvReadTaskRewardExplain.getText().toString());
  }

  @Test
  public void theServersThemeImagesAreOfferedAndTheChosenOneStays() throws Exception {
    // a new run of the app: the image list is fetched once a run
    Field instance = BookBackgroundManager.class.getDeclaredField("instance");
    // Setting the static field to null makes getInstance build a new manager that fetches the
    // list, instead of reusing one from an earlier test.
    instance.setAccessible(true);
    instance.set(null, null);
    ReadBookActivity activity = open();
    // The server offers 7 backgrounds; waiting for all of them keeps the adapter positions used
    // below stable.
    waitFor(() -> BookBackgroundManager.getInstance().getBackgrounds().size() == 7);

    activity.mPageMenu.showMenu();
    activity.mPageMenu.settingsButton.performClick();
    BookPageStyleSelector selector = activity.mPageMenu.settingMenu.mPageStyleSelector;
    // Adapter position 5 is the paper image, checked by the end of its small image URL.
    BookBackgroundBean paper = selector.adapter.getItem(5);
    assertTrue(paper.getBackgroundImage().getBgSmImg().endsWith("/covers/bg-paper-small.png"));
    RecyclerView list = selector.binding.recyclerView;
    // Scrolling and idling lay out position 5; findViewHolderForAdapterPosition returns null for a
    // position that is not laid out.
    list.scrollToPosition(5);
    ShadowLooper.idleMainLooper();
    list.findViewHolderForAdapterPosition(5).itemView.performClick();
    // Picking position 5 stores the background whose image id is 1.
    assertEquals(1, ReadSettingManager.getInstance().getBookBackground().getBackgroundImage().getId());
    closeReader();

    BookPageStyleSelector reopened = open().mPageMenu.settingMenu.mPageStyleSelector;
    // The new selector restores its selection from the stored background, so position 5 is marked
    // again.
    assertEquals(5, reopened.adapter.selectedPosition);
  }
}
