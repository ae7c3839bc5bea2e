/*
 * Actions the "My" page asks of its presenter: loading the account, refreshing the unread messages
 * of one type, and counting stored messages across several types.
 */
package core.shared.app.feature.mine.mvp;

import app.mvp.DisposableView;

import java.util.List;

/**
 * Presenter of the "My" page.
 */
public interface MineBasePresenter extends DisposableView {
    void loadUserInfo();

    /**
     * Syncs the messages of messageType from the server, then counts the unread ones.
     */
    void loadUnreadCount(int messageType);

    /**
     * Counts the stored messages of the given types and hands the sum to showUnreadCount.
     */
    void countMessages(List<Integer> types, boolean unread);
}
