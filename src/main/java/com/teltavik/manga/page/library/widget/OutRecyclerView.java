/*
 * An outer list that records where a gesture began and, on each move, classes the direction
 * against that point. It calls setNeedIntercept(false) for horizontal swipes and calls nothing for
 * vertical ones. Whether to intercept is left to RecyclerView's own onInterceptTouchEvent. Only
 * the constructors that take attributes exist, so it is created from layout XML.
 */
package com.teltavik.manga.page.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class OutRecyclerView extends RecyclerView {
    public float lastTouchX;
    public float lastTouchY;

    public OutRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OutRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNeedIntercept(boolean intercept) {

    }

    /**
     * 判断手势滑动方向，返回 'r'、'l'、'b'、't' 分别表示右、左、下、上
     */
    public final int getDirection(float dx, float dy) {
        //判断是左右滑动呢？还是上下滑动
        boolean left_right = Math.abs(dx) > Math.abs(dy) ? true : false;
        // As in InnerRecyclerView, equal magnitudes count as vertical, and a zero dy reads as 't'.
        if (left_right) {
            //左右滑动
            return dx > 0 ? 'r' : 'l';
        } else {
            //上下滑动
            return dy > 0 ? 'b' : 't';
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        // The action is not masked. Moves are measured from the last down, which is the only event
        // that updates lastTouchX and lastTouchY.
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = x;
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int scrollResult = getDirection(x - lastTouchX, y - lastTouchY);
                switch (scrollResult){
                    case 'r':
                        setNeedIntercept(false);
                        break;
                    case 'l':
                        setNeedIntercept(false);
                        break;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }
}
