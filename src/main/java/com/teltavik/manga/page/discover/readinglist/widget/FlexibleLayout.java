package com.teltavik.manga.page.discover.readinglist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Takes over clear downward drags and leaves taps and horizontal drags to the children.
 */
public class FlexibleLayout extends LinearLayout {

    public float downY;
    public float downX;

    public FlexibleLayout(Context context) {
        super(context);
    }

    public FlexibleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Largest stretch of the header, as a scale.
     */
    public static final float MAX_SCALE = 1.5F;

    /**
     * The image that stretches while the list is pulled down.
     */
    public View headerView;
    public TopCondition topCondition;

    /**
     * Says whether the list shows its top, so that a downward pull stretches the header instead
     * of scrolling the list.
     */
    public interface TopCondition {
        boolean isTop();
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setTopCondition(TopCondition topCondition) {
        this.topCondition = topCondition;
    }

    /**
     * Receives the pull once onInterceptTouchEvent has taken it: the header grows with the pull
     * from its top edge, up to MAX_SCALE, and springs back when the finger lifts.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (headerView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float pull = Math.max(0, event.getY() - downY);
                float scale = Math.min(MAX_SCALE, 1 + pull / Math.max(1, headerView.getHeight()) / 2);
                headerView.setPivotX(headerView.getWidth() / 2f);
                headerView.setPivotY(0);
                headerView.setScaleX(scale);
                headerView.setScaleY(scale);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                headerView.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                break;
        }
        return true;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                //获取手指按下的X坐标
                downX = event.getX();
                //获取手指按下的y坐标
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pulling is only taken over while there is a header and it is at the top.
                if (headerView == null || (topCondition != null && !topCondition.isTop())) {
                    break;
                }
                //获取手指当前的X坐标
                float x = event.getX();
                //获取手指当前的y坐标
                float y = event.getY();

                // Both gaps are measured from the ACTION_DOWN point. When xGap is 0, the ratio is
                // positive infinity, so a purely vertical downward move is always intercepted.
                float yGap = y - downY;
                float xGap = x - downX;

                //向下滑动且纵向位移超过横向位移两倍时拦截事件
                if (yGap>0 && yGap/Math.abs(xGap) > 2) {
                    // Once this returns true, the child gets ACTION_CANCEL and later events go to
                    // this layout's onTouchEvent.
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
