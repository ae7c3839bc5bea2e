/*
 * Adds to RecyclerView only a helper that installs a horizontal grid; no layout manager is set
 * until setupLayout is called.
 */
package com.teltavik.manga.page.discover.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontally scrolling list laid out in rows: setupLayout(context, 2) gives a strip two items
 * high that scrolls sideways, filling each column top to bottom.
 */
public class HRecyclerView extends RecyclerView {

    public HRecyclerView(Context context) {
        super(context);
    }

    public HRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupLayout(Context context, int rows) {
        // In a horizontal GridLayoutManager the span count is the number of rows, and the false
        // flag keeps item 0 at the start.
        setLayoutManager(new GridLayoutManager(context, rows, GridLayoutManager.HORIZONTAL, false));
    }
}
