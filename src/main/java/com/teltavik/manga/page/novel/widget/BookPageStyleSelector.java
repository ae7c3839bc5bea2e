/*
 * Fills a horizontal RecyclerView with the backgrounds from BookBackgroundManager and turns a tap
 * into a change of the manager's current background. The click handler updates the manager first,
 * then the adapter's selected position, then the listener, so a listener that reads the manager
 * already sees the new choice. refresh swaps in the manager's whole list and runs once during
 * construction.
 */
package com.teltavik.manga.page.novel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltavik.manga.page.novel.bean.BookBackgroundBean;

import app.databinding.LayoutBookPageStyleSelectorBinding;
import app.discover.adapter.BookBackgroundAdapter;
import app.reader.background.BookBackgroundManager;

/**
 * The reader's page background choices in a sideways list, the current one marked. Choosing one
 * makes it the reader's background and tells the OnPageStyleChangeListener, which repaints the
 * pages.
 */
public class BookPageStyleSelector extends FrameLayout {

    public LayoutBookPageStyleSelectorBinding binding;
    public BookBackgroundAdapter adapter;
    public OnPageStyleChangeListener pageStyleChangeListener;

    public interface OnPageStyleChangeListener {
        void onPageStyleChanged();
    }

    public BookPageStyleSelector(Context context) {
        super(context);
        initView(context);
    }

    public BookPageStyleSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BookPageStyleSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is a <merge>, so it can only be inflated into this view.
        binding = LayoutBookPageStyleSelectorBinding.inflate(LayoutInflater.from(context), this, true);
        adapter = new BookBackgroundAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        // position indexes the adapter's list, which refresh took from getBackgrounds, so the item
        // is that list's entry at the same index.
        adapter.setOnItemClickListener((a, view, position) -> {
            BookBackgroundBean background = adapter.getItem(position);
            BookBackgroundManager.getInstance().setCurrent(background);
            adapter.setSelectedPosition(position);
            // With no listener set, the choice is still stored in the manager and marked in the
            // list.
            if (pageStyleChangeListener != null) {
                pageStyleChangeListener.onPageStyleChanged();
            }
        });
        refresh();
    }

    /**
     * Reloads the choices and marks the reader's current background.
     */
    public void refresh() {
        // The adapter shows only the list it was last given here, so call this again after the
        // manager's list changes.
        adapter.setNewInstance(BookBackgroundManager.getInstance().getBackgrounds());
    }

    public void setOnPageStyleChangeListener(OnPageStyleChangeListener listener) {
        this.pageStyleChangeListener = listener;
    }
}
