/*
 * Adapts a list to the wheel's item interface, counting a null list as empty.
 */
package com.teltavik.manga.base.wheelview.adapter;

import java.util.List;

import app.wheelview.internal.WheelAdapter;

/**
 * A WheelAdapter over a list. getItem returns Object so that a subclass may show each item as
 * some other value, such as a formatted label.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<Object> {

    public final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int index) {
        // Any index outside 0 to count - 1, including every index on an empty or null list, gives
        // an empty string rather than an exception.
        if (index >= 0 && index < getItemsCount()) {
            return items.get(index);
        }
        return "";
    }
}
