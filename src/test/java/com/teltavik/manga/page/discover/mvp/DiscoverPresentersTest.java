/*
 * Calls the Discover presenters directly, with hand-written fake views that only record what each
 * callback receives. The asserts come right after each presenter call, so these tests expect the
 * presenters to answer before the call returns. Callbacks that no test reads are left empty. The
 * offline test wraps the same calls in offline() and expects error callbacks instead of data.
 */
package com.teltavik.manga.page.discover.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.discover.contract.ColumnBookListView;
import app.discover.contract.DiscoverHomeView;
import app.discover.contract.HomeView;
import app.discover.contract.TabNameListView;

import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.page.discover.bean.CategoryTagBean;
import com.teltavik.manga.page.discover.bean.ColumnBookInfo;
import com.teltavik.manga.page.discover.bean.DiscoverBannerBean;
import com.teltavik.manga.page.discover.bean.DiscoverColumnBean;
import com.teltavik.manga.page.discover.bean.DiscoverIndexBean;
import com.teltavik.manga.page.discover.bean.DiscoverItemBean;
import com.teltavik.manga.page.discover.bean.DiscoverTabNameBean;
import com.teltavik.manga.page.novel.bean.HomeRecommendData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Browse Discover, a column's full list and the category index. */
public class DiscoverPresentersTest extends PresenterTestBase {

  /**
   * Keeps the homepage codes in the order the tabs arrive, and the last error as message and type
   * joined by "/".
   */
  static class TabsView implements TabNameListView {
    final List<Integer> homepages = new ArrayList<>();
    String error;

    @Override public void showTabNames(List<DiscoverTabNameBean> tabNames) {
      tabNames.forEach(t -> homepages.add(t.getHomepageCode()));
    }

    @Override public void showEmptyErrorView(String message, String errorType) {
      error = message + "/" + errorType;
    }
  }

  /**
   * details keeps column names in call order, allDetails counts hideEmptyView calls and emptyViews
   * counts showEmptyView calls.
   */
  static class HomepageView implements DiscoverHomeView {
    List<DiscoverBannerBean> banners;
    List<DiscoverColumnBean.Column> columns;
    final List<String> details = new ArrayList<>();
    int allDetails;
    int emptyViews;

    @Override public void showBanners(List<DiscoverBannerBean> banners) {
      this.banners = banners;
    }

    @Override public void showColumns(List<DiscoverColumnBean.Column> columns) {
      this.columns = columns;
    }

    @Override public void showColumnDetail(DiscoverColumnBean.ColumnDetails columnDetails) {
      details.add(columnDetails.getName());
    }

    @Override public void hideEmptyView() {
      allDetails++;
    }

    @Override public void showEmptyView() {
      emptyViews++;
    }

    @Override public void showLoadError() {
    }
  }

  /**
   * Keeps only the last refreshed page; load-more pages are ignored.
   */
  static class ColumnView implements ColumnBookListView {
    List<ColumnBookInfo.ColumnBookItem> books;

    @Override public void onRefreshSuccess(List<ColumnBookInfo.ColumnBookItem> data, boolean hasNext) {
      books = data;
    }

    @Override public void onLoadMoreSuccess(List<ColumnBookInfo.ColumnBookItem> data, boolean hasNext) {
    }
  }

  /**
   * Keeps the category group and chosen tags from the last showCategoryItems call.
   */
  static class IndexView implements HomeView {
    DiscoverIndexBean.ItemsBeanXX category;
    List<CategoryTagBean> tags;

    @Override public void showCategoryItems(DiscoverIndexBean.ItemsBeanXX items, List<CategoryTagBean> choose) {
      category = items;
      tags = choose;
    }

    @Override public void hideRefresh() {
    }

    @Override public void showRecommend(HomeRecommendData data) {
    }

    @Override public void onLoadMoreSuccess(List<DiscoverItemBean> response, boolean hasNext) {
    }
  }

  /**
   * JUnit creates a new test instance for each test method, so these fakes start empty in every
   * test.
   */
  private final TabsView tabs = new TabsView();
  private final HomepageView homepage = new HomepageView();

  @Test
  public void discoverShowsItsTabsAndEveryColumnOfAHomepage() {
    new DiscoverHomepagePresenter(tabs).refreshTabs();
    // List.of compares in order, so the tabs must arrive as 200, 201, 202, 203.
    assertEquals(List.of(200, 201, 202, 203), tabs.homepages);

    new BaseDiscoverPresenter(homepage).showCount(200);
    assertEquals(2, homepage.banners.size());
    assertEquals(4, homepage.columns.size());
    assertEquals(List.of("Editor's Picks", "Reading Lists", "Genres", "Popular Now"), homepage.details);
    // hideEmptyView must be called exactly once for the whole homepage, not once per column.
    assertEquals(1, homepage.allDetails);
  }

  @Test
  public void columnListShowsTheColumnsBooks() {
    ColumnView view = new ColumnView();
    // view.books is set only through onRefreshSuccess, so this call must end in a refresh callback
    // for column 1 of homepage 200.
    new ColumnDetailPresenter(view, 200, 1).hideBookLoading();
    assertFalse(view.books.isEmpty());
    assertTrue(view.books.get(0).getBookId() > 0);
  }

  @Test
  public void categoryIndexShowsItsGroupsWithTheTags() {
    IndexView view = new IndexView();
    // IndexView is filled only by showCategoryItems, so loadMoreData must lead to that callback
    // with the category groups and tags.
    new DiscoverIndexPresenter(view, 0).loadMoreData();
    assertEquals(3, view.category.getItems().size());
    assertFalse(view.category.getItems().get(0).getItems().isEmpty());
    assertFalse(view.tags.isEmpty());
  }

  @Test
  public void discoverWithoutNetworkShowsTheErrorViews() throws Exception {
    // Both calls run inside offline, so the fakes record only error paths.
    offline(() -> {
      new DiscoverHomepagePresenter(tabs).refreshTabs();
      new BaseDiscoverPresenter(homepage).showCount(200);
    });
    assertTrue(tabs.homepages.isEmpty());
    // A network failure reaches the tabs view as this message with error type "1".
    assertEquals("Network error, please try again/1", tabs.error);
    // Stays null because showColumns is never called without a network.
    assertNull(homepage.columns);
    assertEquals(1, homepage.emptyViews);
  }
}
