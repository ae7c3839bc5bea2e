/*
 * Wraps a column detail record as one row of a multi-type list, tagged with an item type and a
 * span size. The constants name two row kinds, both one span wide.
 */
package com.teltavik.manga.page.discover.bean;

import com.teltavik.manga.base.beans.ViewBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewBookMultiItem implements MultiItemEntity, ViewBean {
    /**
     * 201 and 202 repeat the numbers of RANK_CODE and NEW_CODE in DiscoverTabNameBean but form a
     * separate set of constants.
     */
    public static final int NEW_RECOMMEND_TYPE=201;
    public static final int NEW_RECOMMEND_SPAN_SIZE= 1;

    public static final int NEW_CONTENT_TYPE=202;
    public static final int NEW_CONTENT_SPAN_SIZE= 1;

    private DiscoverColumnBean.ColumnDetails item;
    private int itemType;
    private int spanSize;

    /**
     * Does not check that itemType matches one of the constants or that spanSize fits it.
     */
    public NewBookMultiItem(int itemType, int spanSize, DiscoverColumnBean.ColumnDetails item) {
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
