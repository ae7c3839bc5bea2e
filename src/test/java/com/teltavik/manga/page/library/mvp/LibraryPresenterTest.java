/*
 * Tests the library shelf two ways: through the real LibraryFragment shown in a plain activity,
 * and through LibraryPresenter with a recording FakeView. Books are added through the test API
 * before each load, so the shelf already holds them when the tab or presenter reads it. Removal
 * works on library ids, not book ids, and me().shelf confirms the server side.
 */
package com.teltavik.manga.page.library.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.library.adapter.LibraryAdapter;
import app.reader.main.page.library.mvp.LibraryView;

import com.google.gson.JsonObject;
import com.teltavik.manga.R;
import com.teltavik.manga.page.library.LibraryFragment;
import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.page.library.bean.DailySignTaskInfo;
import com.teltavik.manga.page.library.bean.LibraryData;
import com.teltavik.manga.page.library.bean.LibraryItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The library shelf (view, remove) through LibraryPresenter. */
public class LibraryPresenterTest extends PresenterTestBase {

  /**
   * onDataEmpty is counted as removed, codes keeps each showMessage code in order, and error keeps
   * message and type joined by "/".
   */
  static class FakeView implements LibraryView {
    LibraryData data;
    int removed;
    String error;
    final List<Integer> codes = new ArrayList<>();

    @Override public void onLibraryData(LibraryData data) {
      this.data = data;
    }

    @Override public void onDailySignTask(DailySignTaskInfo signTaskInfo) {
    }

    @Override public void onRefreshDone() {
    }

    @Override public void onDataEmpty() {
      removed++;
    }

    @Override public void showMessage(String msg, int code) {
      codes.add(code);
    }

    @Override public void showEmptyErrorView(String message, String errorType) {
      error = message + "/" + errorType;
    }
  }

  private final FakeView view = new FakeView();
  private final LibraryPresenter presenter = new LibraryPresenter(view);

  private static void add(int bookId) {
    JsonObject body = new JsonObject();
    body.addProperty("bookId", bookId);
    // Code 0 marks a successful add; any other code fails the test at once.
    assertEquals(0, api().addToLibrary(body).blockingFirst().getCode());
  }

  /** The app's Library tab, shown in a host screen once its first load has answered. */
  private static LibraryFragment showLibraryTab() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    LibraryFragment tab = new LibraryFragment();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    // Idles the main looper so the tab's first load has answered before it is returned.
    shadowOf(Looper.getMainLooper()).idle();
    return tab;
  }

  @Test
  public void libraryTabListsTheAddedBooksOnOpen() {
    signUp();
    add(101);
    add(103);
    LibraryFragment tab = showLibraryTab();
    RecyclerView shelf = tab.getView().findViewById(R.id.rv_list);
    Set<Integer> ids = new HashSet<>();
    // Reads the adapter's items and compares them as a set, so their order on the shelf does not
    // matter.
    for (LibraryItem item : ((LibraryAdapter) shelf.getAdapter()).items) {
      ids.add(item.bookId);
    }
    assertEquals(Set.of(101, 103), ids);
    // With books on the shelf, the empty/error view must be hidden.
    assertEquals(View.GONE, tab.getView().findViewById(R.id.empty_error_view).getVisibility());
  }

  @Test
  public void longPressingABookRowSelectsThatBook() {
    signUp();
    add(101);
    add(102);
    add(103);
    LibraryFragment tab = showLibraryTab();
    RecyclerView shelf = tab.getView().findViewById(R.id.rv_list);
    LibraryAdapter adapter = (LibraryAdapter) shelf.getAdapter();
    // Row 0 is the head and row 1 the first book, so row 3 holds the last of the three books.
    LibraryItem last = adapter.items.get(2);
    shelf.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
    shelf.layout(0, 0, 1080, 6000);

    // performLongClick returns true only when a listener handled the long press.
    assertTrue(shelf.findViewHolderForAdapterPosition(3).itemView.performLongClick());
    shadowOf(Looper.getMainLooper()).idle();
    // Exactly that book's library id must be selected, and the adapter must be in edit mode.
    assertEquals(Set.of(last.libraryId), adapter.getSelectedIds());
    assertTrue(last.isSelect && adapter.isEditMode());
  }

  @Test
  public void selectedBooksAreRemoved() {
    signUp();
    add(101);
    add(102);
    presenter.loadLibrary();
    // The presenter removes by libraryId, so book 102's library id is looked up from the loaded
    // data.
    int libraryId = view.data.getItems().stream().filter(i -> i.bookId == 102).findFirst().get().libraryId;

    // Passed as a mutable HashSet instead of the immutable result of Set.of.
    presenter.removeItems(new HashSet<>(Set.of(libraryId)));
    // The test expects onDataEmpty once after this removal.
    assertEquals(1, view.removed);
    // Only book 101 must remain on the server shelf.
    assertEquals(Set.of(101), me().shelf.keySet());
  }

  @Test
  public void failedLoadAndRefusedRemovalReachTheView() throws Exception {
    signUp();
    // 424242 is a library id with no entry; the refusal reaches the view as code 4004 and
    // onDataEmpty is not called.
    presenter.removeItems(new HashSet<>(Set.of(424242)));
    assertEquals(List.of(4004), view.codes);
    assertEquals(0, view.removed);

    offline(presenter::loadLibrary);
    // data stays null because onLibraryData never runs without a network.
    assertNull(view.data);
    assertTrue(view.error.startsWith("Network error"));
  }
}
