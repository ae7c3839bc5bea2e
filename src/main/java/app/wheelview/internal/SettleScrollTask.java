/*
 * Eases the wheel into place over repeated timer runs. Each run moves the wheel's totalScrollY by
 * a tenth of the remaining offset, at least 1 px in its direction, then posts redraw message 1000
 * and subtracts that step. Once at most 1 px remains, or a non-looping wheel would reach its top
 * or bottom bound, the task cancels itself and sends 3000. WheelMessageHandler turns that message
 * into onScrollFinished.
 */
package app.wheelview.internal;

import com.teltavik.manga.base.wheelview.view.WheelView;

import java.util.TimerTask;

/**
 * TimerTask to settle the wheel
 */
public final class SettleScrollTask extends TimerTask {
    public final WheelView wheelView;
    private final static float SETTLE_VELOCITY = 0.1F;
    public int initialVelocity;
    public int currentVelocity;
    public int scrollStep;

    public SettleScrollTask(WheelView wheelView, int initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        // Integer.MAX_VALUE is a marker meaning the first run has not yet copied initialVelocity.
        currentVelocity = Integer.MAX_VALUE;
        scrollStep = 0;
    }

    @Override
    public void run() {
        if (currentVelocity == Integer.MAX_VALUE) {
            currentVelocity = initialVelocity;
        }
        // Steps shrink as the offset decays. For example, 25 remaining moves by 2, 2 and 2 to
        // reach 19, and from 19 down (19 * 0.1 truncates to 1) each step is 1 px.
        scrollStep = (int) (currentVelocity * SETTLE_VELOCITY);
        if (scrollStep == 0) {
            if (currentVelocity < 0) {
                scrollStep = -1;
            } else {
                scrollStep = 1;
            }
        }
        // This check comes after the step is computed but before any move, so a run with 1 px or
        // less left stops without scrolling.
        if (Math.abs(currentVelocity) <= 1) {
            wheelView.cancelScrollTask();
            // 3000: settle scroll finished
            wheelView.getHandler().sendEmptyMessage(3000);
            return;
        }
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() + scrollStep);
        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            float top = (-wheelView.getInitPosition()) * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            // Reaching or passing either bound undoes this step and ends the settle early, which
            // keeps a non-looping wheel inside its item range.
            if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY(wheelView.getTotalScrollY() - scrollStep);
                wheelView.cancelScrollTask();
                wheelView.getHandler().sendEmptyMessage(3000);
                return;
            }
        }

        // 1000: redraw
        wheelView.getHandler().sendEmptyMessage(1000);
        currentVelocity -= scrollStep;
    }
}
