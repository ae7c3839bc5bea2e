/* Stand-in for the fondesa recycler-view-divider's decoration (not served here): leaves `size`
   pixels between the items of a LinearLayoutManager list (before the first and after the last
   only when asked) and draws the divider there, shortened by the start and end insets. */
package com.fondesa.recyclerviewdivider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class DividerDecoration extends BaseDividerItemDecoration {

    private final Drawable mDrawable;
    private final int mSize;
    private final int mInsetStart;
    private final int mInsetEnd;
    private final boolean mShowFirst;
    private final boolean mShowLast;

    DividerDecoration(Drawable drawable, int size, int insetStart, int insetEnd, boolean showFirst, boolean showLast) {
        mDrawable = drawable;
        mSize = size;
        mInsetStart = insetStart;
        mInsetEnd = insetEnd;
        mShowFirst = showFirst;
        mShowLast = showLast;
    }

    /**
     * A GridLayoutManager is a LinearLayoutManager, so a grid gets only the dividers of one list
     * in its orientation and none between columns, whereas the library also draws dividers between
     * grid cells; any other manager is taken as vertical.
     */
    private static boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return !(lm instanceof LinearLayoutManager) || ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
    }

    private boolean hasBefore(int position) {
        return position == 0 && mShowFirst;
    }

    private boolean hasAfter(int position, int count) {
        return position < count - 1 || mShowLast;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        int before = hasBefore(position) ? mSize : 0;
        int after = hasAfter(position, count) ? mSize : 0;
        if (isVertical(parent)) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean vertical = isVertical(parent);
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int tx = (int) child.getTranslationX();
            int ty = (int) child.getTranslationY();
            if (vertical) {
                int left = child.getLeft() + mInsetStart + tx;
                int right = child.getRight() - mInsetEnd + tx;
                if (hasBefore(position)) {
                    draw(canvas, left, child.getTop() - mSize + ty, right, child.getTop() + ty);
                }
                if (hasAfter(position, count)) {
                    draw(canvas, left, child.getBottom() + ty, right, child.getBottom() + mSize + ty);
                }
            } else {
                int top = child.getTop() + mInsetStart + ty;
                int bottom = child.getBottom() - mInsetEnd + ty;
                if (hasBefore(position)) {
                    draw(canvas, child.getLeft() - mSize + tx, top, child.getLeft() + tx, bottom);
                }
                if (hasAfter(position, count)) {
                    draw(canvas, child.getRight() + tx, top, child.getRight() + mSize + tx, bottom);
                }
            }
        }
    }

    private void draw(Canvas canvas, int left, int top, int right, int bottom) {
        if (right <= left || bottom <= top) {
            return;
        }
        mDrawable.setBounds(left, top, right, bottom);
        mDrawable.draw(canvas);
    }
}
