/*
 * Drives one payment channel. fetchPatrickUrl asks the server for a payment URL for an order and
 * gives the listener that URL, or an empty string on failure. verifyPatrick then checks the order,
 * re-checking every two seconds until the server reports it valid; the account is then reloaded,
 * saved and announced on EventBus before onSuccess. Orders being checked are kept as a JSON list
 * under the orderState key in SPUtils, so resumeUnfinishedOrder can continue them later. orderId,
 * verifyCount, disposable and the main-thread handler are state shared across these calls.
 */
package app.payment;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.teltavik.manga.R;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.mine.bean.AccountBean;

import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.common.SpUtils;
import app.stub.Stub;
import com.teltavik.common.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PatrickPaymentPresenter {

    /**
     * Order that verifyPatrick checks; while it is empty, verifyPatrick does nothing.
     */
    public String orderId = "";
    /**
     * Counts failed checks of the current order; it is reset when the order is verified or the retry limit is hit.
     */
    public int verifyCount = 0;
    /**
     * Posts the two-second re-checks on the main thread.
     */
    @NonNull
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds only the latest request, because each fetch or verify call replaces it; dispose
     * therefore cancels just that one.
     */
    public Disposable disposable;
    public PatrickCallback listener;

    /**
     * Clearing the listener means later results find no listener and are dropped.
     */
    public void dispose() {
        listener = null;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    public void setListener(@NonNull PatrickCallback listener) {
        this.listener = listener;
    }

    /**
     * 存储未完成的订单,以此来判断订单是否有未验证的
     *
     * @param orderId 订单号
     * @param isValid 验证是否成功
     */
    public final void saveOrderState(String orderId, Boolean isValid) {
        List<String> unfinishedOrders =
                GsonUtils.fromJson(SPUtils.getInstance().getString("orderState", ""), GsonUtils.getListType(String.class));
        // Covers the case where nothing has been stored yet, so the code below always works on a
        // list.
        if (null == unfinishedOrders) {
            unfinishedOrders = new ArrayList<>();
        }
        int index = -1;
        if (unfinishedOrders.size() > 0) {
            index = unfinishedOrders.indexOf(orderId);
        }
        // A valid order is removed, and a failed one is added only if absent, so this method never
        // stores an order twice.
        if (isValid) {
            if (index >= 0) {
                unfinishedOrders.remove(index);
            }
        } else {
            if (index < 0) {
                unfinishedOrders.add(orderId);
            }
        }
        // Rewrites the full list on each call, even when nothing changed.
        SPUtils.getInstance().put("orderState", GsonUtils.toJson(unfinishedOrders));
    }

    /**
     * 查询未完成的订单结果
     *
     * @return 存储的订单状态
     */
    public final List<String> getUnfinishedOrders() {
        // May return null when nothing is stored; callers must check, as resumeUnfinishedOrder
        // does.
        List<String> unfinishedOrders =
                GsonUtils.fromJson(SPUtils.getInstance().getString("orderState", ""), GsonUtils.getListType(String.class));
        return unfinishedOrders;
    }

    /**
     * Stores the order so that verifyPatrick can check it later, and replaces disposable with this
     * URL request.
     */
    public void fetchPatrickUrl(String orderId) {
        this.orderId = orderId;
        JsonObject params = new JsonObject();
        params.addProperty("orderId", orderId);
        disposable = ApiManager.getInstance().getService().getPatrickUrl(params)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::onPatrickUrl, this::onPatrickUrlError);
    }

    /**
     * Code 0 passes the URL on. Any other code shows the server message and reports an empty
     * string, the same value a network error gives.
     */
    private void onPatrickUrl(HttpResponse<String> response) throws Exception {
        if (response.getCode() == 0) {
            if (null != listener) listener.onResult(response.getData());
        } else {
            ToastUtils.show(response.getMsg());
            if (null != listener) listener.onResult("");
        }
    }

    private void onPatrickUrlError(Throwable e) throws Exception {
        if (null != listener) listener.onResult("");
    }

    public void resumeUnfinishedOrder() {
        List<String> unfinishedOrders = getUnfinishedOrders();
        if (null != unfinishedOrders && unfinishedOrders.size() > 0) {
            // Takes the oldest stored order, since saveOrderState appends new ones at the end.
            orderId = unfinishedOrders.get(0); //取到第一个订单
            verifyPatrick();
        }
    }

    public void verifyPatrick() {
        if (TextUtils.isEmpty(orderId)) return;
        // Marks the order unfinished before asking, so if the app stops mid-check the order
        // remains stored for resumeUnfinishedOrder.
        saveOrderState(orderId, false);
        JsonObject params = new JsonObject();
        params.addProperty("orderId", orderId);
        // A request error schedules no further check; the order stays stored for a later resume.
        disposable = ApiManager.getInstance().getService().verifyPatrick(params)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::onVerifyResponse, throwable -> {
                });
    }

    /**
     * A non-zero code only shows the message, and no further check is scheduled.
     */
    private void onVerifyResponse(final HttpResponse<Boolean> response) throws Exception {
        if (response.getCode() == 0) {
            Boolean isValid = response.getData();
            saveOrderState(orderId, isValid);
            if (isValid) {
                verifyCount = 0;
                refreshAccountProfile();
            } else {
                // Counting: invalid replies with verifyCount 0 through 9 each schedule a retry.
                // The eleventh invalid reply, at 10, gives up on the order after about twenty
                // seconds of delays.
                if (verifyCount >= 10) {
                    verifyCount = 0;
                    // Passing true removes the order from the stored list, so the resume below
                    // picks the next order instead of this one again.
                    saveOrderState(orderId, true);
                    resumeUnfinishedOrder();
                } else {
                    verifyCount++;
                    handler.postDelayed(this::verifyPatrick, 2000);
                }
            }
        } else ToastUtils.show(response.getMsg());
    }

    public void refreshAccountProfile() {
        // Runs the account request on an io thread with blockingFirst and delivers to the main
        // thread. onNext is emitted only on code 0 with data, so onSuccess is not called
        // otherwise.
        Observable.create((ObservableOnSubscribe<AccountBean>) emitter -> {
                    HttpResponse<AccountBean> response =
                            ApiManager.getInstance().getService().getAccountInfo().blockingFirst();
                    if (response.getCode() == 0) {
                        if (response.getData() != null) {
                            SpUtils.saveAccount(response.getData());
                            // Posted after the account is saved, so subscribers read the new data.
                            EventBus.getDefault().post(new Stub());
                            emitter.onNext(response.getData());
                        }
                    } else {
                        ToastUtils.show(Utils.getApp().getString(R.string.txt_net_is_error));
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onAccountRefreshed, Throwable::printStackTrace);
    }

    private void onAccountRefreshed(AccountBean data) throws Exception {
        if (null != listener) listener.onSuccess();
    }

    public interface PatrickCallback {
        void onSuccess();

        void onResult(String data);
    }
}
