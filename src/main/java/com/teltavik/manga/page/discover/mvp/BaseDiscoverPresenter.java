/*
 * Loads the discover home page in two stages. showCount asks the server for the columns for a
 * given count, passes the banners and columns to the view, then sends one detail request per
 * column. Each detail reply is shown as it arrives. The shared columns list works as a countdown:
 * every detail reply, success or failure, removes one entry, and when a successful reply empties
 * it the empty view is hidden. A failed column request shows the empty view, while a non-zero code
 * or an empty column list shows the load error.
 */
package com.teltavik.manga.page.discover.mvp;

import android.util.Log;

import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.discover.bean.DiscoverBannerBean;
import com.teltavik.manga.page.discover.bean.DiscoverColumnBean;

import com.blankj.utilcode.util.GsonUtils;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.discover.contract.BookCountView;
import app.discover.contract.DiscoverHomeView;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseDiscoverPresenter extends BasePresenterImp<DiscoverHomeView> implements BookCountView {
    /**
     * Only the size of this list is read afterwards. It is filled with one entry per column, and
     * each detail reply removes the first entry, not the matching column. The copy-on-write list
     * lets callbacks remove entries while the list is being changed elsewhere without throwing.
     */
    public volatile CopyOnWriteArrayList<DiscoverColumnBean.Column> columns = new CopyOnWriteArrayList<>();

    public BaseDiscoverPresenter(DiscoverHomeView view) {
        super(view);
    }

    @Override
    public void showCount(int count) {
        //请求数据
        Disposable disposable = ApiManager.getInstance()
                .getService()
                .requestDiscoverColumns(String.valueOf(count))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::handleDiscoverData, this::handleDiscoverError);
        this.disposables.add(disposable);
    }

    private void handleDiscoverData(HttpResponse responseData) throws Exception {
        if (responseData.getCode() == 0) {
            view.hideLoadingDialog();

            DiscoverColumnBean data = (DiscoverColumnBean) responseData.getData();
            String logmsg = "requestData: " + GsonUtils.toJson(data);
            List<DiscoverBannerBean> banners = data.getBanners();
            ((DiscoverHomeView) view).showBanners(banners);

            ((DiscoverHomeView) view).showColumns(data.getList());
            // The columns are handed to the view before this check, so an empty list reaches
            // showColumns and also shows the load error.
            if (data.getList() != null && data.getList().size() > 0) {
                // Clearing before addAll restarts the countdown at the new column count, so 4
                // columns mean 4 pending replies.
                columns.clear();
                columns.addAll(data.getList());
                for (DiscoverColumnBean.Column column : data.getList()) {
                    loadColumnDetails(column);
                }
            } else {
                view.showLoadError();
            }
        } else {
            view.showLoadError();
        }
    }

    private void handleDiscoverError(Throwable throwable) throws Exception {
        Log.getStackTraceString(throwable);
        view.showEmptyView();
    }

    private void handleColumnDetails(HttpResponse responseData) throws Exception {
        if (responseData.getCode() == 0) {
            DiscoverColumnBean.ColumnDetails data = (DiscoverColumnBean.ColumnDetails) responseData.getData();
            StringBuilder logmsg = new StringBuilder("queryColumnDetailsById: 获取栏目详情数据 ")
                    .append(data.getName()).append(" ").append(data.getBookInfoItems() == null ? 0 : data.getBookInfoItems().size());
            view.showColumnDetail(data);
        }
        // The entry is removed even when the code is non-zero, so every reply counts once. With 3
        // columns, the third reply drops the size from 1 to 0 and hides the empty view. remove(0)
        // on an already empty list throws IndexOutOfBoundsException, which the catch swallows.
        try {
            columns.remove(0);
            if (columns.size() <= 0) view.hideEmptyView();
        } catch (Exception e) {
        }
    }

    /**
     * A failed detail request still counts as finished, but it shows the empty view instead of
     * hiding it.
     */
    private void handleColumnDetailsError(Throwable throwable) throws Exception {
        Log.getStackTraceString(throwable);
        try {
            columns.remove(0);
        } catch (Exception e) {
        }
        view.showEmptyView();
    }

    /**
     * Requests one column's details by its homepage and place codes. Both handlers take one entry
     * off the columns countdown.
     */
    public final void loadColumnDetails(DiscoverColumnBean.Column column) {
        ApiManager.getInstance()
                .getService()
                .queryColumnDetails(column.getHomepageCode(), column.getPlaceCode())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> this.handleColumnDetails(data), error -> handleColumnDetailsError(error));
    }
}
