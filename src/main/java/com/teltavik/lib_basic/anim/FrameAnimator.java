/*
 * Steps an ImageView through an array of drawable resource ids on the main looper, one frame every
 * frameDelay ms. start posts nextFrame, which shows the current frame, advances index and posts
 * itself again until the array ends, or wraps to the start when looping. stop clears running and
 * removes the pending post. The constructor registers lifecycleObserver on the owner, so ON_STOP
 * stops playback and ON_DESTROY releases, which also unregisters the observer and drops the owner.
 */
package com.teltavik.lib_basic.anim;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Plays a list of drawables in an ImageView at a fixed frame rate, once or in a loop. It stops
 * when its owner is stopped and lets go of everything when the owner is destroyed.
 */
public class FrameAnimator {

    public final ImageView imageView;
    public final int[] frames;
    public final long frameDelay;
    public final boolean loop;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public LifecycleOwner owner;
    public int index;
    public boolean running;

    /**
     * ON_STOP only pauses, and nothing here resumes on ON_START; a later start call plays again
     * from frame 0 because start resets index.
     */
    public final LifecycleEventObserver lifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_STOP) {
            stop();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            release();
        }
    };

    public final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            // The running check makes a frame that was already queued when stop ran do nothing. An
            // empty array never posts again.
            if (!running || frames.length == 0) {
                return;
            }
            // A -1 entry skips setImageResource, so the previous image stays on screen for that
            // frame's time.
            if (frames[index] != -1) {
                imageView.setImageResource(frames[index]);
            }
            index++;
            // Example with 3 frames and no loop: after frames[2] is shown, index becomes 3,
            // running turns false and nothing is posted, so the last frame stays visible.
            if (index >= frames.length) {
                if (!loop) {
                    running = false;
                    return;
                }
                index = 0;
            }
            handler.postDelayed(this, frameDelay);
        }
    };

    /**
     * @param fps frames a second
     */
    public FrameAnimator(ImageView imageView, LifecycleOwner owner, int[] frames, int fps, boolean loop) {
        this.imageView = imageView;
        this.owner = owner;
        this.frames = frames;
        // Integer division: fps 24 gives 1000 / 24 = 41 ms. fps 0 or a negative value is clamped
        // to 1, which gives 1000 ms.
        this.frameDelay = 1000L / Math.max(1, fps);
        this.loop = loop;
        owner.getLifecycle().addObserver(lifecycleObserver);
    }

    public void start() {
        // A second start while playing is ignored, so there is never more than one chain of
        // nextFrame posts.
        if (running) {
            return;
        }
        running = true;
        index = 0;
        // The first frame is shown without delay, on the next turn of the main looper.
        handler.post(nextFrame);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(nextFrame);
    }

    public void release() {
        stop();
        // The null check makes a repeated release do nothing. After release, start still plays,
        // but lifecycle events no longer stop it.
        if (owner != null) {
            owner.getLifecycle().removeObserver(lifecycleObserver);
            owner = null;
        }
    }
}
