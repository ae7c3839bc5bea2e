/*
 * Presenter for the main screen that fetches account info, inbox messages and a pop-up window
 * through ApiManager, and reports results to its MainPresenterView. Every subscription is added to
 * the inherited disposables container. The message path runs from refreshMessages to
 * handlePushResponse to pushMessages, which saves the items through MessageDbManager. Apart from
 * the error-code branch in handlePushResponse, each outcome ends in onStartLoad, which counts
 * messages and tells the view whether any are unread.
 */
package com.teltavik.manga.page.main.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.beans.CommonBeanWrapper;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.main.datasource.PopBean;
import com.teltavik.manga.page.mine.bean.MessageBean;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import analytics.AdjustTracker;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import com.teltavik.manga.base.db.MessageDbManager;
import app.common.SpUtils;
import core.shared.app.feature.mine.event.ErrorEvent;
import app.stub.Stub;
import app.inbox.InboxManager;
import e.w.b.h.h.main.MainPresenterView;
import e.w.b.h.h.main.MainView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainPresenter extends BasePresenterImp<MainPresenterView> implements MainView {
    public MainPresenter(MainPresenterView view) {
        super(view);
    }

    @Override
    public void onLoadComplete() {
        // Code 0 with data saves the account, posts a sticky Stub event and sends a tracking
        // event. Code 0 with null data does nothing. Any other code posts a sticky ErrorEvent
        // carrying the network-error text.
        Disposable loadDisposable = ApiManager.getInstance().getService().getAccountInfo()
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(response -> {
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        SpUtils.saveAccount(response.getData());
                        EventBus.getDefault().postSticky(new Stub());
                        AdjustTracker.trackAdjustEvent("lgpjsl");
                    }

                } else if (response.getCode() != 0) {
                    EventBus.getDefault().postSticky(new ErrorEvent(Utils.getApp().getString(R.string.txt_net_is_error), "1"));
                }

            }, Throwable::printStackTrace);

        disposables.add(loadDisposable);

    }

    @Override
    public void onStartLoad() {
        // countMessages is called inside fromCallable with the arguments (1, 0) and false.
        // handleNotReadCount turns the count into a flag, so a count of 0 clears the unread mark
        // and a count of 3 sets it.
        Disposable loadDisposable = io.reactivex.Observable.fromCallable(() ->
            MessageDbManager.getInstance().countMessages(Arrays.asList(1, 0), false))
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(this::handleNotReadCount, Throwable::printStackTrace);
        disposables.add(loadDisposable);
    }

    private void handleNotReadCount(Integer integer)throws Exception{

        view.setInboxRead(integer>0);
    }

    @Override
    public void refreshMessages(int pushMessageType) {
        // Each push type keeps its own stored timestamp. For example, type 2 reads the key
        // latest_notify_time_2, which defaults to 0 when it has never been saved.
        String key = "latest_notify_time_" + pushMessageType;
        long notifyTime = SpUtils.getLong(key, 0L);
        Disposable disposable = ApiManager.getInstance().getService().getMessageList(pushMessageType, notifyTime, 100, 0)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(response -> handlePushResponse(pushMessageType, response), error -> onNotifyError(error));
        disposables.add(disposable);
    }

    private void onPushError(Throwable throwable) throws Exception {
        onStartLoad();
    }

    private void onNotifyError(Throwable throwable) throws Exception {
        LogUtils.e(throwable.getMessage());
        onStartLoad();
    }

    private void handlePushResponse(int pushMessageType, HttpResponse response) throws Exception {
        // Codes 0 and 200 both count as success. Any other code only sets inbox visibility, true
        // for 1009100 and false otherwise, and skips the unread recount.
        if (response.getCode() != 0 && response.getCode() != 200) {
            InboxManager.getInstance().setVisible(response.getCode() == 1009100);
        } else {
            CommonBeanWrapper wrapper = (CommonBeanWrapper) response.getData();
            if (wrapper != null && CollectionUtils.isNotEmpty(wrapper.items)) {
                pushMessages(wrapper.items, pushMessageType);
            } else {
                onStartLoad();
            }
        }
    }

    /**
     * Items are tagged with their push type before saving. The stored timestamp comes from the
     * first item, so the next refresh for that type starts from it. The timestamp is written right
     * after subscribing, not after the save completes. items must be non-empty, or get(0) throws.
     */
    public final void pushMessages(List<MessageBean> items, int pushMessageType) {
        for (MessageBean item : items) {
            item.setPushMessageType(pushMessageType);
        }
        Disposable disposable = io.reactivex.Observable.<Boolean>create(e -> e.onNext(MessageDbManager.getInstance().saveMessages(items).booleanValue()))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onPushFinished, this::onPushError);
        disposables.add(disposable);
        long notifyTime = items.get(0).getNotifyTime();
        String key = "latest_notify_time_" + pushMessageType;
        SpUtils.put(key, notifyTime);
    }

    private void onPushFinished(Boolean aBoolean) throws Exception {
        onStartLoad();
    }

    @Override
    public void loadPopWindow() {
        // Requests pop-up type 1. A null bean is ignored; otherwise its items are passed to the
        // view.
        Disposable disposable = ApiManager.getInstance().getService().getPopWindow(1)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .compose(MainThreadSchedulers.transformer())
            .subscribe(this::showPopWindow, Throwable::printStackTrace);
        disposables.add(disposable);
    }

    private void showPopWindow(PopBean popBean) throws Exception {
        if (popBean != null) {
            view.setPopWindow(popBean.getItems());
        }
    }

    @Override
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        super.bindLifecycle(lifecycleOwner);
    }
}
