/*
 * Shows the receipt of a submitted withdrawal and closes the cash-out flow. The WithdrawResultInfo
 * arrives as a parcelable under the "data" extra and fills the method, payee, account and amount
 * fields. The done button posts a Marker event on the default EventBus, finishes CashOutActivity
 * and then this screen.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.newauthor.bean.WithdrawResultInfo;
import com.teltavik.manga.page.newauthor.mvp.EmptyPresenter;

import app.mvp.ErrorViewHelper;
import app.databinding.WithdrawResultBaseBinding;
import app.author.mvp.AuthorBaseCallback;
import app.stub.Marker;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class WithdrawResultActivity extends BaseMvpActivity<EmptyPresenter> implements AuthorBaseCallback {

    public WithdrawResultBaseBinding binding;

    @Override
    public void initLayout() {
        binding = WithdrawResultBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        Bundle bundle = getIntent().getExtras();
        // Assumes the extras and the "data" parcel are present. If either is missing, a
        // NullPointerException is thrown here or on the next line.
        WithdrawResultInfo info = bundle.getParcelable("data");
        binding.tvCashoutMethod.setText(info.getWithdrawalWayName());
        binding.tvNameOfPayee.setText(info.getAccountName());
        binding.tvAccountNumber.setText(info.getAccount());
        // The English locale keeps a dot as the decimal point whatever the device locale, so
        // 1234.5 shows as "1234.50".
        binding.tvAmount.setText(String.format(Locale.ENGLISH,"%.2f",info.getIncome()));
        binding.btnDone.setOnClickListener(v -> {
            EventBus.getDefault().post(new Marker());
            ActivityUtils.finishActivity(CashOutActivity.class);
            finish();
        });

    }

    @Override
    public EmptyPresenter createPresenter() {
        // No presenter is created; the screen only displays the data passed to it.
        return null;
    }

    @Override
    public EmptyErrorView getErrorView() {
        return ErrorViewHelper.findErrorView(this);
    }

    @Override
    public void showEmptyErrorView(String subtitle, String btnTitle) {
        ErrorViewHelper.showErrorView(this, subtitle, btnTitle);
    }

    @Override
    public void hideEmptyErrorView() {
        ErrorViewHelper.hideErrorView(this);
    }

    @Override
    public void showLoadingDialog() {
        ErrorViewHelper.showNoNetworkView(this);
    }

    @Override
    public void hideLoadingDialog() {
        ErrorViewHelper.removeErrorView(this);
    }

    @Override
    public void showMessage(String msg) {
        ErrorViewHelper.showErrorToast(this, msg);
    }

    @Override
    public void showMessage(String msg, int code) {
        ErrorViewHelper.showErrorUnlessIgnored(this, msg, code);
    }

    @Override
    public void showMessage(int msg) {
        ErrorViewHelper.showErrorCode(this, msg);
    }
}
