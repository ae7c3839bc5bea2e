/*
 * Clears Glide's memory and disk caches. Glide requires the memory clear on the main thread and
 * the disk clear off it.
 */
package app.novel.module.base.util;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

/**
 * Empties Glide's image caches.
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil instance = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return instance;
    }

    /** The memory cache at once on the main thread; the disk cache on a worker thread. */
    public void clearImageCache(Context context) {
        // The application context keeps the worker thread from holding on to an activity.
        Context app = context.getApplicationContext();
        // Called off the main thread, only the disk cache is cleared.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(app).clearMemory();
        }
        new Thread(() -> Glide.get(app).clearDiskCache()).start();
    }
}
