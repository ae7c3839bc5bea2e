/*
 * Presenter with no view: it passes null to the base class and adds no behavior.
 */
package com.teltavik.manga.page.discover.mvp;

import com.teltavik.manga.base.mvp.BasePresenterImp;

import app.mvp.DisposableView;

public class ChildNewPresenter extends BasePresenterImp<Object> implements DisposableView {

    protected ChildNewPresenter() {
        super(null);
    }
}
