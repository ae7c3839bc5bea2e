/*
 * Hands out one shared transformer factory that moves network work off the main thread and brings
 * results back onto it.
 */
package com.teltavik.manga.base.network.scheduler;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the request on the io pool and delivers on the main thread.
 */
public class SchedulerTransformer {

    private static final SchedulerTransformer INSTANCE = new SchedulerTransformer();

    public static SchedulerTransformer getInstance() {
        return INSTANCE;
    }

    public <T> ObservableTransformer<T, T> applySchedulers() {
        // Apply with compose; operators added after it run on the main thread, because observeOn
        // moves everything downstream.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
