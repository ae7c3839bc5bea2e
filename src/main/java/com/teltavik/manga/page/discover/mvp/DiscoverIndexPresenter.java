/*
 * Builds one discover category page from several requests. loadMoreData resets the counters and
 * tags, then loadTabs fetches the category index. handleTabData takes the first item as the main
 * category. Unless that category can be shown at once, it starts a tag request (only for
 * categoryId 0) and one book request per sub-group except the last. Every tag or sub-group reply,
 * success or failure, calls checkAllLoaded, which counts finished replies and shows the category
 * with its tags once the expected count is reached.
 */
package com.teltavik.manga.page.discover.mvp;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.beans.CommonBeanWrapper;
import com.teltavik.manga.page.discover.bean.CategoryTagBean;
import com.teltavik.manga.page.discover.bean.DiscoverIndexBean;
import com.teltavik.manga.page.novel.bean.HomeRecommendData;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import api.service.ApiManager;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.discover.contract.CategoryView;
import app.discover.contract.HomeView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class DiscoverIndexPresenter implements CategoryView {
    public HomeView view;
    /**
     * Only the latest subscription is held, because each request overwrites it.
     */
    public Disposable disposable;
    public int categoryId;
    /**
     * Serves as the offset for getTypeBooks paging. It is seeded with the size of the last
     * sub-group and grows with each load-more page.
     */
    public int loadedCount = 0;
    public int pageSize = 30;
    public List<CategoryTagBean> tags;
    /**
     * Counts the tag and sub-group replies for one load. loadMoreData resets it before each load.
     */
    public int finishedRequests = 0;

    public DiscoverIndexPresenter(HomeView baseView, int categoryId) {
        view = baseView;
        this.categoryId = categoryId;
    }

    private void handleTabData(DiscoverIndexBean response) throws Exception {
        if (response.getItems() == null || response.getItems().size() <= 0) {
            view.showEmptyErrorView("", "0");
            view.hideRefresh();
            return;
        }
        List<DiscoverIndexBean.ItemsBeanXX> categories = response.getItems();
        DiscoverIndexBean.ItemsBeanXX mainCategory = categories.get(0);
        if (mainCategory == null) {
            view.showEmptyErrorView("", "0");
            view.hideRefresh();
            return;
        }

        //添加已加载的图书数量
        countLoadedItems(mainCategory.getItems());

        // A negative categoryId with CollectionUtils.isNotEmpty true is shown at once, without tags or sub group
        // requests.
        if (categoryId < 0 && CollectionUtils.isNotEmpty(mainCategory.getItems())) {
            view.showCategoryItems(mainCategory, null);
            view.hideEmptyErrorView();
            view.hideRefresh();
            return;
        }

        // For categoryId 0 the tag request adds one to the replies that checkAllLoaded waits for.
        if (categoryId == 0) {
            loadFirstPage(mainCategory);
        }

        List<DiscoverIndexBean.ItemsBeanXX.ItemsBeanX> subGroupItems = mainCategory.getItems();
        // The last sub-group is never fetched, so fewer than two sub-groups leave nothing to
        // request and the page is shown as empty.
        if (subGroupItems == null || subGroupItems.size() <= 1) {
            view.showEmptyErrorView("", "0");
            view.hideRefresh();
            return;
        }

        // With 4 sub-groups this sends 3 requests. For categoryId 0 the tag request makes 4
        // replies, matching expectedRequsets, which is the full size of 4. For a positive
        // categoryId, the 3 replies match size minus 1.
        for (int i = 0; i < subGroupItems.size() - 1; i++) {
            DiscoverIndexBean.ItemsBeanXX.ItemsBeanX subGroup = subGroupItems.get(i);
            loadSubItems(mainCategory, subGroup);
        }
    }

    private void handleTabError(Throwable e) throws Exception {
        LogUtils.e(e.getMessage());
        view.showEmptyErrorView(Utils.getApp().getString(R.string.txt_net_is_error), "1");
        view.hideRefresh();
    }

    private void handleFirstPage(DiscoverIndexBean.ItemsBeanXX mainCategory, CommonBeanWrapper data) throws Exception {
        // tags stays null until this reply arrives, and checkAllLoaded passes whatever it holds at
        // that moment.
        tags = data.items;
        checkAllLoaded(mainCategory);
    }

    private void handleMoreItems(CommonBeanWrapper data) throws Exception {
        // loadedCount advances before the view is told, so it already holds the offset for the
        // next page.
        loadedCount += data.items.size();
        view.onLoadMoreSuccess(data.items, data.items.size() >= pageSize);
    }

    private void handleMoreError(Throwable e) throws Exception {
        view.hideRefresh();
        view.showEmptyErrorView("", "1");
    }

    private void handleRecommendData(HomeRecommendData data) throws Exception {
        view.showRecommend(data);
    }

    private void handleSubItems(DiscoverIndexBean.ItemsBeanXX.ItemsBeanX subGroup,
                                DiscoverIndexBean.ItemsBeanXX mainCategory, CommonBeanWrapper data) throws Exception {
        // The fetched books are appended to the sub-group's own list, changing the bean that
        // checkAllLoaded later hands to the view.
        subGroup.getItems().addAll(data.items);
        checkAllLoaded(mainCategory);
    }

    private void handleSubItemError(DiscoverIndexBean.ItemsBeanXX mainCategory, Throwable error) throws Exception {
        // A failed sub-group request still counts as finished, so the page is shown without those
        // books.
        checkAllLoaded(mainCategory);
        LogUtils.e(error.getMessage());
    }

    private void handleFirstPageError(DiscoverIndexBean.ItemsBeanXX mainCategory, Throwable error) throws Exception {
        // A failed tag request also counts as finished, and tags stays null.
        checkAllLoaded(mainCategory);
        LogUtils.e(error.getMessage());
    }

    public void loadFirstPage(DiscoverIndexBean.ItemsBeanXX mainCategory) {
        disposable = ApiManager.getInstance().getService()
                .getCategoryTags()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(data -> handleFirstPage(mainCategory, data), error -> handleFirstPageError(mainCategory, error));
    }

    @Override
    public void hideLoadingView() {
        view.showLoadingDialog();

        loadMoreData();
    }

    @Override
    public void loadMoreData() {
        loadedCount = 0;
        finishedRequests = 0;
        if (CollectionUtils.isNotEmpty(tags)) {
            tags.clear();
        }
        tags = null;
        loadTabs();
    }

    public void loadTabs() {
        disposable = ApiManager.getInstance()
                .getService()
                .getDiscoverIndex(categoryId)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(data -> this.handleTabData(data), error -> handleTabError(error));
    }

    /**
     * setTabPosition passes its position straight in as the typeId.
     */
    public void loadItemsPage(int typeId) {
        disposable = ApiManager.getInstance()
                .getService()
                .getTypeBooks(categoryId, typeId, pageSize, loadedCount)
                .compose(MainThreadSchedulers.transformer())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> this.handleMoreItems(data), error -> handleMoreError(error));
    }

    @Override
    public void refreshData() {
        // This request is independent of the counters, and its errors are only logged.
        disposable = ApiManager.getInstance()
                .getService()
                .getHomeRecommend()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(data -> this.handleRecommendData(data), error -> LogUtils.e(error.getMessage()));
    }

    public final void loadSubItems(DiscoverIndexBean.ItemsBeanXX mainCategory, DiscoverIndexBean.ItemsBeanXX.ItemsBeanX subGroup) {
        // A null sub-group counts as finished at once, so the countdown can still complete.
        if (subGroup == null) {
            checkAllLoaded(mainCategory);
            return;
        }

        // The request asks for enough books to fill the group to 50. With 12 books already
        // present, that is a limit of 38 at offset 12.
        int count = subGroup.getItems().size();
        disposable = ApiManager.getInstance()
                .getService()
                .getTypeBooks(categoryId, subGroup.getTypeId(), 50 - count, count)
                .compose(MainThreadSchedulers.transformer())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> this.handleSubItems(subGroup, mainCategory, data),
                        error -> handleSubItemError(mainCategory, error));
    }

    public final void checkAllLoaded(DiscoverIndexBean.ItemsBeanXX mainCategory) {
        finishedRequests++;
        int expectedRequsets = categoryId > 0 ? mainCategory.getItems().size() - 1 : mainCategory.getItems().size();
        // Because the test is >=, any reply arriving after the threshold shows the category again.
        if (finishedRequests >= expectedRequsets) {
            view.showCategoryItems(mainCategory, tags);
            view.hideEmptyErrorView();
            view.hideRefresh();
        }
    }

    public final void countLoadedItems(List<DiscoverIndexBean.ItemsBeanXX.ItemsBeanX> subGroupItems) {
        if (subGroupItems != null && subGroupItems.size() > 0) {
            // Only the last sub-group is counted, and its size becomes the starting offset for
            // paging.
            DiscoverIndexBean.ItemsBeanXX.ItemsBeanX baseGroup = subGroupItems.get(subGroupItems.size() - 1);
            if (baseGroup != null) loadedCount += baseGroup.getItems().size();
        }
    }

    @Override
    public void setTabPosition(int position) {
        loadItemsPage(position);
    }
}
