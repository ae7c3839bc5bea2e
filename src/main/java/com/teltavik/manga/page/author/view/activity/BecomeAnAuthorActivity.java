package com.teltavik.manga.page.author.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.utils.ActivityNavigator;
import com.teltavik.manga.base.utils.PreferenceUtils;
import com.teltavik.manga.base.view.BaseViewHelper;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.author.contract.BecomeAnAuthorPresenterContract;
import com.teltavik.manga.page.author.contract.BecomeAnAuthorViewContract;
import com.teltavik.manga.page.author.presenter.BecomeAnAuthorPresenter;
import com.teltavik.manga.page.welcome.LoginWelcomeActivity;

/**
 * Entry screen for becoming an author. All view-contract methods hand off to BaseViewHelper.
 */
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
    public void setContentLayout() {
        setContentView(R.layout.activity_become_an_author);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tvSave)
    public void onSaveClick(View view) {
        if (PreferenceUtils.getBoolean("is_visitor_login",false)) {
            Bundle bundle = new Bundle();
            bundle.putInt("login_start_type", 2);
            ActivityNavigator.startActivityWithExtras(this, LoginWelcomeActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_become_author", false);
            ActivityNavigator.startActivityWithExtras(this, AuthorInformationActivity.class, bundle);
        }
    }

    @Override
    public EmptyErrorView getErrorView() {
        return BaseViewHelper.getErrorView(this);
    }

    @Override
    public void hideEmptyErrorView() {
        BaseViewHelper.hideEmptyErrorView(this);
    }

    @Override
    public void hideLoadingDialog() {
        BaseViewHelper.hideLoadingDialog(this);
    }

    @Override
    public void showEmptyErrorView(String errorMsg, String errorCode) {
        BaseViewHelper.showEmptyErrorView(this, errorMsg, errorCode);
    }

    @Override
    public void showLoadingDialog() {
        BaseViewHelper.showLoadingDialog(this);
    }

    @Override
    public void showMessage(int resId) {
        BaseViewHelper.showMessage(this, resId);
    }

    @Override
    public void showMessage(String message) {
        BaseViewHelper.showMessage(this, message);
    }

    @Override
    public void showMessage(String message, int msgType) {
        BaseViewHelper.showMessage(this, message, msgType);
    }
}
