/*
 * View contract that receives a list of DiscoverTabBean tabs and the index of the tab to select.
 */
package app.discover.contract;

import com.teltavik.manga.page.discover.bean.DiscoverTabBean;

import app.mvp.ErrorViewHost;

import java.util.List;

public interface DiscoverTabView extends ErrorViewHost<CategoryView> {
    void showTabs(List<DiscoverTabBean> datum);

    void showSelectedTab(int index);
}
