/*
 * Describes a membership product by id, type code and name, price text and coins granted at
 * purchase, all read through getters.
 */
package com.teltavik.manga.page.mine.bean;

/**
 * One membership product.
 */
public class VIPInfoListModel {

    private String productId;
    private int type;
    private String typeName;
    /**
     * The price is text, so it is shown as given.
     */
    private String price;
    /**
     * Coins granted at purchase, as a decimal string.
     */
    private String onceCoinValue;

    public String getProductId() {
        return productId;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getPrice() {
        return price;
    }

    public String getOnceCoinValue() {
        return onceCoinValue;
    }
}
