/*
 * Forwards fling gestures from a GestureDetector to the WheelView, passing only the vertical
 * velocity to startFling.
 */
package app.wheelview.internal;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.teltavik.manga.base.wheelview.view.WheelView;

/**
 * Gesture listener to control scroll events
 */
public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {

    public final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheelView.startFling(velocityY);
        // Returning true marks the fling as consumed; the horizontal velocity is ignored.
        return true;
    }
}
