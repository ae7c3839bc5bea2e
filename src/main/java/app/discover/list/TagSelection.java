/*
 * Mutable holder for one selected genre tag; setItem returns this so calls can be chained.
 */
package app.discover.list;

import com.teltavik.manga.page.discover.bean.GenresTagsModel;

public class TagSelection {
    public GenresTagsModel.ItemsBean item;

    public TagSelection setItem(GenresTagsModel.ItemsBean item) {
        this.item = item;
        return this;
    }

    public GenresTagsModel.ItemsBean getItem() {
        return item;
    }
}
