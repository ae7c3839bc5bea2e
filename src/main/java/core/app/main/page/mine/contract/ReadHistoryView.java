/*
 * Callbacks through which the reading-history screen gets the results of clearing, deleting and
 * paging history records; hasMore tells whether another page can follow the records given.
 */
package core.app.main.page.mine.contract;

import com.teltavik.manga.base.db.beans.ReadHistoryBean;

import app.mvp.ErrorViewHost;

import java.util.List;

/**
 * View of the reading history; its presenter is the class ReadHistoryPresenter.
 */
public interface ReadHistoryView extends ErrorViewHost<Object> {
    void onClearReadHistorySuccess();

    /**
     * comicId is the book whose history was deleted.
     */
    void onDelReadHistorySuccess(int comicId);

    void onRefreshSuccess(List<ReadHistoryBean> records, boolean hasMore);

    void onLoadMoreSuccess(List<ReadHistoryBean> records, boolean hasMore);
}
