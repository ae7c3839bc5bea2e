/*
 * Holds one purchase record's title, price text and creation time.
 */
package com.teltavik.manga.page.mine.bean;

/**
 * One entry of the purchase history: what was bought, its price and when.
 */
public class PurchaseHistoryBean {

    private String title;
    private String price;
    /**
     * Epoch milliseconds, the unit in which PurchaseHistoryAdapter formats it.
     */
    private long createTime;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public long getCreateTime() {
        return createTime;
    }
}
