/*
 * Callbacks of the end-of-book screen: the recommended items to show, and the server's answer once
 * a book was added to the library.
 */
package app.novel.reader.page.novel.contract;

import com.teltavik.manga.page.novel.bean.AddBookshelf;
import com.teltavik.manga.page.novel.bean.LastReadRecommend;

import app.mvp.ErrorViewHost;

import java.util.List;

/**
 * View of the recommendations shown after the last chapter; its presenter is ReadLastPresenter.
 */
public interface IReadLastView extends ErrorViewHost<Object> {
    void loadLastReadRecommendSuccess(List<LastReadRecommend.LastReadRecommendItem> items);

    void addSelfSuccess(AddBookshelf addBookshelf);
}
