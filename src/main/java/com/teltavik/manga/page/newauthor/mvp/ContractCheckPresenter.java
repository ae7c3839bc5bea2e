/*
 * Presenter with no behaviour of its own; its protected constructor passes a null view to the base
 * class.
 */
package com.teltavik.manga.page.newauthor.mvp;

import com.teltavik.manga.base.mvp.BasePresenterImp;

import core.app.main.base.mvp.BasePresenter;

public class ContractCheckPresenter extends BasePresenterImp<Object> implements BasePresenter {
    protected ContractCheckPresenter() {
        super(null);
    }
}
