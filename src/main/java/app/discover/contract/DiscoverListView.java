/*
 * View contract that receives DiscoverItemBean rows separately for refresh and for load-more, each
 * with a has-next flag; parameterised host type is RankingView.
 */
package app.discover.contract;

import com.teltavik.manga.page.discover.bean.DiscoverItemBean;

import app.mvp.ErrorViewHost;

import java.util.List;

public interface DiscoverListView extends ErrorViewHost<RankingView> {
    void onRefreshSuccess(List<DiscoverItemBean> response, boolean hasNext);

    void onLoadMoreSuccess(List<DiscoverItemBean> response, boolean hasNext);
}
