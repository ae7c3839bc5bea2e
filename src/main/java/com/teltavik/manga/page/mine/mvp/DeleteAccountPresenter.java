/*
 * Handles account cancellation for its view: one request loads the information shown before
 * cancelling, and another submits the deletion. Both return an HttpResponse whose code decides the
 * outcome, with 0 meaning success. When loading user info fails, whether through a non-zero code
 * or a thrown error, the view is left unchanged. Deletion failures of either kind call
 * deleteAccountFail.
 */
package com.teltavik.manga.page.mine.mvp;

import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.mine.bean.AccountCancellationInfo;

import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.contract.IDeleteAccountPresenter;
import app.contract.DeleteAccountView;

import io.reactivex.disposables.Disposable;

public class DeleteAccountPresenter extends BasePresenterImp<DeleteAccountView> implements IDeleteAccountPresenter {

    public DeleteAccountPresenter(DeleteAccountView view) {
        super(view);
    }
    /**
     * 处理用户信息
     * @Params [rel] HTTP 响应体，包含用户信息
     */
    private void handleUserInfo(HttpResponse rel) throws Exception {

        // A non-zero code is dropped silently. Only a zero code reaches the cast, which expects
        // the response data to be an AccountCancellationInfo.
        if (rel.getCode() != 0) {
            return;
        }
        // 显示用户信息
        view.showUserInfo((AccountCancellationInfo) rel.getData());

    }
    /**
     * 处理删除账户结果
     * @Params [rel] HTTP 响应结果
     */
    private void handleDeleteResult(HttpResponse rel) throws Exception {
        // A non-zero code calls deleteAccountFail, as does a thrown
        // error.
        if (rel.getCode() != 0) {
            view.deleteAccountFail();
            return;
        }
        view.deleteAccountSuccess();
    }
    /**
     * 处理删除账号失败的情况
     * @Params [error] 异常信息
     */
    private void handleDeleteError(Throwable error) throws Exception {
        view.deleteAccountFail();
    }
    @Override
    public void applyCancellation() {
        // The deletion request takes no arguments. Its result goes to handleDeleteResult, and any
        // thrown error goes to handleDeleteError.
        Disposable disposable = ApiManager.getInstance().getService().deleteAccount()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(rel -> handleDeleteResult(rel),e-> handleDeleteError(e));
        disposables.add(disposable);
    }

    @Override
    public void loadCancellationInfo() {
        Disposable disposable = ApiManager.getInstance().getService().getUserInfo()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(rel -> handleUserInfo(rel),error -> {});
        disposables.add(disposable);
    }

}
