/*
 * Read-only description of one coin product. The id and price are strings, and the coin amounts
 * are split between the int baseCoins and the string handselCoins. Nothing here computes a total
 * from them.
 */
package com.teltavik.manga.page.novel.bean;

/**
 * The coin product offered when a chapter cannot be paid for.
 */
public class BookProductBean {

    private String productId;
    private int type;
    private String typeName;
    private String price;
    private int baseCoins;
    private String handselCoins;
    private int bonusValue;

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

    public int getBaseCoins() {
        return baseCoins;
    }

    public String getHandselCoins() {
        return handselCoins;
    }

    public int getBonusValue() {
        return bonusValue;
    }
}
