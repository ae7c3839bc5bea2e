package com.teltavik.manga.page.main.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.page.novel.bean.RootRecommendBean;
import com.teltavik.manga.page.novel.bean.SecondRecommendBean;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** D8: after reading a book, the main screen's floating panel offers it back, from the reading history. */
public class RecommendViewTest extends PresenterTestBase {

  @Test
  public void panelOffersTheBookLastReadAtItsChapter() throws Exception {
    signUp();
    assertEquals(0, api().reportReadProgress(102, 3, 0).blockingFirst().getCode());

    AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    RecommendView panel = new RecommendView(main);
    panel.show();
    for (int i = 0; i < 250 && panel.getVisibility() != View.VISIBLE; i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(20);
    }

    assertEquals(View.VISIBLE, panel.getVisibility());
    List<BaseNode> entries = panel.adapter.getData();
    // the last read book comes last and unfolded: its cover entry, then its title and chapter line
    assertTrue(entries.get(entries.size() - 2) instanceof RootRecommendBean);
    SecondRecommendBean book = (SecondRecommendBean) entries.get(entries.size() - 1);
    assertEquals(102, book.getBookId());
    assertEquals(3, book.getProgress()); // the chapter reached
    assertFalse(book.isRecommend());
  }
}
