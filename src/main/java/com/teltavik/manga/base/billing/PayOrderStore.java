/*
 * Persists the unconfirmed orders as one JSON string under a single key. saveNoPayOrders wraps the
 * list and overwrites the whole value, and getNoPayOrders parses it back. Every change is made as
 * read, copy and save, so each save replaces whatever was stored.
 */
package com.teltavik.manga.base.billing;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

import app.common.SpUtils;

/**
 * The locally saved Google Play orders that are not confirmed yet ("restore purchases" retries the
 * last one). Kept in SpUtils as JSON; GooglePayManager writes them.
 */
public class PayOrderStore {

    private static final String KEY_NO_PAY_ORDERS = "no_pay_orders";

    /**
     * The saved orders, or null when none were ever saved or the stored text is not readable.
     */
    public static NoPayOrdersBeans getNoPayOrders() {
        String json = SpUtils.getString(KEY_NO_PAY_ORDERS, "");
        // A missing key reads as the empty default and gives null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, NoPayOrdersBeans.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static void saveNoPayOrders(List<NoPayOrdersBeans.NoPayOrdersBean> orders) {
        NoPayOrdersBeans beans = new NoPayOrdersBeans();
        beans.setNoPayOrdersBeanList(orders);
        // An empty list is saved as an empty JSON array, so it reads back as an empty list rather
        // than null.
        SpUtils.put(KEY_NO_PAY_ORDERS, new Gson().toJson(beans));
    }
}
