/*
 * A shared holder of two scheduler choices for the reader. Apply ioToMain through compose, so
 * upstream work runs on io and the subscriber's callbacks run on the main thread. io() hands out
 * the io scheduler for subscribeOn or observeOn.
 */
package app.reader.core.base.network.scheduler;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The reader's schedulers: ioToMain() subscribes on the io pool and delivers on the main thread;
 * io() is the io pool itself, for chapter downloads that stay off the main thread.
 */
public class RxSchedulers {

    private static final RxSchedulers INSTANCE = new RxSchedulers();

    public static RxSchedulers getInstance() {
        return INSTANCE;
    }

    public <T> ObservableTransformer<T, T> ioToMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Scheduler io() {
        return Schedulers.io();
    }
}
