/*
 * Shows one push type's inbox messages from the local message database and keeps them in step with
 * the server. fetchNotifications asks the server for messages newer than the stored latest notify
 * time for this push type. Any items returned are tagged and saved locally, and each outcome ends
 * in refresh. refresh resets loadedCount and reloads the first page, while loadMore continues from
 * loadedCount, so the two share that counter. Update, delete and read-status writes run on the io
 * scheduler and are delivered on the main thread.
 */
package com.teltavik.manga.page.author.presenter;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.beans.CommonBeanWrapper;
import com.teltavik.manga.base.db.MessageDbManager;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import api.service.ApiManager;
import com.teltavik.manga.base.network.scheduler.SchedulerTransformer;
import com.teltavik.manga.base.network.transformer.ResponseTransformer;
import app.common.AppInfoUtil;
import app.common.SpUtils;
import com.teltavik.manga.page.author.contract.AuthorInboxPresenterContract;
import com.teltavik.manga.page.author.contract.AuthorInboxViewContract;
import com.teltavik.manga.page.mine.bean.MessageBean;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AuthorInboxPresenter extends BasePresenterImp<AuthorInboxViewContract> implements AuthorInboxPresenterContract {

    /**
     * Fixed per presenter. It filters database queries and server requests, and it is part of the
     * preference key for the latest notify time.
     */
    public final int pushType;
    /**
     * Number of messages already handed to the view. Zero means the next load is treated as a
     * refresh.
     */
    public int loadedCount = 0;

    public AuthorInboxPresenter(AuthorInboxViewContract view, int pushType) {
        super(view);
        this.pushType = pushType;
    }

    public void loadMessages() {
        Disposable disposable = Observable.fromCallable(this::fetchMessages)
                .compose(SchedulerTransformer.getInstance().applySchedulers())
                .subscribe(this::onMessagesLoaded, this::onLoadError);
        disposables.add(disposable);
    }

    private List fetchMessages() throws Exception {
        // Passes this push type, 20 and the current loadedCount to the message query.
        return MessageDbManager.getInstance().queryMessages(pushType, 20, loadedCount);
    }

    private void onMessagesLoaded(List list) throws Exception {
        // A full batch of 20 signals that more may follow. For example, a first load of 20 rows
        // calls onRefreshSuccess with true and sets loadedCount to 20. A later load of 7 calls
        // onLoadMoreSuccess with false and raises the count to 27.
        if (loadedCount == 0) {
            view.onRefreshSuccess(list, list.size() < 20 ? false : true);
        } else {
            view.onLoadMoreSuccess(list, list.size() < 20 ? false : true);
        }
        loadedCount = loadedCount + list.size();
        view.hideLoadingDialog();
    }

    private void onLoadError(Throwable throwable) throws Exception {
        view.hideLoadingDialog();
        view.showEmptyErrorView(Utils.getApp()
                .getString(R.string.txt_net_is_error), "1");
        LogUtils.e(throwable.getMessage());
    }

    @Override
    public void fetchNotifications() {
        // The stored time defaults to 0 when no notify time has been saved yet for this push type.
        long latestNotifyTime = SpUtils.getLong("latest_notify_time_" + pushType, 0L);
        Disposable disposable = ApiManager.getInstance()
                .getService()
                .getMessageList(pushType, latestNotifyTime, 100, 0)
                .compose(SchedulerTransformer.getInstance().applySchedulers())
                .compose(ResponseTransformer.handleResult())
                .subscribe(this::onNotifyMessagesFetched, this::onNotifyFetchError);
        disposables.add(disposable);
    }

    private void onNotifyMessagesFetched(CommonBeanWrapper wrapper) throws Exception {
        // A null wrapper or an empty item list has nothing to save, so the inbox is reloaded
        // straight from the database.
        if (wrapper != null && CollectionUtils.isNotEmpty(wrapper.items)) {
            savePushMessages(wrapper.items);
        } else {
            refresh();
        }
    }

    private void onNotifyFetchError(Throwable throwable) throws Exception {
        LogUtils.e(throwable.getMessage());
        refresh();
    }

    @Override
    public void updateMessage(MessageBean messageBean) {
        Disposable disposable = Observable.create(emitter -> emitter.onNext(MessageDbManager.getInstance().updateMessage(messageBean)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
        disposables.add(disposable);
    }

    public final void savePushMessages(List<MessageBean> list) {
        for (MessageBean messageBean : list) {
            messageBean.setPushMessageType(pushType);
        }
        // saveMessages runs on the io scheduler, and both its success and its error lead to
        // refresh.
        Disposable disposable = Observable.<Boolean>create(emitter -> emitter.onNext(MessageDbManager.getInstance().saveMessages(list).booleanValue()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPushSaved, this::onPushSaveError);
        disposables.add(disposable);
        //update latest notify time
        long latestNotifyTime = list.get(0).getNotifyTime();
        SpUtils.put("latest_notify_time_" + pushType, latestNotifyTime);
    }

    private void onPushSaved(Boolean aBoolean) throws Exception {
        refresh();
    }

    private void onPushSaveError(Throwable throwable) throws Exception {
        refresh();
    }

    @Override
    public void deleteMessages(List<Integer> ids) {
        Disposable disposable = Observable.<Boolean>create(emitter -> emitter.onNext(MessageDbManager.getInstance().deleteMessages(ids).booleanValue()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> onDeleteResult(ids, aBoolean), this::onDeleteError);
        disposables.add(disposable);
    }

    private void onDeleteResult(List<Integer> ids, Boolean result) throws Exception {
        if (result) {
            view.onDeleteMessageSuccess(ids);
        }
        // The success message is shown whether or not the database reported success. Only a true
        // result removes the ids from the view.
        view.showMessage(R.string.del_success);
    }

    private void onDeleteError(Throwable throwable) throws Exception {
        LogUtils.e(throwable.getMessage());
        view.showMessage(throwable.getMessage());
    }


    @Override
    public void refresh() {
        // Resetting loadedCount makes onMessagesLoaded treat the next batch as a refresh and call
        // onRefreshSuccess.
        loadedCount = 0;
        loadMessages();
    }

    @Override
    public void loadMore() {
        loadMessages();
    }

    @Override
    public void updateMessageStatus(boolean readAll) {
        Disposable disposable = Observable.create(e -> emitFlagStatus(readAll, e))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
        disposables.add(disposable);
    }

    private void emitFlagStatus(boolean readAll, ObservableEmitter emitter) throws Exception {
        emitter.onNext(MessageDbManager.getInstance().updateReadStatus(pushType, readAll));
    }

    @Override
    public void checkNotifySetting(Context context) {
        view.checkNotifySetting(AppInfoUtil.isNotificationEnabled(context));
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // Shows the loading dialog when the owner is created. onMessagesLoaded and onLoadError
        // hide it again.
        view.showLoadingDialog();
    }
}
