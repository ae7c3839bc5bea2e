/*
 * A vertical list placed inside another scrolling view that decides, gesture by gesture, whether
 * its parent may intercept touches. On down it records the touch point and bars the parent from
 * intercepting. Each later move is classed against that point, and the parent is then let in or
 * kept out. An optional OnInterceptListener hears each vertical decision. maxY, set from outside,
 * is the screen y that the list's top must reach before upward swipes stay with the list.
 */
package com.teltavik.manga.page.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class InnerRecyclerView extends RecyclerView {
    public float lastTouchX;
    public float lastTouchY;
    public int maxY;
    public OnInterceptListener listener;
    public InnerRecyclerView(Context context) {
        super(context);
    }


    public InnerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 判断手势滑动方向，返回 'r'、'l'、'b'、't' 分别表示右、左、下、上
     */
    public final int getDirection(float dx, float dy) {
        //判断是左右滑动呢？还是上下滑动
        boolean left_right = Math.abs(dx) > Math.abs(dy) ? true : false;
        // A tie, including no movement at all, falls to the vertical branch and gives 't' when dy
        // is zero or negative. For example, dx 5 and dy -12 give 't'.
        if (left_right) {
            //左右滑动
            return dx > 0 ? 'r' : 'l';
        } else {
            //上下滑动
            return dy > 0 ? 'b' : 't';
        }
    }

    /**
     * 最核心的就是是否需要交给父View处理事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {

        float x = e.getX();
        float y = e.getY();
        int eventAction=e.getAction();
        switch (eventAction){
            // getAction is not masked, so the down and up events of a second finger fall through
            // to default.
            case MotionEvent.ACTION_DOWN:
                lastTouchX = x;
                lastTouchY = y;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:{
                // lastTouchX and lastTouchY change only on down, so the direction is that of the
                // whole gesture so far, not of the last step.
                int scrollResult = getDirection(x - lastTouchX, y - lastTouchY);
                int[] location = new int[]{0, 0};
                getLocationOnScreen(location);
                switch (scrollResult){
                    //右滑
                    case 'r':
                        getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    //左滑
                    case 'l':
                        getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    //下拉
                    case 'b':
                        // Keeps the gesture while the list can still scroll toward its start. Once
                        // at the top, the parent takes over.
                        if (canScrollVertically(-1)) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            if(listener!=null){
                                listener.onIntercept(true);
                            }
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                            if (listener != null) {
                                listener.onIntercept(false);
                            }
                        }
                        break;
                    //上滑
                    case 't':
                        // Compares the list's top edge on screen with maxY, which is 0 unless set.
                        // Once the top is at or above maxY, the list scrolls itself.
                        if (location[1] <= maxY) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            if(listener!=null){
                                listener.onIntercept(true);
                            }
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                            if (listener != null) {
                                listener.onIntercept(false);
                                // Returns without passing the event to RecyclerView, so the list
                                // does not move for this step. Without a listener the event still
                                // reaches super.
                                return true;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }
    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }
    public void setNeedIntercepectListener(OnInterceptListener onInterceptListener){
        this.listener = onInterceptListener;
    }
    public  interface OnInterceptListener{
        void onIntercept(boolean intercept);
}
}
