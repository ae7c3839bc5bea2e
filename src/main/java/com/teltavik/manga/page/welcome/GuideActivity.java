/*
 * Runs the welcome screen. Tapping get-started sends a guest-login request. On a success code, it
 * saves the account, sets several first-run flags and opens the recommendation screen on the first
 * login, or the main screen on later ones. It then closes itself. The AccountService methods hand
 * the work to AccountHelper using this activity.
 */
package com.teltavik.manga.page.welcome;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.teltavik.manga.R;
import com.teltavik.manga.base.account.LoginResultBean;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.discover.RecommendActivity;
import com.teltavik.manga.page.main.MainActivity;

import app.mvp.DisposableView;
import api.service.ApiManager;
import analytics.EventLogger;
import app.common.Navigator;
import app.common.SpUtils;
import app.navigation.rx.RxUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.teltavik.common.utils.ToastUtils;
import app.account.AccountService;
import app.account.AccountHelper;

@SuppressLint("NonConstantResourceId")
public class GuideActivity extends BaseMvpActivity<DisposableView> implements AccountService {


    @Override
    protected DisposableView createPresenter() {
        return null;
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_guide);
    }

    /**
     * The switch has one case, so the get-started image is the only view that triggers the login.
     */
    @OnClick({R.id.ivGetStarted})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivGetStarted:
                requestGuestLogin();
                break;
        }
    }


    private void requestGuestLogin() {
        // The request is composed with RxUtils schedulers and wrapped with this activity. Any
        // error is logged and shown as a generic network-check toast, so the user stays on this
        // screen and can tap again.
        ApiManager.getInstance().getService().guestLogin().compose(RxUtils.getSchedulers()).as(RxUtils.wrapRequest(GuideActivity.this))
                .subscribe(response -> {
                    handleLoginResponse(response);
                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                    ToastUtils.show(R.string.app_please_check_network);

                });

    }

    private void handleLoginResponse(HttpResponse<LoginResultBean> response) throws Exception {
        // The server message is shown for every response code. Only code 0 goes on to save the
        // account and navigate; any other code leaves the screen as it is.
        ToastUtils.show(response.getMsg());
        if (response.getCode() == 0) {
            LoginResultBean loginResultBean = response.getData();
            EventLogger.logEventWithFlag("logging", "guest");
            saveAccountInfo(response.getData(), true);
            // These first-run flags are all set to true on each successful guest login.
            SpUtils.put("is_get_started", true);
            SpUtils.put("is_first_big_cover_started", true);
            SpUtils.put("is_first_pc_started", true);
            SpUtils.put("is_first_discover_push_message_started", true);
            SpUtils.put("is_first_mine_push_message_started", true);

            //判断是否是首次登录，跳转到推荐专辑页面
            boolean isFirstLogin = SPUtils.getInstance().getBoolean("is_first_login", true);
            if (isFirstLogin) {
                SPUtils.getInstance().put("is_first_login", false);
                Bundle bundle = new Bundle();
                // The registration flag and award bonus from the login result are passed to
                // whichever screen opens next.
                bundle.putBoolean("is_register", loginResultBean.isRegister());
                bundle.putInt("award_bonus", loginResultBean.getAwardBonus());
                Navigator.launch(GuideActivity.this, RecommendActivity.class, bundle);

            } else {
                MainActivity.start(GuideActivity.this,
                        loginResultBean.isRegister(),
                        loginResultBean.getAwardBonus());
            }
            // Finishing after navigation means back does not return to the guide.
            finish();

        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar statusBar = ImmersionBar.with(this);
        // Makes the status bar transparent on this screen, after the base setup has run.
        statusBar.transparentStatusBar();
        statusBar.init();
    }

    @Override
    public String getUserToken() {
        return AccountHelper.getUserToken(GuideActivity.this);
    }

    public boolean isLogin() {
        return AccountHelper.isLogin(GuideActivity.this);
    }

    /**
     * The guest-login path always passes true for isInputPopulationCode.
     */
    @Override
    public void saveAccountInfo(LoginResultBean loginResultBean, boolean isInputPopulationCode) {
        AccountHelper.saveAccountInfo(this, loginResultBean, isInputPopulationCode);
    }

}
