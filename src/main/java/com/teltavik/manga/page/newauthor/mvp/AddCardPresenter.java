/*
 * Sends withdrawal-account and bank-card details to the service and reports success through
 * LiveData fields. Each public method builds a JSON body, shows the shared loading dialog, sends
 * an add or update request and keeps the subscription in disposables. The matching private handler
 * hides the dialog and, only on a true result, sets wayTypeResult or accountResult. Failures hide
 * the dialog, log the error and toast its message. Bank-card bodies nest the card fields under
 * withdrawalWayBankCard, while plain accounts send account and accountName at the top level.
 */
package com.teltavik.manga.page.newauthor.mvp;

import androidx.lifecycle.MutableLiveData;

import com.teltavik.manga.base.widgets.DialogTopUpView;

import com.teltavik.common.utils.ToastUtils;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.common.LogUtils;
import app.author.mvp.AuthorBaseCallback;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

public class AddCardPresenter extends EmptyPresenter {

    public MutableLiveData<Boolean> cardAdded = new MutableLiveData<>(false);
    /**
     * Holds the way type of the last successful add: 3 after addBankCard, or the wayType argument
     * after updateAccount.
     */
    public MutableLiveData<Integer> wayTypeResult = new MutableLiveData<>();
    /**
     * Set to true after a successful bindAccount or updateBankCard; a false result sets nothing.
     */
    public MutableLiveData<Boolean> accountResult = new MutableLiveData<>();

    public AddCardPresenter(AuthorBaseCallback view) {
        super(view);
    }

    /**
     * The dialog is hidden on every outcome because the caller showed it before sending. A false
     * result only hides it and leaves wayTypeResult as it was.
     */
    private void onBankCardAdded(Boolean result) throws Exception {
        DialogTopUpView.getInstance().hideLoadingDialog();
        if (result) {
            wayTypeResult.setValue(3);
        }
    }

    /**
     * type is captured from updateAccount's argument so the published value matches the way just
     * sent; for example, updateAccount(..., 2) publishes 2 on success.
     */
    private void onWayTypeUpdated(int type, Boolean result) throws Exception {
        DialogTopUpView.getInstance().hideLoadingDialog();
        if (result) {
            wayTypeResult.setValue(type);
        }
    }

    /**
     * Reached only from updateBankCard.
     */
    private void onBankCardUpdated(Boolean result) throws Exception {
        DialogTopUpView.getInstance().hideLoadingDialog();
        if (result) {
            accountResult.setValue(true);
        }
    }

    /**
     * Used by bindAccount; like onBankCardUpdated, it only ever sets accountResult to true.
     */
    private void onAccountAdded(Boolean result) throws Exception {
        DialogTopUpView.getInstance().hideLoadingDialog();
        if (result) {
            accountResult.setValue(true);
        }
    }

    /**
     * Sends the account to updateWithdrawWay with wayType under the key id, and reports through
     * accountResult rather than wayTypeResult.
     */
    public void bindAccount(String account, String accountName, int wayType) {
        final JsonObject body = new JsonObject();
        body.addProperty("account", account);
        body.addProperty("accountName", accountName);
        body.addProperty("id", wayType);
        // Shown before subscribing, so both the success path and the error path have a dialog to
        // hide.
        DialogTopUpView.getInstance().showLoadingDialog("");
        Disposable disposable = ApiManager.getInstance().getService().updateWithdrawWay(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(result -> onAccountAdded(result), throwable -> {
                    DialogTopUpView.getInstance().hideLoadingDialog();
                    LogUtils.log("throwable::" + throwable.getMessage());
                    ToastUtils.show(throwable.getMessage());
                });
        // Kept so this subscription can be disposed with the presenter's other requests.
        disposables.add(disposable);
    }

    /**
     * Adds a bank card through addWithdrawWay; each argument becomes a string property of the
     * nested card object.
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
        final JsonObject body = new JsonObject();
        final JsonObject bankCard = new JsonObject();
        bankCard.addProperty("bankAccount", bankAccount);
        bankCard.addProperty("bankAddress", bankAddress);
        bankCard.addProperty("bankCity", bankCity);
        bankCard.addProperty("bankCountry", bankCountry);
        bankCard.addProperty("bankName", bankName);
        bankCard.addProperty("bankProvince", bankProvince);
        bankCard.addProperty("bankUserName", bankUserName);
        bankCard.addProperty("branchCode", branchCode);
        bankCard.addProperty("firstName", firstName);
        bankCard.addProperty("lastName", lastName);
        bankCard.addProperty("postalCode", postalCode);
        bankCard.addProperty("swiftCode", swiftCode);

        body.add("withdrawalWayBankCard", bankCard);
        // The fixed wayType 3 sent here is the same value onBankCardAdded publishes to
        // wayTypeResult on success.
        body.addProperty("wayType", 3);
        DialogTopUpView.getInstance().showLoadingDialog("");
        Disposable disposable = ApiManager.getInstance().getService().addWithdrawWay(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(result -> onBankCardAdded(result), throwable -> {
                    DialogTopUpView.getInstance().hideLoadingDialog();
                    LogUtils.log("throwable::" + throwable.getMessage());
                    ToastUtils.show(throwable.getMessage());
                });
        disposables.add(disposable);
    }

    /**
     * Adds a plain account through addWithdrawWay with wayType at the top level, unlike
     * bindAccount, which sends it as id to updateWithdrawWay.
     */
    public void updateAccount(String account, String accountName, int wayType) {
        final JsonObject body = new JsonObject();
        body.addProperty("account", account);
        body.addProperty("accountName", accountName);
        body.addProperty("wayType", wayType);
        DialogTopUpView.getInstance().showLoadingDialog("");
        Disposable disposable = ApiManager.getInstance().getService().addWithdrawWay(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(result -> onWayTypeUpdated(wayType, result), throwable -> {
                    DialogTopUpView.getInstance().hideLoadingDialog();
                    LogUtils.log("throwable::" + throwable.getMessage());
                    ToastUtils.show(throwable.getMessage());
                });
        disposables.add(disposable);
    }

    /**
     * Sends the same card fields as addBankCard, but to updateWithdrawWay with wayType under id
     * instead of a fixed wayType. Success is reported through accountResult.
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
        final JsonObject body = new JsonObject();
        final JsonObject bankCard = new JsonObject();
        bankCard.addProperty("bankAccount", bankAccount);
        bankCard.addProperty("bankAddress", bankAddress);
        bankCard.addProperty("bankCity", bankCity);
        bankCard.addProperty("bankCountry", bankCountry);
        bankCard.addProperty("bankName", bankName);
        bankCard.addProperty("bankProvince", bankProvince);
        bankCard.addProperty("bankUserName", bankUserName);
        bankCard.addProperty("branchCode", branchCode);
        bankCard.addProperty("firstName", firstName);
        bankCard.addProperty("lastName", lastName);
        bankCard.addProperty("postalCode", postalCode);
        bankCard.addProperty("swiftCode", swiftCode);
        body.add("withdrawalWayBankCard", bankCard);
        body.addProperty("id", wayType);
        DialogTopUpView.getInstance().showLoadingDialog("");
        Disposable disposable = ApiManager.getInstance().getService().updateWithdrawWay(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(result -> onBankCardUpdated(result), throwable -> {
                    DialogTopUpView.getInstance().hideLoadingDialog();
                    LogUtils.log("throwable::" + throwable.getMessage());
                    ToastUtils.show(throwable.getMessage());
                });
        disposables.add(disposable);
    }

}
