/*
 * Receives the recommended items for the not-found screen, already unwrapped from
 * LastReadRecommend; paired with INotFoundBookPresenter.
 */
package app.novel.reader.page.novel.contract;

import com.teltavik.manga.page.novel.bean.LastReadRecommend;

import app.mvp.ErrorViewHost;

import java.util.List;

/**
 * View of the screen shown for a book that was not found.
 */
public interface INotFoundBookView extends ErrorViewHost<INotFoundBookPresenter> {
    void loadRecommendSuccess(List<LastReadRecommend.LastReadRecommendItem> items);
}
