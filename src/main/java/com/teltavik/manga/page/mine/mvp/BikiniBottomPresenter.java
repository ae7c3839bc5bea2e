/*
 * Fetches payment information on each loadPaymentInfo call and hands the response bean directly to
 * the view's onBikiniBottomResult. Request errors go to an empty handler, so the view receives
 * nothing when the request fails. The subscription is added to the disposables container inherited
 * from BasePresenterImp.
 */
package com.teltavik.manga.page.mine.mvp;

import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.page.mine.bean.BikiniBottomBean;

import app.mvp.DisposableView;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.module.core.page.mine.contract.PayView;

import io.reactivex.disposables.Disposable;

public class BikiniBottomPresenter extends BasePresenterImp<PayView> implements DisposableView {



    public BikiniBottomPresenter(PayView view) {
        super(view);
    }
    /**
     * 显示支付信息
     * @Params [response] 包含支付信息的响应体
     */
    private void handlePaymentInfo(final BikiniBottomBean response) throws Exception {
        // 调用视图显示支付信息
        view.onBikiniBottomResult(response);

    }
    public void loadPaymentInfo() {
        Disposable disposable = ApiManager.getInstance().getService().getPaymentInfo()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(this::handlePaymentInfo, error -> {});
        disposables.add(disposable);
    }





}
