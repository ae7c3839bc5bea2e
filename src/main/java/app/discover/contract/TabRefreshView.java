/*
 * View contract with a single command to refresh the tabs.
 */
package app.discover.contract;

import app.mvp.DisposableView;

public interface TabRefreshView extends DisposableView {
    void refreshTabs();
}
