/*
 * Builds BookSettingMenu on a bare Activity and changes the text size and page mode by clicking
 * its own views. A second menu built on the same activity must read the saved values back from
 * ReadSettingManager. The size starts at 17 and is capped at 20.
 */
package com.teltavik.manga.page.novel.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import app.reader.core.page.novel.setting.ReadSettingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reader's settings menu keeps text size and page mode in the reader's settings store. */
@RunWith(RobolectricTestRunner.class)
public class BookSettingMenuTest {

  @Test
  public void textSizeAndPageModeAreKeptForTheNextMenu() {
    // A bare Activity is enough to host the menu; no reader screen is needed.
    Activity reader = Robolectric.buildActivity(Activity.class).setup().get();
    BookSettingMenu menu = new BookSettingMenu(reader);
    assertEquals(17, menu.textSize);

    // the size stops at 20
    for (int i = 0; i < 5; i++) {
      menu.tvTextSizeAdd.performClick();
    }
    // the "Flip" tab (mode 1)
    menu.sliding_view_over_type.getChildAt(1).performClick();

    assertEquals(20, ReadSettingManager.getInstance().getTextSize());
    assertEquals(1, ReadSettingManager.getInstance().getPageMode());
    // A new menu reads its starting values from ReadSettingManager, not from the first menu.
    BookSettingMenu reopened = new BookSettingMenu(reader);
    assertEquals(20, reopened.textSize);
    assertEquals(1, reopened.sliding_view_over_type.currentTab);
  }
}
