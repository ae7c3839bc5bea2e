/*
 * Runs SearchPresenter against PresenterTestBase with a fake view that records every callback.
 * Each result is asserted right after its call, with no waiting. The first test follows a full
 * search: recommendations on onCreate, hints, results, then a wish sent as feedback. The second
 * test runs the same start offline and expects the failures to reach the view.
 */
package com.teltavik.manga.page.search.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.BackendState;

import com.google.gson.JsonObject;
import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.page.discover.bean.DiscoverModel;
import com.teltavik.manga.page.search.bean.SearchBookBean;
import com.teltavik.manga.page.search.bean.SearchHintBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import search.contract.SearchView;

/** Search books through SearchPresenter. */
public class SearchPresenterTest extends PresenterTestBase {

  /**
   * Records each callback; recommendCalls counts calls even when the lists delivered are null.
   */
  static class FakeView implements SearchView {
    List<DiscoverModel.Items.InnerItems> firstList;
    List<DiscoverModel.Items.InnerItems> secondList;
    int recommendCalls;
    final List<String> hints = new ArrayList<>();
    List<SearchBookBean> results;
    Boolean more;
    int feedbacks;
    String error;
    final List<String> messages = new ArrayList<>();

    @Override public void onSearchRecommendSuccess(List<DiscoverModel.Items.InnerItems> first,
        List<DiscoverModel.Items.InnerItems> second) {
      recommendCalls++;
      firstList = first;
      secondList = second;
    }

    @Override public void onSearchHintSuccess(List<SearchHintBean> hintBeans) {
      // Only each hint's keyword is kept, which is enough to check matches.
      hintBeans.forEach(h -> hints.add(h.getKeyWord()));
    }

    @Override public void onSearchBookSuccess(List<SearchBookBean> found, boolean canLoadMore) {
      results = found;
      more = canLoadMore;
    }

    @Override public void onLoadMoreSearchBookSuccess(List<SearchBookBean> found, boolean canLoadMore) {
    }

    @Override public void onFeedbackSuccess() {
      feedbacks++;
    }

    @Override public void showMessage(String msg) {
      messages.add(msg);
    }

    @Override public void showEmptyErrorView(String message, String errorType) {
      error = message + "/" + errorType;
    }
  }

  private final FakeView view = new FakeView();
  private final SearchPresenter presenter = new SearchPresenter(view);

  @Test
  public void searchShowsSuggestionsHintsResultsAndTakesAWish() {
    // onCreate loads the two recommendation lists; a null owner is enough for this presenter.
    presenter.onCreate(null);
    assertFalse(view.firstList.isEmpty());
    assertFalse(view.secondList.isEmpty());

    presenter.loadSearchHint("lant");
    assertTrue(view.hints.contains("The Lantern Keeper"));
    presenter.searchBook("lantern", 0);
    assertEquals("The Lantern Keeper", view.results.get(0).getBookName());
    // A single match gives no further page, so canLoadMore is false.
    assertFalse(view.more);

    presenter.submitFeedback("More pirate stories");
    assertEquals(1, view.feedbacks);
    JsonObject wish = BackendState.current().reports.get("feedback").get(0);
    assertEquals("More pirate stories", wish.get("desc").getAsString());
    // The wish reaches the backend as a feedback report of type 5.
    assertEquals(5, wish.get("type").getAsInt());
  }

  @Test
  public void searchWithoutNetworkReportsTheFailure() throws Exception {
    offline(() -> {
      presenter.onCreate(null);
      presenter.searchBook("lantern", 0);
    });
    // Offline, the recommendation callback is still called once, but with no lists.
    assertEquals(1, view.recommendCalls);
    assertNull(view.firstList);
    assertEquals("Network error, please try again/1", view.error);
    assertNull(view.results);
    // Only one message is shown across the two failed calls; the search failure goes to the error
    // view with type 1.
    assertEquals(1, view.messages.size());
  }
}
