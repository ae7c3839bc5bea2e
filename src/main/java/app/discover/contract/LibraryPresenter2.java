package app.discover.contract;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.novel.bean.RemoveBean;

import api.service.ApiManager;
import app.api.service.rx.SchedulerProvider;
import e.d.a.a.u;
import e.m.e.m_2;
import f.a.j_2;
import f.a.x.b_2;
import lib.ui.ToastUtils;

import java.util.concurrent.TimeUnit;

/**
 * Process-wide singleton; the static INSTANCE keeps the listener reachable until it is replaced or
 * set to null.
 */
public class LibraryPresenter2 {
    public static final LibraryPresenter2 INSTANCE = new LibraryPresenter2();
    public LibraryListener listener;
    public b_2 timerDisposable;

    public static LibraryPresenter2 getInstance() {
        return INSTANCE;
    }

    public void removeFromLibrary(String bookId) {
        RemoveBean bean = new RemoveBean();
        bean.setBookId(bookId);
        ApiManager.getInstance().getApi()
                .removeBookFromLibrary(bean)
                .f(SchedulerProvider.getInstance().applySchedulers())
                .B(this::onRemoveResponse,
                        throwable -> u.n(throwable.getMessage()));
    }

    private void onRemoveResponse(HttpResponse response) throws Exception {
        // Both 0 and 200 count as success; any other code shows the server message instead.
        if (response.getCode() == 0 || response.getCode() == 200) {
            if (listener != null) {
                listener.onRemoved();
            }
            // Only removal shows a success toast; a successful add just notifies the listener.
            ToastUtils.show(Utils.e().getString(R.string.remove_library_success));
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    public void addToLibrary(String bookId) {
        m_2 params = new m_2();
        params.u("bookId", bookId);
        ApiManager.getInstance().getApi()
                .addBookToLibrary(params)
                .f(SchedulerProvider.getInstance().applySchedulers())
                .B(this::onAddResponse,
                        throwable -> u.n(throwable.getMessage()));
    }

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
        // Any running timer is disposed first, so repeated calls never leave two subscriptions
        // ticking.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        timerDisposable = j_2.o(0, 1, TimeUnit.SECONDS)
                .F(f.a.d0.a.b())
                .r(f.a.w.c.a.a())
                .A(this::onTimerTick);
    }

    private void onTimerTick(Long tick) throws Exception {
        // Ticks that arrive while no listener is set are dropped.
        if (listener != null) {
            listener.onTick();
        }
    }

    /**
     * Holds one listener only; a new one replaces the old, and null detaches.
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
