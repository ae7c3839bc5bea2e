/*
 * A RecyclerView that snaps its items to the start edge and, on every scroll, resizes each visible
 * child by its distance from a fixed line near the first child. The first scroll that has children
 * measures the first child to fix the item size, that line and the scaling distance, and later
 * scrolls reuse those values. Snapping is done by a GravitySnapHelper created on attach, whose
 * snap callback passes the position on to the OnItemSelectedListener.
 */
package com.teltavik.manga.page.discover.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;

public class ScaleInRecyclerView extends RecyclerView {
    public static final String TAG = ScaleInRecyclerView.class.getSimpleName();
    /**
     * The distance from the line within which the size is interpolated. It is set once, together
     * with itemWidth and itemHeight.
     */
    public float scaleDistance;
    /**
     * The unscaled item size taken from the first measured child. A value of 0 means nothing has
     * been measured yet.
     */
    public int itemWidth, itemHeight;
    //列表item居中Item对准列表中心线
    public float centerLine;
    public float minScale = 0.8f;//边缘缩放0~1
    public float scrollScale = 0.8f;//进场缩放0~1
    public ScaleInRecyclerView(Context context) {
        super(context);
    }

    public ScaleInRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleInRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public com.github.rubensousa.gravitysnaphelper.GravitySnapHelper snapHelper;

    @Override
    public boolean canScrollHorizontally(int direction) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if(layoutManager != null && layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL){
            return true;
        }

        return super.canScrollHorizontally(direction);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Any previous helper is detached first, so attaching the view to a window again leaves
        // only one snap helper bound to it.
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
        }
        snapHelper = new com.github.rubensousa.gravitysnaphelper.GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(this);
        // Snapped positions go to notifySelected, which does nothing until a listener has been
        // set.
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
        String str = getChildCount() + "";
        if(getChildCount() == 0){
            return;
        }

        //计算Item宽高，中线位置以及总缩放距离
        if (itemWidth == 0 || itemHeight == 0) {
            View view = getChildAt(0);
            itemWidth = view.getWidth();
            itemHeight = view.getHeight();
            // Example: with itemWidth 200, the first child at left 0 and minScale 0.8, centerLine
            // is 0 + 0.8 × 200 / 2 = 80 and scaleDistance is 100 + 80 = 180.
            centerLine = view.getLeft() + minScale * itemWidth * 1.0f / 2;
            scaleDistance = itemWidth * 1.0f / 2 + minScale * itemWidth * 1.0f / 2;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children must carry MarginLayoutParams, because the cast throws otherwise.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            //item中心点位置
            float childCenter = child.getLeft() + child.getWidth() * 1.0f / 2;
            //x轴偏移量
            float translationX = Math.abs(childCenter - centerLine);
            float scale = scrollScale;
            if (translationX <= scaleDistance) {
                // Within scaleDistance the scale goes from minScale at the edge up to 1 on the
                // line. Example with minScale 0.8: 90 of 180 gives 0.8 + 0.5 × 0.2 = 0.9.
                // Beyond that distance scrollScale is used.
                scale = minScale + (1 - translationX / scaleDistance) * (1 - minScale);
            }
            // Width and height are computed from the stored unscaled size rather than the child's
            // current size, so repeated scrolls do not compound the scaling.
            layoutParams.width = (int) (itemWidth * scale);
            layoutParams.height = (int) (itemHeight * scale);
            // The top margin equals the height lost to scaling, which pushes smaller items down so
            // their bottoms line up. With itemHeight 300 and scale 0.9, the margin is 30.
            layoutParams.topMargin = (int) (itemHeight - itemHeight * scale);
            child.setLayoutParams(layoutParams);
        }
    }

    /**
     * Values outside the open range 0 to 1 are ignored. centerLine and scaleDistance keep the
     * values computed at the first measurement, even if minScale changes afterwards.
     */
    public void setMinScale(float minScale) {
        if (minScale > 0 && minScale < 1) {
            this.minScale = minScale;
        }
    }

    public void setScrollScale(float scrollScale) {
        if (scrollScale > 0 && scrollScale < 1) {
            this.scrollScale = scrollScale;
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
