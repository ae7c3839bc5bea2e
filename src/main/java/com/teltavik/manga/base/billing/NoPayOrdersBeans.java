package com.teltavik.manga.base.billing;

import java.util.List;

/**
 * Locally kept purchases whose order has not been confirmed yet.
 */
public class NoPayOrdersBeans {

    /**
     * Null when the stored JSON had no list, so readers check it before use.
     */
    private List<NoPayOrdersBean> noPayOrdersBeanList;

    public List<NoPayOrdersBean> getNoPayOrdersBeanList() {
        return noPayOrdersBeanList;
    }

    public void setNoPayOrdersBeanList(List<NoPayOrdersBean> noPayOrdersBeanList) {
        this.noPayOrdersBeanList = noPayOrdersBeanList;
    }

    /**
     * One unconfirmed purchase: the store's product id, product type and purchase token, and the
     * server order it pays.
     */
    public static class NoPayOrdersBean {

        private String productId;
        private String purchaseToken;
        private String orderNo;
        /**
         * The store's product type string, which decides whether a confirmed purchase is
         * acknowledged or consumed.
         */
        private String productType;

        /**
         * Leaves every field null; Gson can use it when reading saved JSON.
         */
        public NoPayOrdersBean() {
        }

        public NoPayOrdersBean(String productId, String purchaseToken, String orderNo, String productType) {
            this.productId = productId;
            this.purchaseToken = purchaseToken;
            this.orderNo = orderNo;
            this.productType = productType;
        }

        public String getProductId() {
            return productId;
        }

        public String getPurchaseToken() {
            return purchaseToken;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getProductType() {
            return productType;
        }
    }
}
