/*
 * Inflates three tab groups into itself and turns their taps into positions 0, 1 and 2 for a
 * single listener. A tap does not change the bar's look. The owner decides the current tab and
 * calls setup with its position, so the bar matches the shown page only if setup is called after
 * each switch.
 */
package com.teltavik.manga.page.newauthor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teltavik.manga.R;

import app.databinding.ViewAuthorHomeTabBinding;

/**
 * The author studio's bottom bar: Write (0), Discover (1) and Profile (2). setup marks one tab
 * as current; a tap on a tab is reported to the OnTabClickListener with its position.
 */
public class AuthorHomeTabView extends FrameLayout {

    public ViewAuthorHomeTabBinding binding;
    public OnTabClickListener tabClickListener;

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    public AuthorHomeTabView(Context context) {
        super(context);
        initView(context);
    }

    public AuthorHomeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AuthorHomeTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing true as the last argument puts the inflated layout inside this FrameLayout.
        binding = ViewAuthorHomeTabBinding.inflate(LayoutInflater.from(context), this, true);
        binding.linearWrite.setOnClickListener(v -> notifyTabClick(0));
        binding.linearDiscover.setOnClickListener(v -> notifyTabClick(1));
        binding.linearProfile.setOnClickListener(v -> notifyTabClick(2));
    }

    private void notifyTabClick(int position) {
        // While no listener is set, taps are ignored.
        if (tabClickListener != null) {
            tabClickListener.onTabClick(position);
        }
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    /**
     * Marks the tab at position as current: full white, the others dimmed.
     */
    public void setup(Context context, int position) {
        int selected = ContextCompat.getColor(context, R.color.white);
        int normal = ContextCompat.getColor(context, R.color.white_40);
        // A position outside 0 to 2 leaves all three tabs dimmed.
        markTab(binding.ivWrite, binding.tvWrite, position == 0, selected, normal);
        markTab(binding.ivDiscover, binding.tvDiscover, position == 1, selected, normal);
        markTab(binding.ivProfile, binding.tvProfile, position == 2, selected, normal);
    }

    private static void markTab(ImageView icon, TextView label, boolean current, int selected, int normal) {
        // The current icon is fully opaque and the others are at 0.4 alpha. The label colour and
        // the selected state of both views change with it, so state-based resources in the layout
        // can react too.
        icon.setAlpha(current ? 1.0F : 0.4F);
        icon.setSelected(current);
        label.setTextColor(current ? selected : normal);
        label.setSelected(current);
    }
}
