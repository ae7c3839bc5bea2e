/*
 * View contract for a home screen that stops the refresh indicator, shows recommendation data,
 * shows category items with their chosen tags, and receives further DiscoverItemBean rows with a
 * has-next flag after a load-more.
 */
package app.discover.contract;

import com.teltavik.manga.page.discover.bean.CategoryTagBean;
import com.teltavik.manga.page.discover.bean.DiscoverIndexBean;
import com.teltavik.manga.page.discover.bean.DiscoverItemBean;
import com.teltavik.manga.page.novel.bean.HomeRecommendData;

import app.mvp.ErrorViewHost;

import java.util.List;

public interface HomeView extends ErrorViewHost<CategoryView> {
    void hideRefresh();

    void showRecommend(HomeRecommendData data);

    void showCategoryItems(DiscoverIndexBean.ItemsBeanXX items, List<CategoryTagBean> choose);

    void onLoadMoreSuccess(List<DiscoverItemBean> response, boolean hasNext);
}
