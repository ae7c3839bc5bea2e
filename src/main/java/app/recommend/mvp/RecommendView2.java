/*
 * Declares the one callback through which the recommendation presenter hands the dialog its list
 * of books.
 */
package app.recommend.mvp;

import com.teltavik.manga.page.discover.bean.DiscoverModel;

import app.mvp.ErrorViewHost;

import java.util.List;

/**
 * View of the recommendation dialog; its presenter is RecommendBookPresenter.
 */
public interface RecommendView2 extends ErrorViewHost<Object> {
    void showRecommendBooks(List<DiscoverModel.Items.InnerItems> innerItems);
}
