/*
 * Shows a titled column of topics in one horizontal row. The constructors inflate the layout and
 * call initView, which hooks the "more" text and sets up the topic list before any data arrives.
 * setData stores the column and loads its topic list, and a later "more" tap logs the column name
 * and opens the special-list screen with that name. This column reads the topic list rather than
 * the book items the other columns use.
 */
package com.teltavik.manga.page.discover.widget.discover;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltavik.manga.page.discover.bean.DiscoverColumnBean;
import com.teltavik.manga.page.discover.readinglist.SpecialListActivity;

import analytics.EventLogger;
import app.databinding.DiscoverItemType5Binding;
import app.discover.adapter2.TopIcAdapter;

public class DiscoverItemType5View extends ConstraintLayout {

    public DiscoverItemType5Binding binding;

    public DiscoverColumnBean.ColumnDetails columnDetails;

    /**
     * Assigned in initView, so it exists before setData is ever called.
     */
    public TopIcAdapter adapter;

    public DiscoverItemType5View(Context context) {
        super(context);
        inflateBinding(context);
    }

    public DiscoverItemType5View(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding(context);
    }

    public DiscoverItemType5View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding(context);
    }

    public final void initView(Context context) {
        binding.moreText.setOnClickListener(this::onColumnClick);
        adapter = new TopIcAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    public final void inflateBinding(Context context) {
        // binding must be set before initView, which uses its child views.
        binding = DiscoverItemType5Binding.inflate(LayoutInflater.from(context), this, true);
        initView(context);
    }

    private void onColumnClick(View v) {
        // Taps do nothing until setData has stored a column with a non-empty name.
        if (columnDetails != null && !TextUtils.isEmpty(columnDetails.getName())) {
            // Spaces are removed before logging, so "Editor Picks" is logged as "EditorPicks".
            EventLogger.logDiscoverClick(columnDetails.getName().replace(" ", "").trim());
            // Only the column name is passed on, with no place or homepage codes.
            SpecialListActivity.start(v.getContext(), columnDetails.getName());
        }
    }

    public void setData(DiscoverColumnBean.ColumnDetails data) {
        // A null data argument throws on the name lookup that follows.
        this.columnDetails = data;
        binding.titleText.setText(data.getName());

        // For a null or empty list, setItems is skipped and the adapter keeps its earlier topics.
        if (data.getTopicList() != null && data.getTopicList().size() > 0) {
            adapter.setItems(data.getTopicList());
        }
    }


}
