package com.teltavik.manga.page.mine.bean;

/**
 * One entry of the purchase history.
 */
public class PurchaseHistoryBean {

}
