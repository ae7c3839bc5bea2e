/*
 * Inbox callbacks: onLoadMoreSuccess carries the same hasMore flag as onRefreshSuccess,
 * onDeleteMessageSuccess gets back the deleted ids, and checkNotifySetting gets a flag telling
 * whether notifications are enabled.
 */
package com.teltavik.manga.page.author.contract;

import com.teltavik.manga.page.mine.bean.MessageBean;

import app.mvp.ErrorViewHost;

import java.util.List;

public interface AuthorInboxViewContract extends ErrorViewHost<AuthorInboxPresenterContract> {
    /**
     * hasMore is true when the page was full, so more messages may follow.
     */
    void onRefreshSuccess(List<MessageBean> list, boolean hasMore);

    void onLoadMoreSuccess(List<MessageBean> list, boolean hasMore);

    void onDeleteMessageSuccess(List<Integer> ids);

    void checkNotifySetting(boolean isNotifyEnable);
}
