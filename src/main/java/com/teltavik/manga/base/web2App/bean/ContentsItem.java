/*
 * Holds the quantity, category, price and title of one purchased item. They are set only through
 * the constructor, and itemPrice is kept as text rather than a number.
 */
package com.teltavik.manga.base.web2App.bean;

/**
 * One purchased item inside the custom data of a web-to-app event.
 */
public class ContentsItem {

    private int quantity;
    private String category;
    private String itemPrice;
    private String title;

    public ContentsItem(int quantity, String category, String itemPrice, String title) {
        this.quantity = quantity;
        this.category = category;
        this.itemPrice = itemPrice;
        this.title = title;
    }
}
