/*
 * Callbacks of the notification list: a first page or a following page of messages, each with
 * hasNext. Its presenter type is plain Object.
 */
package app.module.core.page.mine.contract;

import com.teltavik.manga.page.mine.bean.MessageBean;

import app.mvp.ErrorViewHost;

import java.util.List;

/**
 * View of the notification list.
 */
public interface NotificationView extends ErrorViewHost<Object> {
    void onRefreshSuccess(List<MessageBean> messages, boolean hasNext);

    void onLoadMoreSuccess(List<MessageBean> messages, boolean hasNext);
}
