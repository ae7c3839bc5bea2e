/*
 * Only getters are declared, so count stays 0 and items stays null unless the fields are filled
 * from outside. count is the size of the whole list, so it can be larger than items.size() when
 * more pages remain.
 */
package com.teltavik.manga.base.beans;

import java.util.List;

/**
 * Generic page of a list: the items of this page and the total count of the list.
 */
public class ListModel<T> {

    private int count;
    private List<T> items;

    public int getCount() {
        return count;
    }

    public List<T> getItems() {
        return items;
    }
}
