/*
 * Turns the message codes sent by the timer-driven scroll tasks into WheelView calls on this
 * handler's thread, so redraws and follow-up scrolls run there and not on the timer's thread.
 * Codes other than the three handled are ignored.
 */
package app.wheelview.internal;

import android.os.Handler;
import android.os.Message;

import com.teltavik.manga.base.wheelview.view.WheelView;

/**
 * Handler to process scroll messages
 */
public final class WheelMessageHandler extends Handler {

    public final WheelView wheelView;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates this
     * object, so that thread must have one.
     */
    public WheelMessageHandler(WheelView view) {
        this.wheelView = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1000) {
            // redraw
            wheelView.invalidate();
        } else if (msg.what == 2000) {
            // fling finished
            wheelView.smoothScroll(WheelView.ACTION.FLING);
        } else if (msg.what == 3000) {
            // settle scroll finished
            wheelView.onScrollFinished();
        }
    }
}
