/*
 * Drives a paged list of author messages: requestLatestMessageList asks for 20 messages at
 * pageOffset, and the response handler uses pageOffset to decide between refresh and load-more
 * before advancing it. refresh resets the offset to 0 first, while loadMore keeps it. Deletions
 * and message status updates are separate requests; only the list and delete requests report back
 * to the view and are kept in disposables.
 */
package com.teltavik.manga.page.newauthor.mvp;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.beans.CommonBeanWrapper;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.page.newauthor.bean.AuthorMessageBean;
import com.teltavik.manga.page.newauthor.bean.AuthorMessageEdit;

import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.common.AppInfoUtil;
import app.author.mvp.AuthorMessageListView;
import app.author.mvp.AuthorMessageView;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

public class AuthorInboxPresenter extends BasePresenterImp<AuthorMessageListView> implements AuthorMessageView {

    /**
     * Counts the messages received since the last refresh. It is both the offset of the next
     * request and the sign, when 0, that the next response is a refresh.
     */
    public int pageOffset = 0;

    public AuthorInboxPresenter(AuthorMessageListView view) {
        super(view);
    }

    /**
     * Example: after refresh, 20 items arrive at offset 0, so onRefreshSuccess gets hasMore true
     * and the offset becomes 20. A load-more then returns 7, so onLoadMoreSuccess gets hasMore
     * false and the offset becomes 27.
     */
    private void onMessageListLoaded(CommonBeanWrapper beans) throws Exception {
        // A page with fewer than 20 items is the last one
        if (pageOffset == 0) {
            view.onRefreshSuccess(beans.items, beans.items.size() < 20 ? false : true);
        } else {
            view.onLoadMoreSuccess(beans.items, beans.items.size() < 20 ? false : true);
        }
        // The offset is advanced after the view call so the branch above sees the old offset. If a
        // refresh returns no items, the offset stays 0 and the next load-more response is
        // delivered as a refresh.
        pageOffset += beans.items.size();
        view.hideLoadingDialog();
    }

    private void onMessageListError(Throwable throwable) throws Exception {
        view.hideLoadingDialog();
        view.showEmptyErrorView(Utils.getApp().getString(R.string.txt_net_is_error), "1");
    }

    /**
     * The view removes the ids only when the result is true, but the deletion message is shown and
     * the dialog hidden in either case.
     */
    private void onDeleteResult(List<Integer> ids, Boolean result) throws Exception {
        if (result) {
            view.onDeleteMessageSuccess(ids);
        }
        view.showMessage(R.string.del_success);
        view.hideLoadingDialog();
    }

    private void onDeleteError(Throwable throwable) throws Exception {
        view.showMessage(throwable.getMessage());
        view.hideLoadingDialog();
    }

    @Override
    public void showMessage(AuthorMessageBean bean) {
        // Sends a status of 0 for this one message id. The outcome is ignored, and the
        // subscription is not kept in disposables.
        ApiManager.getInstance().getService().updateMessageStatus(new AuthorMessageEdit(Arrays.asList(bean.getId()), 0))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(result -> {}, throwable -> {});
    }

    @Override
    public void refresh() {
        pageOffset = 0;
        requestLatestMessageList();
    }

    @Override
    public void deleteMessages(List<Integer> ids) {
        view.showLoadingDialog();
        Disposable disposable = ApiManager.getInstance().getService().deleteMessages(new AuthorMessageEdit(ids))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(result -> onDeleteResult(ids, result), throwable -> onDeleteError(throwable));
        disposables.add(disposable);
    }

    @Override
    public void setNotify(boolean hide) {
        // Sends a status update built from the value 1 with no message ids, and ignores the
        // outcome.
        ApiManager.getInstance().getService().updateMessageStatus(new AuthorMessageEdit(1))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(result -> {}, throwable -> {});
    }

    @Override
    public void openNotifySettings(Context context) {
        view.checkNotifySetting(AppInfoUtil.isNotificationEnabled(context));
    }

    /**
     * Asks for the next 20 messages starting at pageOffset.
     */
    @Override
    public void requestLatestMessageList() {
        final JsonObject body = new JsonObject();
        body.addProperty("limit", 20);
        body.addProperty("offset", pageOffset);

        Disposable disposable = ApiManager.getInstance().getService().getAuthorMessage(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(wrapper -> onMessageListLoaded(wrapper), throwable -> onMessageListError(throwable));
        disposables.add(disposable);
    }

    /**
     * Unlike refresh, this leaves pageOffset as it is. The response counts as load-more unless
     * pageOffset is already 0.
     */
    @Override
    public void loadMore() {
        requestLatestMessageList();
    }
}
