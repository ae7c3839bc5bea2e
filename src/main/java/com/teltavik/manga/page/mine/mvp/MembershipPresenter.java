/*
 * Loads membership products, starts Google Play purchases for a chosen product, and submits
 * feedback. On success, the product list fills the view and clears its error state. When the
 * request fails, a network-error empty view is shown instead. Purchases go through the shared
 * GooglePayManager singleton, and their outcomes reach this view through the callback registered
 * in onCreate. Feedback is sent as a small JSON body and confirmed with a message.
 */
package com.teltavik.manga.page.mine.mvp;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.teltavik.manga.R;
import com.teltavik.manga.base.beans.CommonBeanWrapper;
import com.teltavik.manga.base.billing.GooglePayManager;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.mine.bean.VIPInfoListModel;

import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.module.core.page.mine.contract.MembershipPresenter2;
import app.module.core.page.mine.contract.MembershipView;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;

public class MembershipPresenter extends BasePresenterImp<MembershipView> implements MembershipPresenter2 {

    public MembershipPresenter(MembershipView view) {
        super(view);
    }
    /**
     * 处理会员商品列表
     * @Params [data] 商品数据
     */
    private void handleMembershipProducts(CommonBeanWrapper data) throws Exception {
        ( view).setMembershipProduct(data.items);
        // The error view is hidden after the products are set, so a failure screen from an earlier
        // attempt is cleared on success.
        view.hideEmptyErrorView();
    }
    /**
     * 处理产品错误的方法
     * @Params [throwable] 错误信息
     */
    private void handleProductError(Throwable throwable) throws Exception {
        //获取 Membership 产品出错
        LogUtils.e("getMembershipProduct::" + throwable.getMessage());
        view.showEmptyErrorView(Utils.getApp().getString(R.string.txt_net_is_error), "1");
    }
    /**
     * 处理提交反馈的逻辑
     * @Params [rel] HTTP 响应结果
     */
    private void handleFeedbackSubmitted(HttpResponse rel) throws Exception {
        //显示提交反馈
        view.showMessage(R.string.feedback_has_been_submitted);
    }
    /**
     * Error handler for feedback submission: the raw exception message is both logged and shown to
     * the user.
     */
    private void handleError(Throwable error) throws Exception {
        LogUtils.e(error.getMessage());
        view.showMessage(error.getMessage());
    }

    @Override
    public void loadMembershipProducts() {
        Disposable disposable = ApiManager.getInstance().getService().getMembershipProducts()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(data->handleMembershipProducts(data), error -> handleProductError(error));
        disposables.add(disposable);
    }

    @Override
    public void purchase(Activity activity, VIPInfoListModel data) {
        // A null product is ignored, so no purchase flow starts without a selected item.
        if (data != null) {
            // The type, type name, product id and price from the selected model are passed to the
            // billing manager as they are.
            GooglePayManager.getInstance()
                    .launchPurchase(activity, data.getType(), data.getTypeName(),
                            data.getProductId(), data.getPrice());
        }
    }

    @Override
    public void submitFeedback(int type, String content) {
        // The request body holds the two arguments under the keys "type" and "desc".
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        params.addProperty("desc", content);

        Disposable disposable = ApiManager.getInstance().getService().submitFeedback(params)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(rel->handleFeedbackSubmitted(rel),e->handleError(e));
        disposables.add(disposable);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // Each callback reads the presenter's view at the moment it fires and does nothing if the
        // view is null, rather than holding a reference captured at registration.
        GooglePayManager.getInstance().setCallback(owner, new GooglePayManager.PayCallback() {
            @Override
            public void onGooglePaySuccess(String productId, String payloadStr) {
                MembershipView view = MembershipPresenter.this.view;
                if (view != null) {
                    view.onGooglePaySuccess(productId, payloadStr);
                }
            }

            @Override
            public void onCheckResult(boolean response) {

            }

            @Override
            public void onGooglePayCancel() {
                MembershipView view = MembershipPresenter.this.view;
                if (view != null) {
                    view.onGooglePayCancel();
                }
            }
        });
    }
}
