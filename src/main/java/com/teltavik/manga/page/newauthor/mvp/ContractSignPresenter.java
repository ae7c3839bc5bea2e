/*
 * Fetches two contract resources for contractId. submitConfirm requests the contract URL and
 * cancelConfirm requests the confirmation info; each shows the shared loading dialog and passes
 * its result to its own view callback. On failure either request only hides the dialog.
 */
package com.teltavik.manga.page.newauthor.mvp;

import api.service.ApiManager;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.core.main.base.network.scheduler.SchedulerProvider;

import app.author.mvp.ContractConfirmCallback;
import app.author.mvp.ContractConfirmView;

import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.widgets.DialogTopUpView;
import com.teltavik.manga.page.newauthor.bean.ContractConfirmInfo;
import com.teltavik.manga.page.newauthor.bean.ContractUrl;

import io.reactivex.disposables.Disposable;

//合同确认
public class ContractSignPresenter extends BasePresenterImp<ContractConfirmCallback> implements ContractConfirmView {

    /**
     * Set by the constructor and used as the id in both requests.
     */
    public int contractId = 0;

    public ContractSignPresenter(ContractConfirmCallback contractConfirmCallback, int cId) {
        super(contractConfirmCallback);
        this.contractId = cId;
    }

    /**
     * The view is told first, and the loading dialog is hidden afterwards.
     */
    private void handleConfirmInfo(ContractConfirmInfo info) throws Exception {
        view.onContractConfirmInfo(info);
        DialogTopUpView.getInstance().hideLoadingDialog();
    }

    @Override
    public void submitConfirm() {
        DialogTopUpView.getInstance().showLoadingDialog("");
        Disposable disposable = ApiManager.getInstance().getService().getContractUrl(contractId)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(this::handleContractUrl, throwable -> DialogTopUpView.getInstance().hideLoadingDialog());
        disposables.add(disposable);
    }

    /**
     * Only forwards the URL; unlike handleConfirmInfo, it does not hide the loading dialog.
     */
    private void handleContractUrl(ContractUrl contractUrl) throws Exception {
        view.onContractUrl(contractUrl);
    }

    @Override
    public void cancelConfirm() {
        DialogTopUpView.getInstance().showLoadingDialog("");
        Disposable disposable = ApiManager.getInstance().getService().getContractConfirmInfo(contractId)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(this::handleConfirmInfo, throwable -> DialogTopUpView.getInstance().hideLoadingDialog());

        disposables.add(disposable);
    }

}
