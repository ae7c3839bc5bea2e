/*
 * Declares the callbacks for a refreshed list and for each further page, each with its records and
 * whether a next page may exist.
 */
package com.teltavik.manga.page.mine.contract;

import com.teltavik.manga.page.mine.bean.PurchaseHistoryBean;

import app.mvp.ErrorViewHost;

import java.util.List;

public interface IPurchaseHistoryView extends ErrorViewHost<IPurchaseHistoryPresenter> {
    /**
     * isFull is true when the page was full, so more records may follow.
     */
    void onRefreshSuccess(List<PurchaseHistoryBean> data, boolean isFull);

    /**
     * isFull means the same here as it does for onRefreshSuccess.
     */
    void onLoadMoreSuccess(List<PurchaseHistoryBean> list, boolean isFull);
}
