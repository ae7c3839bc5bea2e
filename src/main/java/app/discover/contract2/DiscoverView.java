/*
 * Receives discover items after a load-more or a refresh, each with one flag; its presenter type
 * is DiscoverPresenter.
 */
package app.discover.contract2;

import com.teltavik.manga.page.discover.bean.DiscoverItemBean;

import app.mvp.ErrorViewHost;

import java.util.List;

public interface DiscoverView extends ErrorViewHost<DiscoverPresenter> {

    void onLoadMoreSuccess(List<DiscoverItemBean> items, boolean isNewDay);

    void onRefreshSuccess(List<DiscoverItemBean> items, boolean isLoadMore);
}
