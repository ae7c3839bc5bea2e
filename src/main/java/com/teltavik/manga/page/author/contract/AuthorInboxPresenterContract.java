/*
 * The view contract has a matching callback for refresh, loadMore, deleteMessages and
 * checkNotifySetting; fetchNotifications, updateMessage and updateMessageStatus have none.
 * checkNotifySetting is the only call that takes a Context.
 */
package com.teltavik.manga.page.author.contract;

import android.content.Context;

import com.teltavik.manga.page.mine.bean.MessageBean;

import app.mvp.DisposableView;

import java.util.List;

/**
 * Inbox of one push type: pages the stored messages and pulls new ones from the server.
 */
public interface AuthorInboxPresenterContract extends DisposableView {
    void fetchNotifications();

    void updateMessage(MessageBean messageBean);

    void deleteMessages(List<Integer> ids);

    void refresh();

    void loadMore();

    void updateMessageStatus(boolean readAll);

    void checkNotifySetting(Context context);
}
