/*
 * Shows the add-to-library animation over a fixed pause, then swaps the animation view for the
 * done button. play starts the animation and schedules finish on the animation view. reset cancels
 * that schedule, so call it before a replay or when leaving the screen.
 */
package app.novel.core.base.util;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * Plays the "added to library" animation on the book page: play runs the named animation in the
 * SVGA view, and when it is over the view gives way to the "in library" button. The SVGA player
 * here shows nothing, so the animation is a fixed pause.
 */
public class ActivityTabBindingBase {

    /**
     * Length of the praise animation.
     */
    public static final long DURATION = 1000L;

    public final Activity activity;
    public final SVGAImageView animationView;
    public final ImageView doneView;

    /**
     * Posted by play. The swap is skipped while the activity is finishing, so no views of a
     * closing screen change.
     */
    public final Runnable finish = new Runnable() {
        @Override
        public void run() {
            animationView.stopAnimation();
            if (!activity.isFinishing()) {
                animationView.setVisibility(View.GONE);
                doneView.setVisibility(View.VISIBLE);
            }
        }
    };

    public ActivityTabBindingBase(Activity activity, SVGAImageView animationView, ImageView doneView) {
        this.activity = activity;
        this.animationView = animationView;
        this.doneView = doneView;
    }

    /**
     * Stops an animation that is running, without its ending.
     */
    public void reset() {
        animationView.removeCallbacks(finish);
        animationView.stopAnimation();
    }

    public void play(String assetName) {
        animationView.startAnimation();
        // Runs on the view's main-thread queue about DURATION after this call.
        animationView.postDelayed(finish, DURATION);
    }
}
