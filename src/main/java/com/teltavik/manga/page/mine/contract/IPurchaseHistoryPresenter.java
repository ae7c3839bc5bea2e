/*
 * Declares the two paging actions: refresh starts the history over and loadMore continues it.
 */
package com.teltavik.manga.page.mine.contract;

import app.mvp.DisposableView;

public interface IPurchaseHistoryPresenter extends DisposableView {
    void refresh();

    void loadMore();
}
