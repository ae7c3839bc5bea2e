/*
 * Runs the search screen's network calls and pushes the results to SearchView. onCreate shows a
 * loading dialog and starts the hot-book request, whose success or failure always leads into the
 * recommend request, so the view gets both lists together in one onSearchRecommendSuccess call.
 * Keyword search pages through results using offset and pageSize: searchBook cancels the previous
 * search and restarts at zero, loadMoreBook continues from the current offset, and onSearchResult
 * advances it. Hint lookup and feedback submission are independent one-shot requests. Every
 * subscription made here is added to the inherited disposables container.
 */
package com.teltavik.manga.page.search.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.teltavik.manga.R;
import com.teltavik.manga.base.beans.CommonBeanWrapper;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.discover.bean.DiscoverModel;
import com.teltavik.manga.page.search.bean.SearchHotV2Bean;

import com.blankj.utilcode.util.LogUtils;
import api.service.ApiManager;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.core.main.base.network.scheduler.SchedulerProvider;
import search.contract.SearchPresenter2;
import search.contract.SearchView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchPresenter extends BasePresenterImp<SearchView>
    implements SearchPresenter2 {

  /**
   * Count of items already received for the current keyword; it is sent as the paging offset and
   * grows by the size of each page that arrives.
   */
  public int offset = 0;
  /**
   * Requested page size, and also the test for more data: a page with fewer items than this is
   * treated as the last one.
   */
  public int pageSize = 20;
  /**
   * Only the most recent search request, so that searchBook can cancel one still in flight before
   * it resets the offset.
   */
  private Disposable searchDisposable;

  public SearchPresenter(SearchView view) {
    super(view);
  }

  @Override
  public void searchBook(String keyword, int type) {
    // Without this, a late page for the old keyword could arrive after offset is reset, be shown
    // as the new keyword's first page and advance the offset.
    if (searchDisposable != null) {
      searchDisposable.dispose();
    }
    this.offset = 0;
    search(keyword, type);
  }

  @Override
  public void loadMoreBook(String keyword, int type) {
    // No reset: paging continues from where onSearchResult left offset, for example 40 after two
    // full pages of 20.
    search(keyword, type);
  }

  @Override
  public void onCreate(LifecycleOwner owner) {
    super.onCreate(owner);
    view.showLoadingDialog();
    // The hot-list result is not shown directly; it is carried into loadRecommend and reaches the
    // view only when that second request finishes.
    loadSearchHot();
  }

  @Override
  public void loadSearchHot() {
    Disposable disposable =
        ApiManager.getInstance().getService()
            .getSearchHot()
            .compose(MainThreadSchedulers.transformer())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(this::onHotBooksLoaded, this::onHotBooksError);
    disposables.add(disposable);
  }

  @Override
  public void loadSearchHint(String keyword) {
    Disposable disposable =
        ApiManager.getInstance().getService()
            .getSearchHint(keyword)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .compose(MainThreadSchedulers.transformer())
            .subscribe(this::onHintLoaded, e -> LogUtils.e(e.getMessage()));
    disposables.add(disposable);
  }

  @Override
  public void submitFeedback(String desc) {

    JsonObject requestParams = new JsonObject();
    requestParams.addProperty("desc", desc);
    // Every submission from this presenter sends the body {"desc": desc, "type": 5}; the code is
    // treated as a fixed value here.
    requestParams.addProperty("type", 5);

    Disposable disposable =
        ApiManager.getInstance().getService()
            .submitFeedback(requestParams)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(this::onFeedbackResult, this::onFeedbackError);
    disposables.add(disposable);
  }

  public void search(String keyword, int type) {
    Disposable disposable =
        ApiManager.getInstance().getService()
            .searchBooks(keyword, type, pageSize, offset)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .compose(MainThreadSchedulers.transformer())
            .subscribe(this::onSearchResult, this::onSearchError);
    // It is also added to disposables, so the latest search is held both there and here.
    searchDisposable = disposable;
    disposables.add(disposable);
  }

  private void onHotBooksLoaded(SearchHotV2Bean bean) throws Exception {
    loadRecommend(bean.getItems().getBookInfoItems());
  }

  private void onHotBooksError(Throwable throwable) throws Exception {
    // A failed hot list still triggers the recommend request, with null in place of the hot books.
    loadRecommend(null);
    LogUtils.e(throwable.getMessage());
  }

  /**
   * The hot list is captured by both lambdas, so whichever way this request ends, the view
   * receives it as the second argument.
   */
  public void loadRecommend(List<DiscoverModel.Items.InnerItems> list) {
    Disposable disposable =
        ApiManager.getInstance().getService()
            .getSearchRecommend()
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .compose(MainThreadSchedulers.transformer())
            .subscribe(bean -> onRecommendLoaded(list, bean), throwable -> onRecommendError(list, throwable));
    disposables.add(disposable);
  }

  private void onRecommendLoaded(List list, SearchHotV2Bean bean) throws Exception {
    view.onSearchRecommendSuccess(bean.getItems().getBookInfoItems(),list);
  }

  private void onRecommendError(List list,Throwable throwable) throws Exception {
    // The view still gets the hot list, with null recommendations, and then the network-error
    // empty view.
    view.onSearchRecommendSuccess(null,list);
    LogUtils.e(throwable.getMessage());
    view.showEmptyErrorView(Utils.getApp().getString(R.string.txt_net_is_error), "1");
  }

  private void onHintLoaded(CommonBeanWrapper beanWrapper) throws Exception {
    view.onSearchHintSuccess(beanWrapper.items);
  }

  private void onSearchResult(CommonBeanWrapper beanWrapper) throws Exception {
    // offset is zero only for the first page after searchBook. hasMore is true when the page is
    // full: 20 items with pageSize 20 gives true, 7 gives false.
    if (offset == 0) {
      view.onSearchBookSuccess(beanWrapper.items, beanWrapper.items.size() < pageSize ? false : true);
    } else {
      view.onLoadMoreSearchBookSuccess(beanWrapper.items, beanWrapper.items.size() < pageSize ? false : true);
    }
    // The offset is advanced after the view callback, so the branch above sees the value from
    // before this page. Over two pages it runs 0, then 20, then 40.
    offset += beanWrapper.items.size();
  }

  private void onSearchError(Throwable throwable) throws Exception {
    LogUtils.e(throwable.getMessage());
    view.showMessage(throwable.getMessage());
  }

  private void onFeedbackResult(HttpResponse beanHttpResponse) throws Exception {
    // A code of 0 counts as success; the server's message is shown in both cases.
    if (beanHttpResponse.getCode() == 0) {
      view.onFeedbackSuccess();
    }
    view.showMessage(beanHttpResponse.getMsg());
  }

  private void onFeedbackError(Throwable throwable) throws Exception {
    LogUtils.e(throwable.getMessage());
    view.showMessage(throwable.getMessage());
  }
}
