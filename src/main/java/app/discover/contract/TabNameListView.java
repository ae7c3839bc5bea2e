/*
 * View contract that receives the list of tab names to display.
 */
package app.discover.contract;

import com.teltavik.manga.page.discover.bean.DiscoverTabNameBean;

import app.mvp.ErrorViewHost;

import java.util.List;

public interface TabNameListView extends ErrorViewHost<TabRefreshView> {
    void showTabNames(List<DiscoverTabNameBean> tabNames);
}
