package com.teltavik.manga.base.billing;

import java.util.List;

/**
 * Locally kept purchases whose order has not been confirmed yet.
 */
public class NoPayOrdersBeans {

    private List<NoPayOrdersBean> noPayOrdersBeanList;

    public List<NoPayOrdersBean> getNoPayOrdersBeanList() {
        return noPayOrdersBeanList;
    }

    public void setNoPayOrdersBeanList(List<NoPayOrdersBean> noPayOrdersBeanList) {
        this.noPayOrdersBeanList = noPayOrdersBeanList;
    }

    /**
     * One unconfirmed purchase: the store's product id and the purchase token it answered.
     */
    public static class NoPayOrdersBean {

        private String productId;
        private String purchaseToken;

        public NoPayOrdersBean() {
        }

        public NoPayOrdersBean(String productId, String purchaseToken) {
            this.productId = productId;
            this.purchaseToken = purchaseToken;
        }

        public String getProductId() {
            return productId;
        }

        public String getPurchaseToken() {
            return purchaseToken;
        }
    }
}
