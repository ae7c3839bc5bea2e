/*
 * Process-wide helper that adds books to or removes them from the user's library through the API
 * service, and runs a one-second ticker. Each outcome goes to a single optional LibraryListener.
 * Network calls use SchedulerProvider's schedulers and return to onAddResponse or
 * onRemoveResponse; if the call itself fails, the error is only logged. The listener is shared by
 * all three paths, so whoever set it last receives every add, remove and tick.
 */
package app.discover.contract;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.novel.bean.RemoveBean;

import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import com.teltavik.common.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

public class LibraryPresenter2 {
    /**
     * Eagerly created singleton; getInstance returns this same object.
     */
    public static final LibraryPresenter2 INSTANCE = new LibraryPresenter2();
    public LibraryListener listener;
    public Disposable timerDisposable;

    public static LibraryPresenter2 getInstance() {
        return INSTANCE;
    }

    public void removeFromLibrary(String bookId) {
        RemoveBean bean = new RemoveBean();
        bean.setBookId(bookId);
        ApiManager.getInstance().getService()
                .removeFromLibrary(bean)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::onRemoveResponse,
                        throwable -> LogUtils.e(throwable.getMessage()));
    }

    /**
     * Codes 0 and 200 both count as success; any other code shows the server's message and does
     * not notify the listener.
     */
    private void onRemoveResponse(HttpResponse response) throws Exception {
        if (response.getCode() == 0 || response.getCode() == 200) {
            if (listener != null) {
                listener.onRemoved();
            }
            // The listener is notified before the success toast is shown.
            ToastUtils.show(Utils.getApp().getString(R.string.remove_library_success));
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    public void addToLibrary(String bookId) {
        JsonObject params = new JsonObject();
        params.addProperty("bookId", bookId);
        ApiManager.getInstance().getService()
                .addToLibrary(params)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::onAddResponse,
                        throwable -> LogUtils.e(throwable.getMessage()));
    }

    /**
     * Unlike removal, a successful add shows no toast.
     */
    private void onAddResponse(HttpResponse response) throws Exception {
        if (response.getCode() == 0 || response.getCode() == 200) {
            if (listener != null) {
                listener.onAdded();
            }
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    public void startTimer() {
        // Disposes any running ticker first, so repeated calls leave only one interval active.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        // Emits immediately and then every second, timed on the io scheduler but delivered to
        // onTimerTick on the main thread.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onTimerTick);
    }

    private void onTimerTick(Long tick) throws Exception {
        if (listener != null) {
            listener.onTick();
        }
    }

    /**
     * Replaces the only listener; passing null stops callbacks while the ticker keeps running.
     */
    public void setListener(@Nullable LibraryListener listener) {
        this.listener = listener;
    }

    public interface LibraryListener {
        void onAdded();

        void onRemoved();

        void onTick();
    }
}
