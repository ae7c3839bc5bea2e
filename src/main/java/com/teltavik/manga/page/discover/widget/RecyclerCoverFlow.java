/*
 * Horizontal list in which a PagerSnapHelper snaps one child to the centre, and every scroll
 * scales and fades each child by its distance from the centre. When scrolling stops, the snapped
 * child's adapter position is compared with selectedPos, and the listener hears only of a change.
 * scrollToPosition also sets selectedPos, so a programmatic jump is not reported when scrolling
 * later comes to rest there.
 */
package com.teltavik.manga.page.discover.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal cover flow: one cover at a time snaps to the middle and the covers beside it are
 * drawn smaller and dimmer by their distance from the middle. When a scroll comes to rest on a
 * new cover, the OnItemSelectedListener gets its adapter position.
 */
public class RecyclerCoverFlow extends RecyclerView {

    /**
     * Scale and alpha of a cover one full cover width away from the middle.
     */
    public static final float SIDE_SCALE = 0.8F;

    public final PagerSnapHelper snapHelper = new PagerSnapHelper();
    public OnItemSelectedListener onItemSelectedListener;
    /**
     * Starts at 0, so coming to rest on the first item never fires the listener.
     */
    public int selectedPos = 0;

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public RecyclerCoverFlow(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerCoverFlow(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerCoverFlow(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        // Lets children draw into the padding, where the neighbouring covers show beside the
        // centred one.
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        selectedPos = position;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        float center = getWidth() / 2.0F;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2.0F;
            // A child 200px wide whose centre is 100px off the middle gets fraction 0.5, so scale
            // and alpha are 0.9; at 200px or more they stay at 0.8. Math.max(1, ...) avoids
            // dividing by a zero width.
            float fraction = Math.min(1.0F, Math.abs(childCenter - center) / Math.max(1, child.getWidth()));
            float scale = 1.0F - (1.0F - SIDE_SCALE) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(scale);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || getLayoutManager() == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(getLayoutManager());
        if (snapView == null) {
            return;
        }
        int position = getChildAdapterPosition(snapView);
        // NO_POSITION covers a snap view that is no longer backed by the adapter.
        if (position != NO_POSITION && position != selectedPos) {
            selectedPos = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(position);
            }
        }
    }
}
