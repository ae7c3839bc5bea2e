/*
 * Loads the user's purchase history in pages and feeds it to the view, either as a fresh list or
 * as an appended page. pageIndex is an item offset shared by refresh, loadMore and the result
 * handler. refresh resets it to 0, and each successful load advances it by the number of items
 * returned. The handler then uses pageIndex == 0 to choose between onRefreshSuccess and
 * onLoadMoreSuccess. Every resume shows the loading dialog and reloads from the start.
 */
package com.teltavik.manga.page.mine.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.teltavik.manga.base.beans.CommonBeanWrapper;
import com.teltavik.manga.base.mvp.BasePresenterImp;

import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import com.teltavik.manga.page.mine.contract.IPurchaseHistoryPresenter;
import com.teltavik.manga.page.mine.contract.IPurchaseHistoryView;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PurchaseHistoryPresenter extends BasePresenterImp<IPurchaseHistoryView>
        implements IPurchaseHistoryPresenter {

    /**
     * Offset of the next item to request, not a page number. It grows by item count: 0 at first,
     * then 20 after a full page, then 27 after a page of 7.
     */
    public int pageIndex = 0;
    public int pageSize = 20;

    public PurchaseHistoryPresenter(IPurchaseHistoryView view) {
        super(view);
    }

    @Override public void refresh() {
        pageIndex = 0;
        loadHistory();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        super.onResume(owner);
        view.showLoadingDialog();
        refresh();
    }

    @Override
    public void loadMore() {
        loadHistory();
    }

    public void loadHistory() {
        Disposable disposable = ApiManager.getInstance().getService().getPurchaseHistory(pageIndex, pageSize)
            .compose(MainThreadSchedulers.transformer())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(
                res -> onHistoryLoaded(res),
                throwable -> onHistoryLoadError(throwable));

        disposables.add(disposable);
    }

    private void onHistoryLoaded(CommonBeanWrapper wrapper) throws Exception {
        List beans = wrapper.items;
        if (pageIndex == 0) {
            // The hasMore flag is true only for a full page, so 20 items gives true and 7 gives
            // false. The branch is chosen before pageIndex advances. An empty first page therefore
            // leaves it at 0, and a later loadMore is again treated as a refresh.
            view.onRefreshSuccess(beans, beans.size() < pageSize ? false : true);
        } else {
            view.onLoadMoreSuccess(beans, beans.size() < pageSize ? false : true);
        }
        pageIndex += wrapper.items.size();
    }

    private void onHistoryLoadError(Throwable throwable) throws Exception {
        view.showEmptyErrorView("", "1");
        LogUtils.e(throwable.getCause());
    }
}
