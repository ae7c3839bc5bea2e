package com.teltavik.manga.page.newauthor.mvp;

import c.r.s_2;

import com.teltavik.manga.base.widgets.DialogTopUpView;

import app.core.common.util.ToastUtils;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.core.main.base.network.transformer.MainThreadSchedulers;
import app.common.LogUtils;
import app.author.mvp.AuthorBaseCallback;
import e.m.e.m_2;

import f.a.x.b_2;

/**
 * Presenter for adding or editing withdrawal accounts and bank cards. Every request shows a
 * loading dialog, and every result path hides it again.
 */
public class AddCardPresenter extends EmptyPresenter {

    public s_2<Boolean> cardAdded = new s_2<>(false);
    public s_2<Integer> wayTypeResult = new s_2<>();
    public s_2<Boolean> accountResult = new s_2<>();

    public AddCardPresenter(AuthorBaseCallback view) {
        super(view);
    }

    /**
     * Bank cards are always sent with wayType 3, so success reports 3 through wayTypeResult. A
     * false result only hides the dialog.
     */
    private void onBankCardAdded(Boolean result) throws Exception {
        DialogTopUpView.getInstance().hideLoadingDialog();
        if (result) {
            wayTypeResult.n(3);
        }
    }

    /**
     * type comes from the request, so observers learn which way was saved.
     */
    private void onWayTypeUpdated(int type, Boolean result) throws Exception {
        DialogTopUpView.getInstance().hideLoadingDialog();
        if (result) {
            wayTypeResult.n(type);
        }
    }

    private void onBankCardUpdated(Boolean result) throws Exception {
        DialogTopUpView.getInstance().hideLoadingDialog();
        if (result) {
            accountResult.n(true);
        }
    }

    private void onAccountAdded(Boolean result) throws Exception {
        DialogTopUpView.getInstance().hideLoadingDialog();
        if (result) {
            accountResult.n(true);
        }
    }

    /**
     * Edits an existing way. wayType goes into the body under "id" and is sent to
     * updateWithdrawWay. Success is reported through accountResult.
     */
    public void bindAccount(String account, String accountName, int wayType) {
        final m_2 body = new m_2();
        body.u("account", account);
        body.u("accountName", accountName);
        body.t("id", wayType);
        // The dialog is shown before subscribing, and both the success handler and the error
        // lambda hide it. Any new outcome must hide it too.
        DialogTopUpView.getInstance().showLoadingDialog("");
        b_2 disposable = ApiManager.getInstance().getService().updateWithdrawWay(body)
                .f(SchedulerProvider.getInstance().applySchedulers())
                .f(MainThreadSchedulers.apply())
                .B(result -> onAccountAdded(result), throwable -> {
                    DialogTopUpView.getInstance().hideLoadingDialog();
                    LogUtils.log("throwable::" + throwable.getMessage());
                    ToastUtils.showText(throwable.getMessage());
                });
        // Added to compositeDisposable so the request is held with the presenter's other
        // subscriptions.
        compositeDisposable.b(disposable);
    }

    /**
     * Creates a bank card way. The card fields sit nested under "withdrawalWayBankCard", and the
     * body goes to addWithdrawWay.
     */
    public void addBankCard(
            String bankAccount,
            String bankAddress,
            String bankCity,
            String bankCountry,
            String bankName,
            String bankProvince,
            String bankUserName,
            String branchCode,
            String firstName,
            String lastName,
            String postalCode,
            String swiftCode) {
        final m_2 body = new m_2();
        final m_2 bankCard = new m_2();
        bankCard.u("bankAccount", bankAccount);
        bankCard.u("bankAddress", bankAddress);
        bankCard.u("bankCity", bankCity);
        bankCard.u("bankCountry", bankCountry);
        bankCard.u("bankName", bankName);
        bankCard.u("bankProvince", bankProvince);
        bankCard.u("bankUserName", bankUserName);
        bankCard.u("branchCode", branchCode);
        bankCard.u("firstName", firstName);
        bankCard.u("lastName", lastName);
        bankCard.u("postalCode", postalCode);
        bankCard.u("swiftCode", swiftCode);

        body.r("withdrawalWayBankCard", bankCard);
        // This 3 must match the value onBankCardAdded reports.
        body.t("wayType", 3);
        DialogTopUpView.getInstance().showLoadingDialog("");
        b_2 disposable = ApiManager.getInstance().getService().addWithdrawWay(body)
                .f(SchedulerProvider.getInstance().applySchedulers())
                .f(MainThreadSchedulers.apply())
                .B(result -> onBankCardAdded(result), throwable -> {
                    DialogTopUpView.getInstance().hideLoadingDialog();
                    LogUtils.log("throwable::" + throwable.getMessage());
                    ToastUtils.showText(throwable.getMessage());
                });
        compositeDisposable.b(disposable);
    }

    /**
     * Sends to addWithdrawWay with wayType under "wayType". Success reports that same type through
     * wayTypeResult.
     */
    public void updateAccount(String account, String accountName, int wayType) {
        final m_2 body = new m_2();
        body.u("account", account);
        body.u("accountName", accountName);
        body.t("wayType", wayType);
        DialogTopUpView.getInstance().showLoadingDialog("");
        b_2 disposable = ApiManager.getInstance().getService().addWithdrawWay(body)
                .f(SchedulerProvider.getInstance().applySchedulers())
                .f(MainThreadSchedulers.apply())
                .B(result -> onWayTypeUpdated(wayType, result), throwable -> {
                    DialogTopUpView.getInstance().hideLoadingDialog();
                    LogUtils.log("throwable::" + throwable.getMessage());
                    ToastUtils.showText(throwable.getMessage());
                });
        compositeDisposable.b(disposable);
    }

    /**
     * Builds the same card body as addBankCard, but puts wayType under "id" and sends it to
     * updateWithdrawWay. Success goes to accountResult, not wayTypeResult.
     */
    public void updateBankCard(
            String bankAccount,
            String bankAddress,
            String bankCity,
            String bankCountry,
            String bankName,
            String bankProvince,
            String bankUserName,
            String branchCode,
            String firstName,
            String lastName,
            String postalCode,
            String swiftCode,
            int wayType) {
        final m_2 body = new m_2();
        final m_2 bankCard = new m_2();
        bankCard.u("bankAccount", bankAccount);
        bankCard.u("bankAddress", bankAddress);
        bankCard.u("bankCity", bankCity);
        bankCard.u("bankCountry", bankCountry);
        bankCard.u("bankName", bankName);
        bankCard.u("bankProvince", bankProvince);
        bankCard.u("bankUserName", bankUserName);
        bankCard.u("branchCode", branchCode);
        bankCard.u("firstName", firstName);
        bankCard.u("lastName", lastName);
        bankCard.u("postalCode", postalCode);
        bankCard.u("swiftCode", swiftCode);
        body.r("withdrawalWayBankCard", bankCard);
        body.t("id", wayType);
        DialogTopUpView.getInstance().showLoadingDialog("");
        b_2 disposable = ApiManager.getInstance().getService().updateWithdrawWay(body)
                .f(SchedulerProvider.getInstance().applySchedulers())
                .f(MainThreadSchedulers.apply())
                .B(result -> onBankCardUpdated(result), throwable -> {
                    DialogTopUpView.getInstance().hideLoadingDialog();
                    LogUtils.log("throwable::" + throwable.getMessage());
                    ToastUtils.showText(throwable.getMessage());
                });
        compositeDisposable.b(disposable);
    }

}
