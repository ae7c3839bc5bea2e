package app.reader.core.page.novel.contract;

import com.teltavik.manga.page.novel.bean.AddBookshelf;
import com.teltavik.manga.page.novel.bean.BookDetailsBean;
import com.teltavik.manga.page.novel.bean.PassCard;

import app.mvp.ErrorViewHost;
import app.reader.core.page.novel.chapter.ChapterLoadResult;

/**
 * View of the reader; its presenter is the class ReadBookPresenter.
 */
public interface ReadBookView extends ErrorViewHost<Object> {
    void onLoadBookDetailSuccess(BookDetailsBean bookDetailsBean);

    /**
     * The page window was built for a newly opened chapter.
     */
    void onLoadInitialSuccess(ChapterLoadResult result);

    /**
     * The page window was built again for the chapter already shown.
     */
    void onRebuildSuccess(ChapterLoadResult result);

    /**
     * Pages of the next or previous chapter were added to the window.
     */
    void onLoadMoreSuccess(ChapterLoadResult result);

    void isUseBonusUnlock(Boolean useBonusUnlock);

    void onFreePassCard(PassCard freePassCard);

    void unlockSuccess(int chapter);

    void addToLibrarySuccess(AddBookshelf data);

    void switchAutoUnlockSuccess();

    void onGooglePaySuccess(String productId);

    void onGooglePayCancel();
}
