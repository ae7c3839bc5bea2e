/*
 * AddChapterActivity calls loadChapter once at start, submitChapter and saveDraft from its two
 * save buttons, and updateChapter from its Delete button, each time with the trimmed title and the
 * untrimmed text.
 */
package com.teltavik.manga.page.author.contract;

import com.teltavik.manga.page.author.model.bean.BookChapterBean;

import app.mvp.DisposableView;

/**
 * Edits one chapter: loadChapter fills it, the other calls save it with the given title and text.
 */
public interface AddChapterPresenterContract extends DisposableView {
    void loadChapter(int bookId, int chapterId);

    void submitChapter(String title, String content);

    void saveDraft(String title, String content);

    BookChapterBean getChapter();

    void updateChapter(String title, String content);
}
