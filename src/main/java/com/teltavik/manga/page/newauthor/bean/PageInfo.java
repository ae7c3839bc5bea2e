/*
 * Holds one page of items of any type T together with the count.
 */
package com.teltavik.manga.page.newauthor.bean;

import java.util.List;

/**
 * One page of records and the total count.
 */
public class PageInfo<T> {

    private int count;
    private List<T> items;

    public int getCount() {
        return count;
    }

    public List<T> getItems() {
        return items;
    }
}
