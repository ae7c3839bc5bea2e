/*
 * Presenter with no behaviour beyond its base class; it only passes the given view callback to
 * BasePresenterImp.
 */
package com.teltavik.manga.page.newauthor.mvp;

import com.teltavik.manga.base.mvp.BasePresenterImp;

import app.author.mvp.AuthorBaseCallback;
import app.author.mvp.AuthorBaseView;

public class EmptyPresenter extends BasePresenterImp<AuthorBaseCallback> implements AuthorBaseView {

    public EmptyPresenter(AuthorBaseCallback authorBaseView) {
        super(authorBaseView);
    }
}
