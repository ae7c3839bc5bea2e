/*
 * Syncs a message category between the server and the local database and pages it into the view.
 * hideLoadingView starts with category 0: the newest local message's notify time becomes the
 * cursor for a server request, and new items are saved under that category. resetAndLoad then
 * shows the first local page. Every outcome of the fetch or save, success or failure, ends in
 * resetAndLoad. A failed local lookup falls back to cursor 0. A single offset field is shared by
 * all categories.
 */
package com.teltavik.manga.page.mine.mvp;

import com.teltavik.manga.base.beans.CommonBeanWrapper;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.page.mine.bean.MessageBean;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.teltavik.manga.base.db.MessageDbManager;
import app.mvp.DisposableView;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.module.core.page.mine.contract.NotificationView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NotificationPresenter extends BasePresenterImp<NotificationView> implements DisposableView {

    /**
     * Offset of the next local page of 20 rows. resetAndLoad sets it to 0 and each loaded page
     * adds its size, so pages of 20 and then 7 leave it at 27.
     */
    public int offset;

    /**
     * A full page of 20 reports more available, and a shorter page reports none.
     */
    private void handleLoadedMessages(final List response) throws Exception {
        if (offset == 0) {
            view.onRefreshSuccess(response, response.size() < 20 ? false : true);
        } else {
            view.onLoadMoreSuccess(response, response.size() < 20 ? false : true);
        }
        offset += response.size();
    }
    /**
     * The newest locally stored message's time is used as the cursor, so only newer messages are
     * requested.
     */
    private void handleLatestNotifyTime(int type,MessageBean data) throws Exception {
        loadRemoteMessages(type, data.getNotifyTime());
    }
    private void handleLatestError(int type,Throwable error) throws Exception {
        // When the latest local message cannot be read, cursor 0 is sent.
        loadRemoteMessages(type, 0);
    }
    /**
     * A null or empty response skips saving and goes straight to the local reload.
     */
    private void handleRemoteMessages(final int type, final CommonBeanWrapper response) throws Exception {
        if (response != null && CollectionUtils.isNotEmpty(response.items)) {
            cacheMessages(type, response.items);
        } else {
            resetAndLoad(type);
        }
    }
    private void handleRemoteError(final int type, final Throwable error) throws Exception {
        LogUtils.e(error.getMessage());
        resetAndLoad(type);
    }
    private void handleSaveSuccess(final int type, final Boolean rel) throws Exception {
        resetAndLoad(type);
    }
    private void handleSaveError(final int type, final Throwable error) throws Exception {
        resetAndLoad(type);
    }
    /**
     * Reads 20 rows of the given category, starting at the shared offset.
     */
    private List queryMessages(final int type)  throws Exception {
        return MessageDbManager.getInstance().queryMessages(type, 20, offset);
    }

    @Override
    public void hideLoadingView() {
        super.hideLoadingView();
        // The sync always starts with category 0.
        loadLocalMessages(0);
    }

    public void loadMessagesPage(final int messageType) {
        // Load errors are only printed, so the view gets no callback in that case.
        Disposable disposable = Observable.fromCallable(() -> queryMessages(messageType))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::handleLoadedMessages, Throwable::printStackTrace);

        disposables.add(disposable);
    }


    public void resetAndLoad(final int messageType) {
        offset = 0;
        loadMessagesPage(messageType);
    }

    public void loadLocalMessages(final int messageType) {
        // Errors from queryLatest go to handleLatestError. A null result also ends up there,
        // because RxJava 2 rejects null items passed to onNext.
        Disposable disposable = Observable.<MessageBean>create(emitter -> {
            emitter.onNext(MessageDbManager.getInstance().queryLatest(messageType));
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> handleLatestNotifyTime(messageType,data), e -> handleLatestError(messageType,e));

        disposables.add(disposable);
    }

    public void loadRemoteMessages(final int messageType, long notify) {
        // The server is asked for messageType, and the returned items are stored under it.
        Disposable disposable = ApiManager.getInstance().getService().getMessageList(messageType, notify, 100, 0)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(data -> handleRemoteMessages(messageType,data), e -> handleRemoteError(messageType,e));
        disposables.add(disposable);
    }

    /**
     * Stamps each message with the requested category, then saves the messages on an IO thread.
     * Either result reloads the first page.
     */
    public final void cacheMessages(final int messageType, final List<MessageBean> messages) {
        for (MessageBean message : messages) {
            message.setPushMessageType(messageType);
        }

        Disposable disposable = Observable.<Boolean>create(emitter -> emitter.onNext(MessageDbManager.getInstance().saveMessages(messages)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> handleSaveSuccess(messageType,data), e -> handleSaveError(messageType,e));
        disposables.add(disposable);
    }

    /**
     * Protected, so only subclasses or code in the same package can create an instance, and the
     * instance starts with a null view.
     */
    protected NotificationPresenter() {
        super(null);
    }


}
