/*
 * A RecyclerView that snaps its items to the start edge and enlarges the visible children near a
 * fixed line. A child within scaleDistance grows toward maxScale, and every other child stays at
 * scale 1. The first scroll that has children measures the first child to fix the item size, the
 * line and the distance. A GravitySnapHelper created on attach reports snapped positions to the
 * OnItemSelectedListener.
 */
package com.teltavik.manga.page.discover.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;

public class ScaleOutRecyclerView extends RecyclerView {
    public static final String TAG = ScaleOutRecyclerView.class.getSimpleName();
    public float scaleDistance;
    public int itemWidth, itemHeight;
    public float centerLine;
    public float maxScale = 1.2f;

    public ScaleOutRecyclerView(Context context) {
        super(context);
    }

    public ScaleOutRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleOutRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public com.github.rubensousa.gravitysnaphelper.GravitySnapHelper snapHelper;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Snaps items to the start edge and sends each snapped position to notifySelected.
        snapHelper = new com.github.rubensousa.gravitysnaphelper.GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(this);
        snapHelper.setSnapListener(this::notifySelected);
    }

    private void notifySelected(int i) {
        if (onItemSelectedListener != null) {
            LogUtils.e(TAG, "position:" + i);
            onItemSelectedListener.onItemSelected(i);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if(getChildCount() == 0){
            return;
        }

        if (itemWidth == 0 || itemHeight == 0) {
            View view = getChildAt(0);
            itemWidth = view.getWidth();
            itemHeight = view.getHeight();
            // Example: with itemWidth 200, the first child at left 0 and maxScale 1.2, centerLine
            // is 0 + 1.2 × 200 / 2 = 120 and scaleDistance is 100 + 120 = 220.
            centerLine = view.getLeft() + maxScale * itemWidth * 1.0f / 2;
            scaleDistance = itemWidth * 1.0f / 2 + maxScale * itemWidth * 1.0f / 2;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            float childCenter = child.getLeft() + child.getWidth() * 1.0f / 2;
            float translationX = Math.abs(childCenter - centerLine);
            float scale = 1;
            // The comparison is strict, so a child exactly at scaleDistance stays at 1. A child
            // 110 away out of 220 gets 1 + 0.5 × 0.2 = 1.1.
            if (translationX < scaleDistance) {
                scale = 1 + (1 - translationX / scaleDistance) * (maxScale - 1);
            }
            layoutParams.width = (int) (itemWidth * scale);
            layoutParams.height = (int) (itemHeight * scale);
            // The margin is the gap between the largest possible height and this child's height.
            // With itemHeight 300 and scale 1.1, it is 360 − 330 = 30, so the bottoms line up and
            // a child at full maxScale gets 0.
            layoutParams.topMargin = (int) (itemHeight * maxScale - layoutParams.height);
            child.setLayoutParams(layoutParams);
        }
    }

    /**
     * Any positive value is accepted. A value below 1, such as 0.8, makes the same formula shrink
     * children near the line to between 0.8 and 1.
     */
    public void setMaxScale(float maxScale) {
        if (maxScale > 0) {
            this.maxScale = maxScale;
        }
    }

    public OnItemSelectedListener onItemSelectedListener;

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
