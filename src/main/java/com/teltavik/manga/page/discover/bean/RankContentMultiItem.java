/*
 * Wraps one book entry from DiscoverModel.Items as a row of a multi-type list. Unlike the other
 * row wrappers here, it holds an InnerItems rather than a column detail.
 */
package com.teltavik.manga.page.discover.bean;

import com.teltavik.manga.base.beans.ViewBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RankContentMultiItem implements MultiItemEntity, ViewBean {

    /**
     * By naming, type 1 pairs with span 2 and type 2 pairs with span 1. The constructor takes both
     * values separately and enforces no pairing, so RANK_CONTENT_TYPE_1 with
     * RANK_CONTENT_SPAN_SIZE_2 is accepted.
     */
    public static final int RANK_CONTENT_TYPE_1=1;
    public static final int RANK_CONTENT_TYPE_2=2;

    public static final int RANK_CONTENT_SPAN_SIZE_1=2;
    public static final int RANK_CONTENT_SPAN_SIZE_2=1;

    private DiscoverModel.Items.InnerItems innerItem;
    private int itemType;
    private int spanSize;

    public RankContentMultiItem(int itemType, int spanSize, DiscoverModel.Items.InnerItems item) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.innerItem = item;
    }

    public DiscoverModel.Items.InnerItems getInnerItem() {
        return innerItem;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setInnerItem(DiscoverModel.Items.InnerItems innerItem) {
        this.innerItem = innerItem;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
}
