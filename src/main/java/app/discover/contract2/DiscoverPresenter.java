/*
 * Declares the discover screen's two requests: loading more content and refreshing it.
 */
package app.discover.contract2;

import app.mvp.DisposableView;

public interface DiscoverPresenter extends DisposableView {
    /**
     * 加载更多发现内容
     */
    void loadMore();

    /**
     * 刷新发现内容
     */
    void refresh();
}
