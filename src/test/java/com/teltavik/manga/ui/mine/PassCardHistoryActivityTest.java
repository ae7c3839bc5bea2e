/*
 * Grants the signed-up user one pass card in the backend, opens PassCardHistoryActivity and checks
 * its three PassCardHistoryFragment tabs. The first tab lists every card the user had plus the new
 * one; the other two are empty. rows reads a tab's BaseQuickAdapter from its recycler_view, so it
 * needs the fragment's view to exist, which setup() and the looper idle provide.
 */
package com.teltavik.manga.ui.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendState;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.teltavik.manga.R;
import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.ui.mine.fragment.PassCardHistoryFragment;
import com.teltavik.manga.ui.mine.model.PassCardHistoryModel;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** A pass card the server granted shows under Received; none is used or expired yet. */
public class PassCardHistoryActivityTest extends PresenterTestBase {

  /**
   * The cast holds as long as the tab's list uses a BaseQuickAdapter; getItem below needs it.
   */
  private static BaseQuickAdapter<?, ?> rows(Fragment tab) {
    RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
    return (BaseQuickAdapter<?, ?>) list.getAdapter();
  }

  @Test
  public void aGrantedPassCardShowsUnderReceived() {
    signUp();
    // Counted first because a new account may already hold welcome pass cards. The first tab must
    // show those plus the granted one, for example 2 + 1 = 3 rows.
    int had = me().passCards.size();
    BackendState.grantPassCard(me().id, 0, 7, "Birthday card");
    PassCardHistoryActivity screen = Robolectric.buildActivity(PassCardHistoryActivity.class).setup().get();
    ShadowLooper.idleMainLooper();
    List<Fragment> tabs = screen.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof PassCardHistoryFragment).collect(Collectors.toList());
    assertEquals(3, tabs.size());
    assertEquals(had + 1, rows(tabs.get(0)).getItemCount());
    // The granted card must be the first row of the first tab.
    assertEquals("Birthday card", ((PassCardHistoryModel) rows(tabs.get(0)).getItem(0)).getTitle());
    assertEquals(0, rows(tabs.get(1)).getItemCount());
    assertEquals(0, rows(tabs.get(2)).getItemCount());
    // An empty second tab also hides its refreshLayout.
    assertEquals(View.GONE, tabs.get(1).getView().findViewById(R.id.refreshLayout).getVisibility());
  }
}
