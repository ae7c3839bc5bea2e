/*
 * Handles a second payment channel in the same shape as PatrickPaymentPresenter, but without order
 * tracking or polling. requestPayment fetches a payment URL for an order and gives the listener
 * the URL or an empty string. refreshAccountProfile reloads the account, saves it, posts a Stub
 * event and calls onSuccess. Neither request keeps its Disposable, so clearListener only stops
 * callbacks from reaching a caller.
 */
package app.payment;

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

import org.greenrobot.eventbus.EventBus;

public class SpongeBobPresenter {

    public SpongeBobCallback listener;

    /**
     * Requests already sent still complete, but their callbacks then skip the listener.
     */
    public void clearListener() {
        listener = null;
    }

    public void setListener(SpongeBobCallback listener) {
        this.listener = listener;
    }

    public void requestPayment(String orderId) {
        JsonObject params = new JsonObject();
        params.addProperty("orderId", orderId);
        params.addProperty("paymentMethod", "");
        ApiManager.getInstance().getService().getSpongeBobUrl(params)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::onSpongeBobUrl, this::onSpongeBobError);
    }

    /**
     * Code 0 passes the URL on. Any other code shows the server message and reports an empty
     * string, which is also what a request error gives.
     */
    private void onSpongeBobUrl(HttpResponse<String> response) throws Exception {
        if (response.getCode() == 0) {
            if (null != listener) listener.onResult(response.getData());
        } else {
            ToastUtils.show(response.getMsg());
            if (null != listener) listener.onResult("");
        }
    }

    private void onSpongeBobError(Throwable e) throws Exception {
        if (null != listener) listener.onResult("");
    }

    public void refreshAccountProfile() {
        ApiManager.getInstance().getService().getAccountInfo()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::onAccountRefreshed, Throwable::printStackTrace);
    }

    /**
     * onSuccess fires only when the code is 0 and data is present. A non-zero code shows a network
     * error text, and null data does nothing at all.
     */
    private void onAccountRefreshed(HttpResponse<AccountBean> response) throws Exception {
        if (response.getCode() == 0) {
            if (response.getData() != null) {
                SpUtils.saveAccount(response.getData());
                EventBus.getDefault().post(new Stub());
                if (null != listener) listener.onSuccess();
            }
        } else {
            ToastUtils.show(Utils.getApp().getString(R.string.txt_net_is_error));
        }
    }

    public interface SpongeBobCallback {
        void onSuccess();

        void onResult(String data);
    }
}
