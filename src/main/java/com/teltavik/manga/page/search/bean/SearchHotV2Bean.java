/*
 * Holds one DiscoverModel.Items payload; the search presenter reads its book-info items from both
 * the hot-list and recommend responses.
 */
package com.teltavik.manga.page.search.bean;

import com.teltavik.manga.base.beans.ViewBean;
import com.teltavik.manga.page.discover.bean.DiscoverModel;

public class SearchHotV2Bean implements ViewBean {

    private DiscoverModel.Items items;

    public DiscoverModel.Items getItems() {
        return items;
    }

    public void setItems(DiscoverModel.Items items) {
        this.items = items;
    }
}
