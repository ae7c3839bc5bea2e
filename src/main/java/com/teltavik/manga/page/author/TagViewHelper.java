/*
 * Keeps the tag list in tags and redraws the whole TagView from it after every change: setTags,
 * attach and removeTag all end in refresh, which builds a fresh chip for each tag. Tags may be set
 * before attach, because refresh does nothing until a TagView is attached and draws them then.
 * Each chip's click handler holds its own tag object, and removeTag uses that object to find what
 * to drop.
 */
package com.teltavik.manga.page.author;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teltavik.manga.R;
import com.teltavik.manga.page.author.model.bean.BookTagBean;
import com.teltavik.manga.page.author.view.view.TagView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a book's chosen tags as chips in a TagView. Tapping a chip removes that tag; when the
 * last one goes, the empty listener is told, so the screen can show its "add tags" hint again.
 */
public class TagViewHelper {

    public final Context context;
    public final List<BookTagBean> tags = new ArrayList<>();
    public TagView tagView;
    public OnEmptyListener emptyListener;

    public interface OnEmptyListener {
        void onEmpty();
    }

    public TagViewHelper(Context context) {
        this.context = context;
    }

    public void attach(TagView tagView) {
        this.tagView = tagView;
        refresh();
    }

    public void setOnEmptyListener(OnEmptyListener listener) {
        this.emptyListener = listener;
    }

    /**
     * Replaces the shown tags with a copy of beans (null means none).
     */
    public void setTags(List<BookTagBean> beans) {
        tags.clear();
        if (beans != null) {
            tags.addAll(beans);
        }
        refresh();
    }

    /**
     * The tags now shown, in order; the list is the helper's own.
     */
    public List<BookTagBean> getTags() {
        return tags;
    }

    private void removeTag(BookTagBean tag) {
        // BookTagBean does not override equals, so this drops the first entry that is the same
        // object the chip was built from; a different bean with the same id and name stays.
        tags.remove(tag);
        // The chips are redrawn before the empty listener runs, so the listener sees the TagView
        // already empty.
        refresh();
        // Only a removal through a chip reports empty; setTags with an empty or null list does
        // not.
        if (tags.isEmpty() && emptyListener != null) {
            emptyListener.onEmpty();
        }
    }

    private void refresh() {
        if (tagView == null) {
            return;
        }
        List<View> chips = new ArrayList<>();
        for (BookTagBean tag : tags) {
            chips.add(createChip(tag));
        }
        tagView.setChildren(chips);
    }

    private View createChip(BookTagBean tag) {
        TextView chip = new TextView(context);
        chip.setText(tag.tagName + "  \u00D7");
        chip.setGravity(Gravity.CENTER);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        chip.setTextColor(ContextCompat.getColor(context, R.color.white));
        // dp truncates, so fractional pixels of the padding and radius are dropped.
        chip.setPadding(dp(10), dp(4), dp(10), dp(4));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(12));
        background.setColor(ContextCompat.getColor(context, R.color.white_10));
        chip.setBackground(background);
        chip.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        chip.setOnClickListener(v -> removeTag(tag));
        return chip;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
