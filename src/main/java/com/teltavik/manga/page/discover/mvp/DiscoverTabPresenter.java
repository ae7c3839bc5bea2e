package com.teltavik.manga.page.discover.mvp;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.beans.CommonBeanWrapper;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.page.mine.bean.MessageBean;

import e.d.a.a.j_2;
import e.d.a.a.u;
import com.teltavik.manga.common.push.PushManager;
import api.service.ApiManager;
import com.teltavik.manga.common.network.transformer.MainThreadSchedulers;
import com.teltavik.manga.common.network.scheduler.SchedulerProvider;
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
        u.n(throwable.getMessage());
        view.showEmptyErrorView(Utils.e().getString(R.string.txt_net_is_error), "1");
    }

    private void handleMessages(int tabType, CommonBeanWrapper data) throws Exception {
        //检测是否已经得到结果
        if (data != null && j_2.c(data.items)) {
            pushMessages(tabType, data.items);
        } else {
            showBookIds(DeviceUtils.getBookIds(), false);
        }
    }

    private void handleMessagePushed(Boolean isPushed) throws Exception {
        showBookIds(DeviceUtils.getBookIds(), false);
    }

    private void handleMessagePushError(Throwable error) throws Exception {
        u.n(error.getMessage());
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
                .getApi()
                .getDiscoverTabs()
                .f(SchedulerProvider.getInstance().applySchedulers())
                .f(MainThreadSchedulers.transformer())
                .B(tabInfos -> handleTabs(tabInfos), error -> handleTabsError(error));
        this.disposable.b(disposable);
    }

    @Override
    public void setSelectedIndex(int tabType) {
        // Per-tab notify time of the newest stored message, 0 on first use. Up to 100 messages
        // after it are requested from offset 0.
        long latestNotifyTime = SpUtils.getLong("latest_notify_time_" + tabType, 0L);
        Disposable disposable = ApiManager.getInstance()
                .getApi()
                .getMessages(tabType, latestNotifyTime, 100, 0)
                .f(SchedulerProvider.getInstance().applySchedulers())
                .f(MainThreadSchedulers.transformer())
                .B(data -> handleMessages(tabType, data),
                        error -> u.n(error.getMessage()));
        this.disposable.b(disposable);
    }

    public final void pushMessages(int tabType, List<MessageBean> messages) {
        for (MessageBean msg : messages) {
            // Tagged with the tab type so they are saved under that tab.
            msg.setPushMessageType(tabType);
        }
        // The save runs on Schedulers.b(), and its result is observed on the main thread.
        Disposable disposable = Observable.g(emitter -> emitter.onNext(PushManager.getInstance().saveMessages(messages).booleanValue()))
                .F(Schedulers.b())
                .r(AndroidSchedulers.mainThread())
                .B(isPushed -> handleMessagePushed(isPushed),
                        error -> handleMessagePushError(error));
        this.disposable.b(disposable);

        // Reads index 0, so messages must not be empty. The watermark is written right after
        // subscribing, before the save finishes.
        long lastTime = messages.get(0).getNotifyTime();
        SpUtils.putLong("latest_notify_time_" + tabType, lastTime);
    }

    @Override
    public void showBookIds(List<Integer> bookIds, boolean isDeleteRedMsg) {
        // The query runs when subscribed, under the applied schedulers rather than on the caller.
        Disposable disposable = Observable.m(() -> PushManager.getInstance().queryUnreadCount(bookIds, isDeleteRedMsg))
                .f(SchedulerProvider.getInstance().applySchedulers())
                .B(unreadCount -> handleUnreadCount(unreadCount),
                        Throwable::printStackTrace);
        this.disposable.b(disposable);
    }

    @Override
    public void showError() {

    }

    @Override
    public void onViewAttached() {

    }

    @Override
    public void onViewDetached() {

    }
}
