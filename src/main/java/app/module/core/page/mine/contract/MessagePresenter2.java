/*
 * Operations the message list screen calls on its presenter; MessageView, whose presenter type
 * this is, receives refreshed pages, further pages and deletions. setEditMode has a default, so
 * implementations need only the data operations.
 */
package app.module.core.page.mine.contract;

import com.teltavik.manga.page.mine.bean.MessageBean;

import app.mvp.DisposableView;

import java.util.List;

/**
 * Presenter of one message list: local messages are paged from the database, new ones are
 * fetched from the server and cached there first.
 */
public interface MessagePresenter2 extends DisposableView {
    void refresh();

    void loadMore();

    /**
     * Takes message ids, in the form that MessageView.onDeleteMessageSuccess reports them back.
     */
    void deleteMessages(List<Integer> messages);

    /**
     * Stores the message, whose read flag the caller has already set.
     */
    void markAsRead(MessageBean message);

    void loadLocalMessages(boolean unread);

    void requestLatestMessageList();

    /**
     * The list keeps no edit state of its own, so this does nothing.
     */
    default void setEditMode(boolean isEdit) {}
}
