/*
 * Drives a paged list of auto-unlock entries and the per-book auto-unlock switch. loadFirstPage
 * resets the loadedCount offset and loadNextPage reuses it, so each page is requested from where
 * the last one ended, and handleItems decides whether the view gets a refresh or an append.
 * setAutoUnlock sends a switch request; on a success code it writes the local per-book flag and
 * then tells the view which row changed. Each subscription is added to this presenter's own
 * disposables container.
 */
package com.teltavik.manga.page.mine.mvp;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.beans.CommonBeanWrapper;
import com.teltavik.manga.base.network.response.HttpResponse;

import app.common.SpUtils;
import api.service.ApiManager;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.contract.IAutoUnlockListPresenter;
import app.contract.AutoUnlockListView;
import analytics.AdjustTracker;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AutoUnlockListPresenter implements IAutoUnlockListPresenter {

    public AutoUnlockListView view;
    public CompositeDisposable disposables;
    /**
     * Offset sent with the next page request. Zero means the next result replaces the list instead
     * of being appended, and each handled page adds its item count.
     */
    public int loadedCount = 0;
    /**
     * Page size sent to the server; a page shorter than this tells the view there is nothing more.
     * For example, 30 items give hasMore true and loadedCount 30, then 12 items give hasMore false
     * and loadedCount 42.
     */
    public int pageSize = 30;

    public AutoUnlockListPresenter(AutoUnlockListView view) {
        this.view = view;
        disposables = new CompositeDisposable();
    }

    /**
     * 切换自动解锁请求出错
     * @Params [error] 错误信息
     */
    private void handleLoadError(Throwable error) throws Exception {
        view.hideEmptyErrorView();//隐藏错误视图
        view.showMessage(error.getMessage());//显示消息
    }
    /**
     * 处理数据项并更新视图状态
     * @Params [response] 包含数据项的响应包装器
     */
    private void handleItems(final CommonBeanWrapper response) throws Exception {
        // 判断当前是刷新还是加载更多
        if (loadedCount == 0) {
            // 刷新操作：传入数据项和 hasMore 标识
            view.onRefreshSuccess(response.items, response.items.size() < pageSize ? false : true);
        } else {
            // 加载更多操作：传入数据项和 hasMore 标识
            view.onLoadMoreSuccess(response.items, response.items.size() < pageSize ? false : true);
        }
        // 更新已加载数量
        loadedCount += response.items.size();
    }
    /**
     * 处理网络错误
     * @Params [error] 错误视图提示语：网络错误
     */
    private void showNetworkError(Throwable error) throws Exception {
        // 显示错误视图，提示"网络错误"
        view.showEmptyErrorView(Utils.getApp().getString(R.string.txt_net_is_error), "1");
        LogUtils.e(error.getCause());
    }
    /**
     * 处理切换自动解锁的结果
     * @Params [type, bookId, position, rel]
     */
    private void handleAutoUnlockSwitch(int type,int bookId,int position,HttpResponse rel) throws Exception {
        view.hideEmptyErrorView();
        // 响应码为0或200时视为成功
        if (rel.getCode() == 0 || rel.getCode() == 200) {
            // On success the per-book preference "is_auto_unlock_<bookId>" follows the type sent.
            SpUtils.put("is_auto_unlock_"+bookId,type==1);
            // Only turning the feature off shows a confirmation message here; the view is told of
            // the row change in both directions.
            if (type==0) view.showMessage(R.string.auto_unlock_turn_off);
            view.onSwitchAutoUnlockSuccess(position);
            return;
        }
        // 类型为1时上报事件
        if (type==1) {
            // Reached only on a failure code, and the tracking event is sent only when the failed
            // request was trying to turn the feature on.
            AdjustTracker.trackAdjustEvent("dtqyni");
        }
        // 显示错误信息
        view.showMessage(rel.getMsg(),rel.getCode());
    }
    @Override
    public void loadNextPage() {
        loadUnlockList();
    }
    public void loadUnlockList() {
        // The loading dialog is hidden before the page request is sent.
        view.hideLoadingDialog();
        Disposable disposable = ApiManager.getInstance().getService().getUnlockList(loadedCount, pageSize)
                .compose(MainThreadSchedulers.transformer())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::handleItems, this::showNetworkError);
        disposables.add(disposable);
    }

    /**
     * Resets the offset before loading, so the response goes to onRefreshSuccess rather than
     * onLoadMoreSuccess.
     */
    @Override
    public void loadFirstPage() {
        //刷新列表
        loadedCount = 0;
        loadUnlockList();
    }

    @Override
    public void setAutoUnlock(final int position, final int bookId, final int type) {
        view.showLoadingDialog();
        // type is sent as given; handleAutoUnlockSwitch treats 1 as on when storing the flag, and
        // 0 as the case that shows the turned-off message.
        Disposable disposable = ApiManager.getInstance().getService().switchAutoUnlock(bookId, type)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(rel -> handleAutoUnlockSwitch(type,bookId,position,rel),this::handleLoadError);
        disposables.add(disposable);

    }

}
