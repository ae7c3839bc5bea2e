/*
 * Handles the final contract step. applyContract sends the application for contractId and reports
 * completion, and onRetry reloads work details for display. Both show the shared loading dialog,
 * hide it in their success and error handlers, and toast the error message on failure.
 */
package com.teltavik.manga.page.newauthor.mvp;

import api.service.ApiManager;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.core.main.base.network.scheduler.SchedulerProvider;

import app.author.mvp.ContractPresenter;
import app.author.mvp.ContractView;

import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.widgets.DialogTopUpView;
import com.teltavik.manga.page.newauthor.bean.AuthorWorks;

import com.teltavik.common.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

//合同的最终
public class ContractCompletePresenter extends BasePresenterImp<ContractPresenter> implements ContractView {

    /**
     * Set by the constructor and passed as the id of both requests.
     */
    public int contractId = 0;

    public ContractCompletePresenter(ContractPresenter contractCallback, int contractId) {
        super(contractCallback);
        this.contractId = contractId;
    }

    @Override
    public void applyContract() {
        DialogTopUpView.getInstance().showLoadingDialog("");
        Disposable disposable = ApiManager.getInstance().getService().applyContract(contractId)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(this::handleApplyComplete, throwable -> {
                    DialogTopUpView.getInstance().hideLoadingDialog();
                    ToastUtils.show(throwable.getMessage());
                });
        disposables.add(disposable);
    }

    /**
     * The returned string is ignored; any success calls onApplyComplete.
     */
    private void handleApplyComplete(String s) throws Exception {
        DialogTopUpView.getInstance().hideLoadingDialog();
        view.onApplyComplete();
    }

    /**
     * Reloads the work details, using contractId as the id. A failure hides the loading dialog and toasts the message.
     */
    @Override
    public void onRetry() {
        DialogTopUpView.getInstance().showLoadingDialog("");
        Disposable disposable = ApiManager.getInstance().getService().getWorkDetails(contractId)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(this::handleWorkDetails, throwable -> {
                    DialogTopUpView.getInstance().hideLoadingDialog();
                    ToastUtils.show(throwable.getMessage());
                });
        disposables.add(disposable);
    }

    /**
     * Hides the dialog before handing the works item to onWorkDetails.
     */
    private void handleWorkDetails(AuthorWorks.Item works) throws Exception {
        DialogTopUpView.getInstance().hideLoadingDialog();
        view.onWorkDetails(works);
    }
}
