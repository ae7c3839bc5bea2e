/*
 * Actions of the search screen: paged book search by keyword and type, hints for a keyword, hot
 * and recommended books, and feedback.
 */
package search.contract;

import app.mvp.DisposableView;

/**
 * Presenter of the search screen.
 */
public interface SearchPresenter2 extends DisposableView {
    /**
     * Searches from the first page.
     */
    void searchBook(String keyword, int type);

    /**
     * Asks for the page after the results already shown.
     */
    void loadMoreBook(String keyword, int type);

    void loadSearchHint(String keyword);

    /**
     * Loads the hot books, then the recommendations; both reach onSearchRecommendSuccess.
     */
    void loadSearchHot();

    void submitFeedback(String desc);
}
