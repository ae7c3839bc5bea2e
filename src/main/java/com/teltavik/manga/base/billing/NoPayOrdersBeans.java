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

    /**
     * One unconfirmed purchase.
     */
    public static class NoPayOrdersBean {

    }
}
