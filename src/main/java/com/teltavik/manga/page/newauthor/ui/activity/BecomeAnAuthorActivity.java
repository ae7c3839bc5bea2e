/*
 * Registers the signed-in user as an author using their existing account profile. Tapping save
 * checks the stored visitor flag: visitors go to the login welcome screen, while others fetch
 * their profile from the API and pass its avatar, nickname, gender and email to the presenter's
 * registration call. When onAuthorRegister is invoked, a confirmation dialog appears, and its
 * callback opens the author home and closes this screen. Clicks reach the two @OnClick handlers
 * through the companion view-binding class.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.DialogAuthorSubmitView;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.mine.bean.ProfileBean;
import com.teltavik.manga.page.newauthor.mvp.BecomeAnAuthorPresenter;
import com.teltavik.manga.page.welcome.LoginWelcomeActivity;

import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.common.Navigator;
import app.common.SpUtils;
import app.navigation.rx.RxUtils;
import app.mvp.ErrorViewHelper;
import app.author.mvp.RegisterView;
import app.author.mvp.AuthorRegisterPresenter;

public class BecomeAnAuthorActivity extends BaseMvpActivity<RegisterView> implements AuthorRegisterPresenter {

    /**
     * Created in initViews; onAuthorRegister uses it, so initViews must run first.
     */
    public DialogAuthorSubmitView submitDialog;


    @Override
    public void initLayout() {
        setContentView(R.layout.activity_become_an_author);
    }

    @Override
    public RegisterView createPresenter() {
        return new BecomeAnAuthorPresenter(this);
    }


    @Override
    public void initViews() {
        super.initViews();
        submitDialog = new DialogAuthorSubmitView(this);

    }

    @OnClick(R.id.tv_agreement)
    public void onAgreementClick(View v) {
        // Opens the writer rules web page through the navigator.
        Navigator.openUrl(this, "https://h5.reader.example/#/writerRules");
    }

    @Override
    public void onAuthorRegister(){
        submitDialog.setCallBack(this::navigateToAuthorHome).show();
    }


    private void navigateToAuthorHome(){
        // Passes become_author as true to the author home, then finishes so that going back does
        // not return to this screen.
        Bundle extras = new Bundle();
        extras.putBoolean("become_author", true);
        Navigator.launch(this, AuthorHomeActivity.class, extras);
        //把当前页面finish掉
        finish();
    }

    private void registerAuthor(ProfileBean userData) throws Exception{
        // The fifth argument is always an empty string.
        mPresenter.submitRegister(userData.getAvatar(), userData.getNickname(), userData.getGender(), userData.getEmail(), "");
    }

    @OnClick(R.id.tvSave)
    public void onSaveClick(View v) {
        //1、先判断当前是否已经登录
        //1、已经登录就进入申请作者的操作
        //2、未登录就转跳到login页面
        if (SpUtils.getBoolean("is_visitor_login", false)) {
            Bundle bundle = new Bundle();
            bundle.putInt("login_start_type", 2);
            Navigator.launch(this, LoginWelcomeActivity.class, bundle);
        } else {
            // The request runs on the provider's schedulers with results delivered on the main
            // thread and is wrapped by RxUtils.wrapRequest with this activity. A failure is only
            // printed.
            ApiManager.getInstance().getService().getProfile()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .as(RxUtils.wrapRequest(this))
                .subscribe(this::registerAuthor, Throwable::printStackTrace);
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
