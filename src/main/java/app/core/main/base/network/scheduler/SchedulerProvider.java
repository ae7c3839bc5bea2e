/*
 * Hands out the threading that presenters apply to their network streams, through one shared
 * instance.
 */
package app.core.main.base.network.scheduler;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers the presenters compose: applySchedulers() subscribes on the io pool and delivers
 * on the main thread; observableSchedulers() is the io pool itself, for subscribeOn.
 */
public class SchedulerProvider {

    /**
     * Created eagerly when the class loads, so getInstance always returns this same object without
     * any locking.
     */
    private static final SchedulerProvider INSTANCE = new SchedulerProvider();

    public static SchedulerProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Returns a new transformer on each call and is generic in T, so it fits any stream. The work
     * runs on the io pool and results arrive on the main thread, where views may be touched.
     */
    public <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Scheduler observableSchedulers() {
        return Schedulers.io();
    }
}
