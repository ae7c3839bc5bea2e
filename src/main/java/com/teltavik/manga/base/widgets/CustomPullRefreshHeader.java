/*
 * Pull-to-refresh header for SmartRefreshLayout that stacks two centered images. While the user
 * drags, onMoving picks a frame drawable for the pull image from the drag percent. When the state
 * becomes Refreshing, onStateChanged swaps to the refresh image, whose AnimationDrawable
 * onStartAnimator starts and timestamps. onFinish uses that timestamp to keep the animation
 * running for at least one second and tells the layout how long to wait.
 */
package com.teltavik.manga.base.widgets;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.teltavik.manga.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import app.lib.utils.display.DensityUtils;
import lib.tools.util.common.ResourceHelper;

/**
 * 下拉刷新头
 */
public class CustomPullRefreshHeader extends FrameLayout implements RefreshHeader {

    private ImageView mRefreshView;

    private ImageView mPullView;

    /**
     * Taken from mRefreshView in initView; onStartAnimator starts it and onFinish stops it.
     */
    private AnimationDrawable mRefreshDrawable;

    /**
     * Set in onStartAnimator and read by onFinish to measure how long the animation has run.
     */
    private long startTime;

    private long endTime;

    public CustomPullRefreshHeader(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CustomPullRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomPullRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void stopRefreshAnimation() {
        mRefreshDrawable.stop();
    }

    private void initView(Context context) {
        setMinimumHeight(DensityUtils.dpToPx(48));
        mRefreshView = new ImageView(context);
        mPullView = new ImageView(context);
        mRefreshView.setImageResource(R.drawable.refresh_anim_list);
        // The cast only holds while refresh_anim_list is an animation-list drawable; anything else
        // throws ClassCastException here in every constructor.
        mRefreshDrawable = (AnimationDrawable) mRefreshView.getDrawable();

        // Both views share these centered params, so they overlap and their visibility decides
        // which one shows.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(mRefreshView, layoutParams);
        addView(mPullView, layoutParams);

    }

    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Integer steps of three percent. Percent 0.5 gives 50 / 3 = 16 and frame ic_pull_0, 1.0
        // gives 33 and ic_pull_17, and 1.08 gives 36, which is past the range, so ic_pull_19
        // stays.
        int position = (int) (percent * 100) / 3;
        int resValue = R.drawable.ic_pull_19;
        if (position < 16) {
            resValue = R.drawable.ic_pull_0;
        } else if (position >= 16 && position <= 35) {
            // Resolves the frame by name, mapping positions 16 to 35 onto ic_pull_0 to ic_pull_19.
            resValue = ResourceHelper.getDrawableId("ic_pull_" + (position - 16));
        }
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), resValue, null);
        mPullView.setBackground(drawable);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        mRefreshDrawable.start();
        startTime = System.currentTimeMillis();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Time left until one second after the start. Finishing 300 ms in gives 700, so the stop
        // is posted 700 ms later and 800 is returned to the layout as its wait. Finishing after a
        // full second stops at once and returns 0.
        long offset = 1000 - (System.currentTimeMillis() - startTime);
        if (offset > 0) {
            mRefreshView.postDelayed(() -> {
                stopRefreshAnimation();
            }, offset);
        } else {
            mRefreshDrawable.stop();
        }
        return offset > 0 ? (int) (offset + 100) : 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only these states change visibility; any other state leaves the current image showing.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mPullView.setVisibility(VISIBLE);
                mRefreshView.setVisibility(GONE);
                break;
            case ReleaseToTwoLevel:
                break;
            case RefreshReleased:
                break;
            case Refreshing:
                mRefreshView.setVisibility(VISIBLE);
                mPullView.setVisibility(GONE);
                break;
        }
    }
}
