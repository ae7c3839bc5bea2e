/*
 * Callbacks of one message list, paired with MessagePresenter2: a first page, a following page,
 * and the ids removed after a delete.
 */
package app.module.core.page.mine.contract;

import com.teltavik.manga.page.mine.bean.MessageBean;

import app.mvp.ErrorViewHost;

import java.util.List;

/**
 * View of one message list.
 */
public interface MessageView extends ErrorViewHost<MessagePresenter2> {
    /**
     * messages are the ids that were deleted.
     */
    void onDeleteMessageSuccess(List<Integer> messages);

    void onRefreshSuccess(List<MessageBean> messages, boolean hasNext);

    void onLoadMoreSuccess(List<MessageBean> messages, boolean hasNext);
}
