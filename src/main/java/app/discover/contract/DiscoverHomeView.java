/*
 * View contract for a discover home screen that shows column detail, banners and column lists,
 * plus load-error and empty-view states that can be shown and hidden; it extends ErrorViewHost
 * parameterised with BookCountView.
 */
package app.discover.contract;

import com.teltavik.manga.page.discover.bean.DiscoverBannerBean;
import com.teltavik.manga.page.discover.bean.DiscoverColumnBean;

import app.mvp.ErrorViewHost;

import java.util.List;

public interface DiscoverHomeView extends ErrorViewHost<BookCountView> {
    void showColumnDetail(DiscoverColumnBean.ColumnDetails columnDetails);

    void showBanners(List<DiscoverBannerBean> banners);

    void showColumns(List<DiscoverColumnBean.Column> columns);

    void showLoadError();

    void showEmptyView();

    void hideEmptyView();
}
