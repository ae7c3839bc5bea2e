/*
 * Holds a channel's product list and a flag for whether this is the user's first purchase. Each
 * product has an id, a type code with its name, and a price.
 */
package com.teltavik.manga.page.mine.bean;

import java.util.List;

/**
 * The coin products of a payment channel.
 */
public class ProductData {

    private List<ItemsBean> items;
    private boolean isFirstBuy;

    public List<ItemsBean> getItems() {
        return items;
    }

    public boolean isIsFirstBuy() {
        return isFirstBuy;
    }

    /**
     * One coin product.
     */
    public static class ItemsBean {

        private String productId;
        private int type;
        private String typeName;
        /**
         * The price is kept as a String, so it is shown as given rather than used in arithmetic.
         */
        private String price;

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
    }
}
