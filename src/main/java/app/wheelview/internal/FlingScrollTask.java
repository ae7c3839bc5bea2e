package app.wheelview.internal;

import com.teltavik.manga.base.wheelview.view.WheelView;

import java.util.TimerTask;

/**
 * TimerTask for flinging the wheel
 */
public final class FlingScrollTask extends TimerTask {

    /**
     * The initial velocity of the wheel.
     */
    public final float initialVelocity;
    /**
     * Current velocity
     */
    public float currentVelocity;
    /**
     * WheelView to which this task belongs
     */
    public final WheelView wheelView;

    /**
     * Creates a new FlingScrollTask object
     *
     * @param view the wheelview
     * @param velocityYInPixels the velocity in pixels that the wheel was scrolled
     */
    public FlingScrollTask(WheelView view, float velocityYInPixels) {
        super();
        this.wheelView = view;
        this.initialVelocity = velocityYInPixels;
        // Integer.MAX_VALUE marks a task that has not run yet; the first run() replaces it with
        // the clamped start velocity.
        currentVelocity = Integer.MAX_VALUE;
    }

    /**
     * Scrolls the wheel
     */
    @Override
    public void run() {
        // First run: clamp the start velocity to +/-2000
        if (currentVelocity == Integer.MAX_VALUE) {
            if (Math.abs(initialVelocity) > 2000f) {
                currentVelocity = initialVelocity > 0 ? 2000f : -2000f;
            } else {
                currentVelocity = initialVelocity;
            }
        }

        // Minimum velocity to continue scrolling
        // If less than this then finish the fling scroll, otherwise continue
        int endFlingMinVelocity = 20;

        // The fling ends once speed is 20 or less, and the handler is told to start the settle
        // scroll.
        if (Math.abs(currentVelocity) >= 0f && Math.abs(currentVelocity) <= endFlingMinVelocity) {
            wheelView.cancelScrollTask();
            // 2000: fling finished
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }

        // Each tick moves a hundredth of the velocity, subtracted from the scroll offset. For
        // example, a velocity of 2000 gives dy = 20, which lowers totalScrollY by 20.
        int dy = (int) (currentVelocity / 100f);
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - dy);

        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            float top = (-wheelView.getInitPosition()) * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;

            // Within a quarter item of an end, the bound becomes the offset before this step, so
            // the check below pulls the wheel back to it.
            if (wheelView.getTotalScrollY() - itemHeight * 0.25 < top){
                top = wheelView.getTotalScrollY() + dy;
            } else if (wheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = wheelView.getTotalScrollY() + dy;
            }

            if (wheelView.getTotalScrollY() <= top) {
                // At either end the wheel is pinned to the bound and given a small velocity of 40
                // pointing back inward.
                currentVelocity = 40f;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                currentVelocity = -40f;
            }
        }

        // Speed drops by 20 toward zero each tick, so a start of 2000 takes about 100 ticks to
        // end.
        if (currentVelocity < 0f) {
            currentVelocity += 20f;
        } else {
            currentVelocity -= 20f;
        }

        // 1000: redraw
        wheelView.getHandler().sendEmptyMessage(1000);
    }
}
