/*
 * Answers to AddChapterActivity: configChapterContent fills the editor, saveSuccess shows a toast
 * and closes it, and deleteSuccess closes it silently.
 */
package com.teltavik.manga.page.author.contract;

import com.teltavik.manga.page.author.model.bean.BookChapterBean;

import app.mvp.ErrorViewHost;

public interface AddChapterViewContract extends ErrorViewHost<AddChapterPresenterContract> {
    void configChapterContent(BookChapterBean chapter);

    void deleteSuccess();

    void saveSuccess();
}
