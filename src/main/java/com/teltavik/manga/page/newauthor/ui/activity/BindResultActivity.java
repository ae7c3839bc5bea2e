/*
 * Confirms that a withdrawal account was bound, then lets the user leave or go on to cash out. The
 * launching intent must carry extras with an int wayType and a string account. A wayType of 1, 2
 * or 3 picks the payment method name shown in the title and account line, and any other value
 * leaves the name empty. Back just finishes, while cash out opens CashOutActivity and finishes
 * this screen.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.EmptyErrorView;

import app.common.Navigator;
import app.mvp.ErrorViewHelper;
import app.databinding.WithdrawBindingBase;
import app.author.mvp.AuthorBaseView;
import app.author.mvp.AuthorBaseCallback;

public class BindResultActivity extends BaseMvpActivity<AuthorBaseView> implements AuthorBaseCallback {

    public WithdrawBindingBase vb;

    @Override
    public void initLayout() {
        vb = WithdrawBindingBase.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
    }

    public final void initView() {
        // getExtras returns null for an intent without extras, so this screen must be started with
        // them.
        Bundle extras = getIntent().getExtras();

        int wayType = extras.getInt("wayType");
        String account = extras.getString("account");
        String method = "";
        switch (wayType) {
            case 1:
                method = "Payonner";
                break;
            case 2:
                method = "PayPal";
                break;
            case 3:
                method = "Bank";
                break;
        }

        // The method name is formatted into account_bind_successfully; for example, wayType 2 with
        // account 12345 gives the line "PayPal account: 12345".
        vb.tvTitle.setText(getString(R.string.account_bind_successfully, method));
        vb.tvAccount.setText(method + " account: " + account);
    }

    @Override
    public void initViews() {
        initView();

        vb.tvBack.setOnClickListener(this::onBackClick);
        vb.tvCashOut.setOnClickListener(this::onCashOutClick);
    }


    private void onBackClick(View view) {
        finish();
    }

    private void onCashOutClick(View view) {
        Navigator.start(this, CashOutActivity.class);
        finish();
    }

    @Override
    public AuthorBaseView createPresenter() {
        return null;
    }

    @Override
    public EmptyErrorView getErrorView() {
        return ErrorViewHelper.findErrorView(this);
    }

    @Override
    public void hideEmptyErrorView() {
        ErrorViewHelper.hideErrorView(this);
    }

    /**
     * Same ErrorViewHelper routing as the profile screen: the loading methods remove the error
     * view and show the no-network view.
     */
    @Override
    public void hideLoadingDialog() {
        ErrorViewHelper.removeErrorView(this);
    }

    @Override
    public void showEmptyErrorView(String title, String message) {
        ErrorViewHelper.showErrorView(this, title, message);
    }

    @Override
    public void showLoadingDialog() {
        ErrorViewHelper.showNoNetworkView(this);
    }

    @Override
    public void showMessage(int code) {
        ErrorViewHelper.showErrorCode(this, code);
    }

    @Override
    public void showMessage(String message) {
        ErrorViewHelper.showErrorToast(this, message);
    }

    @Override
    public void showMessage(String message, int code) {
        ErrorViewHelper.showErrorUnlessIgnored(this, message, code);
    }
}
