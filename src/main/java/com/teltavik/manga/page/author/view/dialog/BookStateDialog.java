/*
 * Fills a wheel selector with two state names and turns the picked name back into a state id for
 * an optional listener.
 */
package com.teltavik.manga.page.author.view.dialog;

import android.content.Context;

import com.teltavik.manga.R;
import com.teltavik.manga.page.author.view.view.SimpleWheelSelector;

/**
 * Wheel picker for a book's serial state. The ids are the server's: 1 is ongoing, 0 is completed.
 */
public class BookStateDialog extends SimpleWheelSelector<String> {

    /**
     * Parallel to the order in which the constructor adds items: the picked name's position is the
     * index here, so "Completed", added second, yields 0.
     */
    private static final int[] STATE_IDS = {1, 0};

    public OnStateSelectedListener onStateSelectedListener;

    public BookStateDialog(Context context) {
        super(context);
        items.add(context.getString(R.string.author_ongoing));
        items.add("Completed");
        setListener(new SelectionListener<String>() {
            @Override
            public void onSelected(String item) {
                // With no listener set, a pick is dropped; cancel does nothing either.
                if (onStateSelectedListener != null) {
                    onStateSelectedListener.onStateSelected(STATE_IDS[items.indexOf(item)], item);
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    public String formatItem(String item) {
        return item;
    }

    public void setOnStateSelectedListener(OnStateSelectedListener listener) {
        this.onStateSelectedListener = listener;
    }

    public interface OnStateSelectedListener {
        void onStateSelected(int stateId, String stateName);
    }
}
