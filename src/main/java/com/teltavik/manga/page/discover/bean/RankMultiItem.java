/*
 * Wraps a column detail record as a row of a multi-type list, with an item type and a span size.
 * Two row kinds are defined, 101 and 102, each one span wide.
 */
package com.teltavik.manga.page.discover.bean;

import com.teltavik.manga.base.beans.ViewBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RankMultiItem implements MultiItemEntity, ViewBean {

    /**
     * The constructor and setters accept any int; only 101 and 102 are named here, and both use
     * span size 1.
     */
    public static final int RANK_CONTENT_TYPE=102;
    public static final int RANK_CONTENT_SPAN_SIZE= 1;

    public static final int RANK_BEST_SELLER_TYPE=101;
    public static final int RANK_BEST_SELLER_SPAN_SIZE = 1;

    private DiscoverColumnBean.ColumnDetails item;
    private int itemType;
    private int spanSize;

    public RankMultiItem(int itemType, int spanSize, DiscoverColumnBean.ColumnDetails item) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.item = item;
    }

    public DiscoverColumnBean.ColumnDetails getItem() {
        return item;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setItem(DiscoverColumnBean.ColumnDetails item) {
        this.item = item;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
}
