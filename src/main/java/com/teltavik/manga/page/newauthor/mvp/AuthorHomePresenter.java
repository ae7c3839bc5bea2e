/*
 * Holds a WorkDetailPresenter as its view through the base presenter and adds no requests or state
 * of its own.
 */
package com.teltavik.manga.page.newauthor.mvp;

import com.teltavik.manga.base.mvp.BasePresenterImp;

import app.author.mvp.WorkDetailPresenter;
import app.author.mvp.WorkDetailView;

public class AuthorHomePresenter extends BasePresenterImp<WorkDetailPresenter> implements WorkDetailView {

    public AuthorHomePresenter(WorkDetailPresenter view) {
        super(view);
    }
}
