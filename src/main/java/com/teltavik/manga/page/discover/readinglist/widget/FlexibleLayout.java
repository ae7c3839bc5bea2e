package com.teltavik.manga.page.discover.readinglist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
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
