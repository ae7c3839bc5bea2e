/*
 * Receives the search presenter's results: hot and recommended books, hints for a keyword, first
 * and later pages of search results, and feedback confirmation.
 */
package search.contract;

import com.teltavik.manga.page.discover.bean.DiscoverModel;
import com.teltavik.manga.page.search.bean.SearchBookBean;
import com.teltavik.manga.page.search.bean.SearchHintBean;

import app.mvp.ErrorViewHost;

import java.util.List;

/**
 * View of the search screen.
 */
public interface SearchView extends ErrorViewHost<SearchPresenter2> {
    /**
     * Either list may be null when its request failed.
     */
    void onSearchRecommendSuccess(List<DiscoverModel.Items.InnerItems> hotBooks, List<DiscoverModel.Items.InnerItems> recommendBooks);

    void onSearchHintSuccess(List<SearchHintBean> hintBeans);

    /**
     * A first page of results; canLoadMore is true while another page may be asked for.
     */
    void onSearchBookSuccess(List<SearchBookBean> results, boolean canLoadMore);

    /**
     * A later page to be added after the results already shown.
     */
    void onLoadMoreSearchBookSuccess(List<SearchBookBean> results, boolean canLoadMore);

    void onFeedbackSuccess();
}
