package com.teltavik.manga.page.main.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.teltavik.manga.R;
import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.page.novel.ReadBookActivity;
import com.teltavik.manga.page.novel.bean.RootRecommendBean;
import com.teltavik.manga.page.novel.bean.SecondRecommendBean;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** After reading a book, the main screen's floating panel offers it back, from the reading history. */
public class RecommendViewTest extends PresenterTestBase {

  @Test
  public void panelOffersTheBookLastReadAtItsChapter() throws Exception {
    signUp();
    assertEquals(0, api().reportReadProgress(102, 1, 0).blockingFirst().getCode());
    assertEquals(0, api().reportReadProgress(102, 2, 0).blockingFirst().getCode());

    AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    RecommendView panel = new RecommendView(main);
    main.setContentView(panel);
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
    assertEquals(2, book.getProgress()); // the chapter reached
    assertFalse(book.isRecommend());

    // its row says so, and Read now opens the reader at that chapter
    RecyclerView rows = panel.findViewById(R.id.rv_recyclerview);
    rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    rows.layout(0, 0, 1080, 4000);
    View row = rows.getChildAt(rows.getChildCount() - 1);
    assertEquals("Last read: Chapters 2", ((TextView) row.findViewById(R.id.tv_last_read)).getText().toString());
    row.findViewById(R.id.tv_read_now).performClick();
    Intent reader = shadowOf(main).getNextStartedActivity();
    assertEquals(ReadBookActivity.class.getName(), reader.getComponent().getClassName());
    assertEquals(2, reader.getIntExtra("book_chapter", 0));

    // a tap on the unfolded cover folds its line away
    int shown = entries.size();
    rows.getChildAt(rows.getChildCount() - 2).performClick();
    assertEquals(shown - 1, panel.adapter.getData().size());
  }
}
