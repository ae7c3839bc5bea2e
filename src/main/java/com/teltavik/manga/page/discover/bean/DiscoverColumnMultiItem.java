/*
 * Wraps one column detail record as a row for a multi-type list from the
 * BaseRecyclerViewAdapterHelper library, whose adapter picks a layout for each row by its
 * getItemType value. A span size travels with the row. All three values come from the constructor
 * and can later be replaced through the setters.
 */
package com.teltavik.manga.page.discover.bean;

import com.teltavik.manga.base.beans.ViewBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DiscoverColumnMultiItem implements MultiItemEntity, ViewBean {

    /**
     * May be null, since neither the constructor nor the setter checks it.
     */
    private DiscoverColumnBean.ColumnDetails columnDetails;
    private int itemType;
    private int spanSize;

    public DiscoverColumnMultiItem(int itemType, int spanSize, DiscoverColumnBean.ColumnDetails columnDetails) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.columnDetails = columnDetails;
    }

    public DiscoverColumnBean.ColumnDetails getColumnDetails() {
        return columnDetails;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setColumnDetails(DiscoverColumnBean.ColumnDetails columnDetails) {
        this.columnDetails = columnDetails;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
}
