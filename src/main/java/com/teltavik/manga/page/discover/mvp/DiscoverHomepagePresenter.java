/*
 * Loads the list of discover tab names. refreshTabs shows the loading dialog and requests the
 * homepages. A zero response code hides the loading and error views and passes the data to
 * showTabNames. A non-zero code or a failed request shows the network-error text with type "1".
 */
package com.teltavik.manga.page.discover.mvp;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.network.response.HttpResponse;

import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.discover.contract.TabNameListView;
import app.discover.contract.TabRefreshView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class DiscoverHomepagePresenter extends BasePresenterImp<TabNameListView> implements TabRefreshView {
    public DiscoverHomepagePresenter(TabNameListView view) {
        super(view);
    }

    private void handleHomepageData(HttpResponse responseData) throws Exception {
        if (responseData.getCode() == 0) {
            view.hideLoadingDialog();
            view.hideEmptyErrorView();
            ((TabNameListView) view).showTabNames((List) responseData.getData());
            return;
        }

        view.showEmptyErrorView(Utils.getApp().getString(R.string.txt_net_is_error), "1");
    }

    private void handleHomepageError(Throwable throwable) throws Exception {
        // On a request failure the error view is shown and the loading dialog is also closed.
        view.showEmptyErrorView(Utils.getApp().getString(R.string.txt_net_is_error), "1");
        view.hideLoadingDialog();
    }

    @Override
    public void refreshTabs() {
        view.showLoadingDialog();
        Disposable disposable = ApiManager.getInstance()
                .getService()
                .getDiscoverHomepages()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(responseData -> this.handleHomepageData(responseData), throwable -> this.handleHomepageError(throwable));
        this.disposables.add(disposable);
    }
}
