/*
 * Drives the top-up screen. It fetches the product list for a product type, creates a server order
 * for a chosen product and payment type, submits feedback, and relays Google Play billing results
 * to the view. The billing callback that forwards success and cancel events is registered only in
 * onCreate. The order id from createOrder reaches the view through onOrderId. The presenter also
 * acts as the AccountService handed to AccountHelper for token lookup and account saving.
 */
package com.teltavik.manga.page.mine.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.account.LoginResultBean;
import com.teltavik.manga.base.billing.GooglePayManager;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.mine.bean.ProductData;

import com.teltavik.common.utils.ToastUtils;
import app.account.AccountHelper;
import app.account.AccountService;
import analytics.EventLogger;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.common.LogUtils;
import core.app.main.page.mine.contract.TopUpContract;
import core.app.main.page.mine.contract.TopUpView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

public class TopUpPresenter extends BasePresenterImp<TopUpView>
    implements TopUpContract, AccountService {

    public TopUpPresenter(TopUpView view) {
        super(view);
    }

    @Override public void loadProducts(int productType) {
        Disposable disposable = ApiManager.getInstance().getService().getProductList(productType)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .compose(MainThreadSchedulers.transformer())
            .subscribe(this::onProductListLoaded, this::onProductListError);
        disposables.add(disposable);
    }

    /**
     * The first and fourth arguments are fixed at 0 and 2. Only the product's type and id and the
     * payment type vary per call. Failures are only printed as a stack trace, and the view gets no
     * callback.
     */
    @Override public void createOrder(ProductData.ItemsBean bean, int payType) {
        Disposable disposable = ApiManager.getInstance().getService().createOrder(0, bean.getType(), bean.getProductId(), 2, payType)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> onOrderCreated(response),
                        throwable -> {
                            throwable.printStackTrace();
                        });

        disposables.add(disposable);
    }

    @Override public void submitFeedback(int type, String message) {
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        params.addProperty("desc", message);

        Disposable disposable = ApiManager.getInstance().getService().submitFeedback(params)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(res -> onFeedbackSubmitted(res), throwable -> onTopUpError(throwable));

        disposables.add(disposable);
    }

    @Override public void onCreate(LifecycleOwner owner) {
        // default lifecycle handling of the observer interface
        super.onCreate(owner);
        // Unlike the Rx callbacks, these listener methods check view for null before forwarding.
        // onCheckResult is empty, so the init result is ignored.
        GooglePayManager.getInstance().setCallback(owner, new GooglePayManager.PayCallback() {
            @Override
            public void onCheckResult(boolean init) {
            }

            @Override
            public void onGooglePaySuccess(String orderId, String purchase) {
                // The analytics event is logged before the null check, so it is recorded even when
                // no view is attached.
                EventLogger.logEventWithFlag("me_click", "TopUpPagePay");
                if (view != null) {
                    view.onGooglePaySuccess(orderId, purchase);
                }
            }

            @Override
            public void onGooglePayCancel() {
                if (view != null) {
                    view.onGooglePayCancel();
                }
            }
        });
    }

    /**
     * Both AccountService methods delegate to AccountHelper and pass this presenter as the
     * service.
     */
    @Override public String getUserToken() {
        return AccountHelper.getUserToken(this);
    }

    @Override public void saveAccountInfo(LoginResultBean result, boolean update) {
        AccountHelper.saveAccountInfo(this, result, update);
    }

    private void onOrderCreated(HttpResponse response) throws Exception {
        // Code 0 turns the response data into a string with String.valueOf and passes it to the
        // view as the order id. Other codes only show the server msg as a toast.
        if (response.getCode() == 0) {
            String orderId = String.valueOf(response.getData());
            view.onOrderId(orderId);
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    private void onProductListLoaded(ProductData result) throws Exception {
        // The whole product list is serialized to JSON just for this log line. The error view is
        // hidden after the data is set, which clears any error shown by an earlier failed load.
        LogUtils.log("productData ::" + (new Gson()).toJson(result));
        view.setProductData(result);
        view.hideEmptyErrorView();
    }

    private void onProductListError(Throwable throwable) throws Exception {
        com.blankj.utilcode.util.LogUtils.e("getProductList::" + throwable.getMessage());
        view.showEmptyErrorView(Utils.getApp().getString(R.string.txt_net_is_error), "1");
    }

    /**
     * The response itself is not inspected, so the submitted text is shown for any reply that
     * arrives.
     */
    private void onFeedbackSubmitted(HttpResponse response) throws Exception {
        view.showMessage(R.string.feedback_has_been_submitted);
    }

    /**
     * Used for feedback failures, and shows the raw exception message.
     */
    private void onTopUpError(Throwable throwable) throws Exception {
        com.blankj.utilcode.util.LogUtils.e(throwable.getMessage());
        view.showMessage(throwable.getMessage());
    }
}
