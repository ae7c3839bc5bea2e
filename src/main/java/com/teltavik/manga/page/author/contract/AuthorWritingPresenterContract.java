/*
 * Presenter of the writing studio, answering through AuthorWritingViewContract. The page from
 * loadBooks arrives in setAuthorList, and verifyEmail has no view callback of its own.
 */
package com.teltavik.manga.page.author.contract;

import app.mvp.DisposableView;

/**
 * start loads the income rules once; refresh pulls new notifications and recounts the unread
 * ones; resume reloads the author profile; loadBooks loads a page of the author's books.
 */
public interface AuthorWritingPresenterContract extends DisposableView {
    void start();

    void refresh();

    void resume();

    void loadBooks(int state, int page);

    void verifyEmail();
}
