/*
 * View contract that signals a finished refresh and shows load-more.
 */
package app.discover.contract;

import app.mvp.DisposableView;

public interface RankingView extends DisposableView {
    void showRefreshDone();

    void showLoadMore();
}
