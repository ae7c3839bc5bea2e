/*
 * Lays out child views as tags that flow left to right and wrap into new rows, with fixed dp
 * spacing between them. onMeasure measures the children and calls layoutPositions, which computes
 * every child's top-left corner into positions and returns the content height. onLayout then
 * places the children from that array, so it depends on a measure pass that has seen the same
 * children.
 */
package com.teltavik.manga.page.author.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

public class TagView extends ViewGroup {

    /**
     * The dp values are turned into pixels once, when the view is created.
     */
    public final int horizontalSpacing = ConvertUtils.dp2px(9.0F);
    public final int verticalSpacing = ConvertUtils.dp2px(8.0F);

    public static class ChildPosition {
        public int left;
        public int top;

        public ChildPosition(int left, int top) {
            this.left = left;
            this.top = top;
        }
    }

    /**
     * Empty until the first measure, with one entry per child in child order.
     */
    public ChildPosition[] positions = new ChildPosition[0];

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChildren(List<View> views) {
        // Replaces all current children; views that are INVISIBLE or GONE are left out.
        removeAllViews();
        for (View view : views) {
            if (view.getVisibility() == VISIBLE) {
                addView(view);
            }
        }
        requestLayout();
    }

    public final int layoutPositions(int width) {
        positions = new ChildPosition[getChildCount()];
        int x = getPaddingLeft(), y = getPaddingTop();
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The test counts the spacing after the child. With 0 padding, width 300, x 200, a
            // child 95 wide and spacing 27, the sum is 322, so the child starts a new row.
            if (x + child.getMeasuredWidth() + horizontalSpacing > (width - getPaddingRight())) {
                x = getPaddingLeft();
                // The row steps down by the height of the child that wraps, so rows of
                // equal-height tags stay aligned.
                y += child.getMeasuredHeight() + verticalSpacing;
            }
            positions[i] = new ChildPosition(x, y);
            x += child.getMeasuredWidth() + horizontalSpacing;
            if (i == getChildCount() - 1) {
                // The height is taken from the last child's row plus the bottom padding.
                height = y + child.getMeasuredHeight() + getPaddingBottom();
            }
        }
        return height;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // positions[i] must exist for each child, so a child added after measuring without a
            // new measure pass would fail here.
            child.layout(positions[i].left, positions[i].top, positions[i].left + child.getMeasuredWidth(), positions[i].top + child.getMeasuredHeight());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        final int count = getChildCount();
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (count == 0) {
            // With no children the view takes no space.
            setMeasuredDimension(0, 0);
        } else if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            // For wrap-style heights, the view takes the full given width and the height of the
            // wrapped rows.
            int measuredHeight = layoutPositions(width);
            setMeasuredDimension(width, measuredHeight);
        } else {
            // onLayout needs the positions even when the height is fixed
            layoutPositions(width);
            setMeasuredDimension(width, height);
        }
    }
}
