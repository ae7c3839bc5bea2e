/*
 * Keeps one message category, chosen by messageType, in sync between the server and the local
 * message database, and pages it into the view. When the inbox is not visible, hideLoadingView
 * asks the server for messages newer than the stored latest notify time and saves any that arrive.
 * refresh then reloads the first local page, whether the fetch or save worked or not. Paging reads
 * 20 rows from the shared offset. Each local page load and each read-state change posts a ListTag
 * event on the EventBus.
 */
package com.teltavik.manga.page.mine.mvp;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.beans.CommonBeanWrapper;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.page.mine.bean.MessageBean;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.teltavik.manga.base.db.MessageDbManager;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.common.SpUtils;
import app.inbox.InboxManager;
import e.w.b.h.h.flag.ListTag;
import app.module.core.page.mine.contract.MessagePresenter2;
import app.module.core.page.mine.contract.MessageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessagePresenter extends BasePresenterImp<MessageView> implements MessagePresenter2 {

    /**
     * The category is used both for local database queries and as the suffix of the stored
     * latest-notify-time key.
     */
    public final int messageType;
    /**
     * Row offset for the next local page. refresh sets it to 0 and each loaded page adds its size.
     * For example, a first page of 20 rows sets it to 20 and reports more available, and a
     * following page of 5 sets it to 25 and reports none.
     */
    public int offset = 0;

    public MessagePresenter(MessageView view, int messageType) {
        super(view);
        this.messageType = messageType;
    }
    /**
     * 处理删除消息的结果
     * @Params [messages, response] 消息列表和响应结果
     */
    private void handleDeleteResult(final List<Integer> messages, final Boolean response) throws Exception {
        if (response) {
            view.onDeleteMessageSuccess(messages);
        }
        view.showMessage(R.string.del_success);
    }

    /**
     * 查询消息列表
     * @Params []
     */
    private List queryMessages() throws Exception {
        // Reads pages of 20 rows; handleMessages uses the same 20 as its hasMore threshold.
        return MessageDbManager.getInstance().queryMessages(messageType, 20, offset);
    }
    /**
     * 处理加载到的消息数据
     * @Params [response] 消息数据列表
     */
    private void handleMessages(final List response) throws Exception {
        // 如果当前偏移量为0，则是第一次加载消息
        if (offset == 0) {
            // 调用获取视图的成功回调，刷新列表
            view.onRefreshSuccess(response, response.size() < 20 ? false : true);
        } else {
            // 如果不是第一次加载，则是加载更多消息
            // 调用获取视图的成功回调，加载更多列表
            view.onLoadMoreSuccess(response, response.size() < 20 ? false : true);
        }
        // 更新偏移量
        offset += response.size();
        // 隐藏加载对话框
        view.hideLoadingDialog();
        // 发送一个 ListTag 事件
        EventBus.getDefault().post(new ListTag());
    }
    /**
     * 处理加载错误的情况
     * @Params [error] 错误信息
     */
    private void handleLoadError(Throwable error) throws Exception {
        // Hides the dialog shown by hideLoadingView, because a failed local query also ends the
        // load.
        view.hideLoadingDialog();
        view.showEmptyErrorView(Utils.getApp().getString(R.string.txt_net_is_error), "1");
        LogUtils.e(error.getMessage());
    }
    /**
     * 处理最新消息数据
     * @Params [response] 消息包装器实例
     */
    private void handleLatestMessages(final CommonBeanWrapper response) throws Exception {
        // Every outcome of the server fetch ends in refresh. With items, refresh runs after the
        // save; with a null or empty response, it runs at once.
        if (response != null && CollectionUtils.isNotEmpty(response.items)) {
            cacheMessages(response.items);
        } else {
            refresh();
        }
    }
    /**
     * 处理请求最新消息失败的实现方法
     * @Params [error] 错误信息
     */
    private void handleLatestError(Throwable error) throws Exception {
        LogUtils.e(error.getMessage());
        refresh();
    }
    private void handleSaveResult(Boolean rel) throws Exception {
        refresh();
    }
    private void handleSaveError(Throwable error) throws Exception {
        refresh();
    }
    /**
     * 将本地查询结果发送给观察者，并发布 ListTag 事件
     * @Params [unread, emitter]
     */
    private void queryMessagesAsync(final boolean unread, final ObservableEmitter emitter) throws Exception {
        // Updates the read status of this category in the database using the given flag and emits
        // the result. The ListTag event is posted from the IO thread this body runs on.
        emitter.onNext(MessageDbManager.getInstance().updateReadStatus(messageType, unread));
        EventBus.getDefault().post(new ListTag());
    }
    /**
     * 处理删除失败事件
     * @Params [error] 错误信息
     */
    private void handleDeleteError(Throwable error) throws Exception {
        LogUtils.e(error.getMessage());
        view.showMessage(error.getMessage());

    }


    @Override
    public void hideLoadingView() {
        super.hideLoadingView();
        // The server fetch and loading dialog start only when the inbox is not visible. Otherwise,
        // nothing is loaded here.
        if (!InboxManager.getInstance().isVisible()) {
            view.showLoadingDialog();
            requestLatestMessageList();
        }
    }

    @Override
    public void refresh() {
        offset = 0;
        loadMessages();
    }

    public void loadMessages() {
        Disposable disposable = Observable.fromCallable(this::queryMessages)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::handleMessages, this::handleLoadError);
        disposables.add(disposable);
    }

    /**
     * 删除指定的消息
     *
     * @param messages
     */
    @Override
    public void deleteMessages(final List<Integer> messages) {
        // The delete runs on an IO thread. The view removes the ids only when the database returns
        // true.
        Disposable disposable = Observable.<Boolean>create(emitter -> emitter.onNext(MessageDbManager.getInstance().deleteMessages(messages)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response->handleDeleteResult(messages,response),this::handleDeleteError);
        disposables.add(disposable);
    }

    /**
     * 保存单条消息
     * @param messageBean
     */
    @Override
    public void markAsRead(final MessageBean messageBean) {
        // The updated message is written on an IO thread, and ListTag is posted on the main thread
        // once the update emits.
        Disposable disposable = Observable.create(emitter -> emitter.onNext(MessageDbManager.getInstance().updateMessage(messageBean)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> EventBus.getDefault().post(new ListTag()));
        disposables.add(disposable);
    }

    @Override
    public void loadLocalMessages(final boolean unread) {
        // No callbacks are attached; the only effects are the database update and the ListTag
        // event.
        Disposable disposable = Observable.create(emitter -> queryMessagesAsync(unread, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
        disposables.add(disposable);
    }


    public final void cacheMessages(final List<MessageBean> messages) {
        for (MessageBean message : messages) {
            // Each message is stamped with this presenter's category before saving, so it is
            // stored under that category.
            message.setPushMessageType(messageType);
        }

        Disposable disposable = Observable.<Boolean>create(emitter -> emitter.onNext(MessageDbManager.getInstance().saveMessages(messages)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleSaveResult, this::handleSaveError);
        disposables.add(disposable);

        // Requires a non-empty list, which handleLatestMessages checks before calling. The first
        // item's notify time becomes the cursor that requestLatestMessageList sends next time. It
        // is written as soon as the save is scheduled, before the save completes.
        long maxTime = messages.get(0).getNotifyTime();
        SpUtils.put("latest_notify_time_" + messageType, maxTime);
    }


    @Override
    public void requestLatestMessageList() {

        // Defaults to 0 when no time has yet been stored for this category.
        long notify = SpUtils.getLong("latest_notify_time_" + messageType, 0);

        Disposable disposable = ApiManager.getInstance().getService().getMessageList(messageType, notify, 100, 0)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(this::handleLatestMessages, this::handleLatestError);

        disposables.add(disposable);
    }

    @Override
    public void loadMore() {
        // Continues from the current offset without resetting it, so the result is appended.
        loadMessages();
    }


}
