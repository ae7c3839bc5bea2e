/*
 * View contract with commands to refresh, load more and switch to a tab position.
 */
package app.discover.contract;

import app.mvp.DisposableView;

public interface CategoryView extends DisposableView {
    void refreshData();

    void loadMoreData();

    void setTabPosition(int position);
}
