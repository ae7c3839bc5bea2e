/*
 * Shows a column of book covers in a horizontal row, with a header that describes one book in
 * detail. initView tints the view-count icon, sets up the cover list and registers a cover-click
 * listener; setData fills the header from the first book and hands all books to the adapter.
 * Clicking a cover rewrites the same header fields through showItem, so the header always reflects
 * the most recently chosen book. The "more" tap logs the column name and opens the full list
 * screen.
 */
package com.teltavik.manga.page.discover.widget.discover;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.DiscoverListActivity;
import com.teltavik.manga.page.discover.bean.DiscoverColumnBean;
import com.teltavik.manga.page.discover.bean.DiscoverModel;

import analytics.EventLogger;
import app.common.Navigator;
import app.databinding.DiscoverItemBinding2;
import app.discover.adapter2.CoverBookAdapter;

public class DiscoverItemType4View extends ConstraintLayout {

    public DiscoverItemBinding2 binding;

    public DiscoverColumnBean.ColumnDetails columnDetails;

    /**
     * Created in initView; its click listener drives showItem.
     */
    public CoverBookAdapter adapter;

    public DiscoverItemType4View(Context context) {
        super(context);
        inflateBinding(context);
    }

    public DiscoverItemType4View(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding(context);
    }

    public DiscoverItemType4View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding(context);
    }

    public final void initView(Context context) {
        binding.moreLayout.setOnClickListener(this::onColumnClick);

        // The icon is tinted only on API 21 and above and only when the drawable loaded; otherwise
        // it is shown untinted, or not at all if null.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.watched);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && drawable != null) {
            drawable.setTint(ContextCompat.getColor(context, R.color.tab_text_color));
        }
        // Places the icon at the start of the tag text using the drawable's own size.
        binding.tagText.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);

        adapter = new CoverBookAdapter(context);
        binding.bookList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.bookList.setAdapter(adapter);
        // Registering here, before any data arrives, means every later cover tap updates the
        // header.
        adapter.setItemClickListener(this::showItem);
    }

    public final void inflateBinding(Context context) {
        binding = DiscoverItemBinding2.inflate(LayoutInflater.from(context), this, true);
        initView(context);
    }

    private void onColumnClick(View v) {
        // Nothing happens until setData has stored a column with a non-empty name.
        if (columnDetails != null && !TextUtils.isEmpty(columnDetails.getName())) {
            // The logged label drops all spaces, e.g. "Hot Now" becomes "HotNow".
            EventLogger.logDiscoverClick(columnDetails.getName().replace(" ", "").trim());
            Bundle bundle = new Bundle();
            bundle.putString("title", columnDetails.getName());
            bundle.putBoolean("is_show_scan", false);
            bundle.putInt("column_place_code", columnDetails.getPlaceCode());
            bundle.putInt("home_page_code", columnDetails.getHomepageCode());
            Navigator.launch(v.getContext(), DiscoverListActivity.class, bundle);
        }
    }

    private void showItem(DiscoverModel.Items.InnerItems item) {
        // The category is prefixed with "# ", so "Action" is shown as "# Action".
        binding.subtitleText.setText(String.format("# %s", item.getCategory()));
        binding.tagText.setText(item.getWatchCount());
        binding.titleText.setText(item.getBookName());
        binding.countText.setText(item.getIntro());
    }

    public void setData(DiscoverColumnBean.ColumnDetails data) {
        // data must not be null; its name is read immediately.
        this.columnDetails = data;
        binding.moreText.setText(data.getName());

        if (data.getBookInfoItems() != null && data.getBookInfoItems().size() > 0) {
            // The first element must be an InnerItems or this cast throws ClassCastException.
            DiscoverModel.Items.InnerItems item = (DiscoverModel.Items.InnerItems) data.getBookInfoItems().get(0);
            binding.subtitleText.setText(String.format("# %s", item.getCategory()));
            binding.tagText.setText(item.getWatchCount());
            binding.titleText.setText(item.getBookName());
            binding.countText.setText(item.getIntro());

            // With a null or empty list the header and adapter keep their earlier content.
            adapter.setItems(data.getBookInfoItems());
        }
    }


}
