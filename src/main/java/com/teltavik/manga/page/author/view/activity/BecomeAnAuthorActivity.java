/*
 * Shows the become-an-author intro screen and routes its save button to the next step. Visitors,
 * flagged by the is_visitor_login preference, go to the login welcome screen with login_start_type
 * 2. Signed-in users go to AuthorInformationActivity with is_become_author false, which keeps that
 * screen out of the become-author return path. The error, loading and message hooks of the view
 * contract all delegate to ErrorViewHelper.
 */
package com.teltavik.manga.page.author.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import app.common.Navigator;
import app.common.SpUtils;
import app.mvp.ErrorViewHelper;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.author.contract.BecomeAnAuthorPresenterContract;
import com.teltavik.manga.page.author.contract.BecomeAnAuthorViewContract;
import com.teltavik.manga.page.author.presenter.BecomeAnAuthorPresenter;
import com.teltavik.manga.page.welcome.LoginWelcomeActivity;

public class BecomeAnAuthorActivity extends BaseMvpActivity<BecomeAnAuthorPresenterContract> implements BecomeAnAuthorViewContract {

    @Override
    public BecomeAnAuthorPresenterContract createPresenter() {
        return new BecomeAnAuthorPresenter(this);
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_become_an_author);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The preference defaults to false, so an unset flag is treated as a signed-in user.
     */
    @OnClick(R.id.tvSave)
    public void onSaveClick(View view) {
        if (SpUtils.getBoolean("is_visitor_login",false)) {
            Bundle bundle = new Bundle();
            bundle.putInt("login_start_type", 2);
            Navigator.launch(this, LoginWelcomeActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_become_author", false);
            Navigator.launch(this, AuthorInformationActivity.class, bundle);
        }
    }

    @Override
    public EmptyErrorView getErrorView() {
        return ErrorViewHelper.findErrorView(this);
    }

    @Override
    public void hideEmptyErrorView() {
        ErrorViewHelper.hideErrorView(this);
    }

    @Override
    public void hideLoadingDialog() {
        ErrorViewHelper.removeErrorView(this);
    }

    @Override
    public void showEmptyErrorView(String errorMsg, String errorCode) {
        ErrorViewHelper.showErrorView(this, errorMsg, errorCode);
    }

    /**
     * The loading state is shown through ErrorViewHelper.showNoNetworkView; hideLoadingDialog
     * removes that helper view again.
     */
    @Override
    public void showLoadingDialog() {
        ErrorViewHelper.showNoNetworkView(this);
    }

    @Override
    public void showMessage(int resId) {
        ErrorViewHelper.showErrorCode(this, resId);
    }

    @Override
    public void showMessage(String message) {
        ErrorViewHelper.showErrorToast(this, message);
    }

    @Override
    public void showMessage(String message, int msgType) {
        ErrorViewHelper.showErrorUnlessIgnored(this, message, msgType);
    }
}
