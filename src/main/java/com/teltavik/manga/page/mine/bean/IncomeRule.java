/*
 * Wraps a list of rule entries under items, exposed through a single getter.
 */
package com.teltavik.manga.page.mine.bean;

import java.util.List;

/**
 * The author income rules shown in the readers tip dialog.
 */
public class IncomeRule {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One income rule.
     */
    public static class ItemsBean {

    }
}
