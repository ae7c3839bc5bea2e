/*
 * Shows a titled column of books in one horizontal row using the intro-style book adapter. The
 * constructors inflate the layout, then initView sets up the list and makes the author text the
 * tap target that opens the full column list. setData stores the column so that tap can pass its
 * name and codes on, and loads the books when any are present. Unlike the banner columns, this tap
 * sends no analytics event.
 */
package com.teltavik.manga.page.discover.widget.discover;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltavik.manga.page.discover.DiscoverListActivity;
import com.teltavik.manga.page.discover.bean.DiscoverColumnBean;

import app.common.Navigator;
import app.databinding.DiscoverItemType3Binding;
import app.discover.adapter2.IntroBookAdapter;

public class DiscoverItemType3View extends ConstraintLayout {

    public DiscoverItemType3Binding binding;

    public DiscoverColumnBean.ColumnDetails columnDetails;

    /**
     * Set in initView during construction, so setData can call it directly.
     */
    public IntroBookAdapter adapter;

    public DiscoverItemType3View(Context context) {
        super(context);
        inflateBinding(context);
    }

    public DiscoverItemType3View(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding(context);
    }

    public DiscoverItemType3View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding(context);
    }

    public final void initView(Context context) {
        adapter = new IntroBookAdapter(context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);

        // The author text, not a "more" link, is what opens the full list here.
        binding.tvAuthor.setOnClickListener(this::onColumnClick);
    }

    public final void inflateBinding(Context context) {
        // Attaching to this view before initView ensures binding is set when initView reads it.
        binding = DiscoverItemType3Binding.inflate(LayoutInflater.from(context), this, true);
        initView(context);
    }

    private void onColumnClick(View v) {
        // Taps are ignored until setData has stored a column with a non-empty name.
        if (columnDetails != null && !TextUtils.isEmpty(columnDetails.getName())) {
            Bundle bundle = new Bundle();
            bundle.putString("title", columnDetails.getName());
            // true, whereas the banner and cover columns send false.
            bundle.putBoolean("is_show_scan", true);
            bundle.putInt("column_place_code", columnDetails.getPlaceCode());
            bundle.putInt("home_page_code", columnDetails.getHomepageCode());
            Navigator.launch(v.getContext(), DiscoverListActivity.class, bundle);
        }
    }

    public void setData(DiscoverColumnBean.ColumnDetails data) {
        // data must be non-null; getName is called on it right after.
        this.columnDetails = data;
        binding.tvTitle.setText(data.getName());

        // A null or empty list leaves the adapter's previous items unchanged.
        if (data.getBookInfoItems() != null && data.getBookInfoItems().size() > 0) {
            adapter.setItems(data.getBookInfoItems());
        }
    }


}
