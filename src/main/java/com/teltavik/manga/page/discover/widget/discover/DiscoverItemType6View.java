/*
 * Shows a titled horizontal row of books, reusing the same layout binding as the type 3 column but
 * filling it through a plain book adapter. The constructors inflate that layout and call initView,
 * which sets up the list and makes the author text open the full column list. setData keeps the
 * column for that tap and loads the books when any are present. The tap passes the column's name
 * and codes on and logs no analytics event.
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
import app.discover.adapter2.BookAdapter;

public class DiscoverItemType6View extends ConstraintLayout {

    public DiscoverItemType3Binding binding;

    public DiscoverColumnBean.ColumnDetails columnDetails;

    /**
     * Created during construction in initView, so it is never null when setData runs.
     */
    public BookAdapter adapter;

    public DiscoverItemType6View(Context context) {
        super(context);
        inflateBinding(context);
    }

    public DiscoverItemType6View(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding(context);
    }

    public DiscoverItemType6View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding(context);
    }

    public final void initView(Context context) {
        adapter = new BookAdapter(context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);

        // The author text serves as this column's link to the full list.
        binding.tvAuthor.setOnClickListener(this::onColumnClick);
    }

    public final void inflateBinding(Context context) {
        // Inflated before initView because initView reads binding's views.
        binding = DiscoverItemType3Binding.inflate(LayoutInflater.from(context), this, true);
        initView(context);
    }

    private void onColumnClick(View v) {
        // Before setData, or when the name is empty, a tap is ignored.
        if (columnDetails != null && !TextUtils.isEmpty(columnDetails.getName())) {
            Bundle bundle = new Bundle();
            bundle.putString("title", columnDetails.getName());
            // true, as in the type 3 column; the banner and cover columns pass false.
            bundle.putBoolean("is_show_scan", true);
            bundle.putInt("column_place_code", columnDetails.getPlaceCode());
            bundle.putInt("home_page_code", columnDetails.getHomepageCode());
            Navigator.launch(v.getContext(), DiscoverListActivity.class, bundle);
        }
    }

    public void setData(DiscoverColumnBean.ColumnDetails data) {
        // data must not be null, since its name is read on the next line.
        this.columnDetails = data;
        binding.tvTitle.setText(data.getName());

        // A null or empty list leaves the books already in the adapter unchanged.
        if (data.getBookInfoItems() != null && data.getBookInfoItems().size() > 0) {
            adapter.setItems(data.getBookInfoItems());
        }
    }


}
