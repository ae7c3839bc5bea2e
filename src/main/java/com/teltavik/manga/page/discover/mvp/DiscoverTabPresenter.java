package com.teltavik.manga.page.discover.mvp;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.beans.CommonBeanWrapper;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.page.mine.bean.MessageBean;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.teltavik.manga.base.db.MessageDbManager;
import api.service.ApiManager;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.common.DeviceUtils;
import app.common.SpUtils;
import app.discover.contract.BookListView;
import app.discover.contract.DiscoverTabView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Loads the discover tabs and syncs push messages per tab type, then refreshes the unread count.
 */
public class DiscoverTabPresenter extends BasePresenterImp<DiscoverTabView> implements BookListView {
    public DiscoverTabPresenter(DiscoverTabView view) {
        super(view);
    }

    private void handleTabs(List tabInfos) throws Exception {
        ((DiscoverTabView) view).showTabs(tabInfos);

        view.hideEmptyErrorView();
    }

    private void handleTabsError(Throwable throwable) throws Exception {
        LogUtils.e(throwable.getMessage());
        view.showEmptyErrorView(Utils.getApp().getString(R.string.txt_net_is_error), "1");
    }

    private void handleMessages(int tabType, CommonBeanWrapper data) throws Exception {
        //检测是否已经得到结果
        if (data != null && CollectionUtils.isNotEmpty(data.items)) {
            pushMessages(tabType, data.items);
        } else {
            showBookIds(DeviceUtils.getMessageTypes(), false);
        }
    }

    private void handleMessagePushed(Boolean isPushed) throws Exception {
        showBookIds(DeviceUtils.getMessageTypes(), false);
    }

    private void handleMessagePushError(Throwable error) throws Exception {
        LogUtils.e(error.getMessage());
        // After a failed save the error is shown, and the unread count is not refreshed.
        view.showMessage(error.getMessage());
    }

    private void handleUnreadCount(Integer unreadCount) throws Exception {
        ((DiscoverTabView) view).showSelectedTab(unreadCount);
    }

    @Override
    public void hideLoadingView() {
        view.showLoadingDialog();

        showEmpty();
    }

    @Override
    public void showEmpty() {
        Disposable disposable = ApiManager.getInstance()
                .getService()
                .getDiscoverTabs()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(tabInfos -> handleTabs(tabInfos), error -> handleTabsError(error));
        this.disposables.add(disposable);
    }

    @Override
    public void setSelectedIndex(int tabType) {
        // Per-tab notify time of the newest stored message, 0 on first use. Up to 100 messages
        // after it are requested from offset 0.
        long latestNotifyTime = SpUtils.getLong("latest_notify_time_" + tabType, 0L);
        Disposable disposable = ApiManager.getInstance()
                .getService()
                .getMessageList(tabType, latestNotifyTime, 100, 0)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(data -> handleMessages(tabType, data),
                        error -> LogUtils.e(error.getMessage()));
        this.disposables.add(disposable);
    }

    public final void pushMessages(int tabType, List<MessageBean> messages) {
        for (MessageBean msg : messages) {
            // Tagged with the tab type so they are saved under that tab.
            msg.setPushMessageType(tabType);
        }
        // The save runs on Schedulers.io(), and its result is observed on the main thread.
        Disposable disposable = Observable.<Boolean>create(emitter -> emitter.onNext(MessageDbManager.getInstance().saveMessages(messages).booleanValue()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isPushed -> handleMessagePushed(isPushed),
                        error -> handleMessagePushError(error));
        this.disposables.add(disposable);

        // Reads index 0, so messages must not be empty. The watermark is written right after
        // subscribing, before the save finishes.
        long lastTime = messages.get(0).getNotifyTime();
        SpUtils.put("latest_notify_time_" + tabType, lastTime);
    }

    @Override
    public void showBookIds(List<Integer> bookIds, boolean isDeleteRedMsg) {
        // The query runs when subscribed, under the applied schedulers rather than on the caller.
        Disposable disposable = Observable.fromCallable(() -> MessageDbManager.getInstance().countMessages(bookIds, isDeleteRedMsg))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(unreadCount -> handleUnreadCount(unreadCount),
                        Throwable::printStackTrace);
        this.disposables.add(disposable);
    }

    @Override
    public void showError() {

    }

    @Override
    public void attachView() {

    }

    @Override
    public void detachView() {

    }
}
