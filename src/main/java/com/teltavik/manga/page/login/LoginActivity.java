/*
 * Email sign-in screen: initViews makes the status bar transparent, loads the background and wires
 * one shared text watcher to both fields, which re-runs updateLoginButton on each edit to hide
 * error tips and enable the go button. A click on the go button runs submitLogin, which validates
 * locally and only then hands the email and password to the presenter. The outcome arrives through
 * onLoginFailed, which routes the server message to a tip or a toast, or onLoginSuccess, which
 * either restarts at the main screen or returns to the caller. The watcher is removed in
 * onDestroy.
 */
package com.teltavik.manga.page.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.login.mvp.LoginPresenter;
import com.teltavik.manga.page.main.MainActivity;

import com.teltavik.common.utils.ToastUtils;
import analytics.EventLogger;
import app.mvp.ErrorViewHelper;
import app.common.ActivityStack2;
import app.common.DeviceUtils;
import app.image.ImageLoader;
import app.common.Navigator;
import app.common.SoftKeyboardFixer;
import app.core.main.page.account.event.LoginSuccessEvent;
import e.w.b.h.g.auth.LoginCallbacks;
import e.w.b.h.g.auth.LoginView;
import com.gyf.immersionbar.ImmersionBar;
import org.greenrobot.eventbus.EventBus;

/**
 * @description 登录页
 */
@SuppressLint("NonConstantResourceId")
public class LoginActivity extends BaseMvpActivity<LoginView> implements LoginCallbacks {

    /**
     * Intent extra read in onLoginSuccess; when it is absent it counts as true.
     */
    public static final String ARG_KEY_TO_MAIN = "to_main";

    //region Views
    @BindView(R.id.clContent)
    public ConstraintLayout clContent;
    @BindView(R.id.ivBgContent)
    public AppCompatImageView ivBgContent;
    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;
    @BindView(R.id.etUserName)
    public AppCompatEditText etUserName;
    @BindView(R.id.etPassword)
    public AppCompatEditText etPassword;
    @BindView(R.id.tvLogin)
    public AppCompatImageView tvLogin;
    @BindView(R.id.tvEmailErrorTip)
    public AppCompatTextView tvEmailErrorTip;
    @BindView(R.id.tvPasswordErrorTip)
    public AppCompatTextView tvPasswordErrorTip;


    //endregion

    //region Actions
    @Override
    public void initLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public LoginView createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Makes the status bar transparent over the background image that is loaded next.
        ImmersionBar configurator = ImmersionBar.with(this);
        configurator.transparentStatusBar();
        configurator.init();
        ImageLoader.loadBackground(this, ivBgContent);
        tvTitle.setText(getString(R.string.login));
        // The same watcher instance serves both fields, so an edit in either one re-checks the
        // whole form.
        etUserName.addTextChangedListener(loginTextWatcher);
        etPassword.addTextChangedListener(loginTextWatcher);
    }

    /**
     * Kept in a field so onDestroy can remove exactly the instance that was added.
     */
    public final TextWatcher loginTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Re-applies password masking to the password field on each text change in either
            // field, guarded by a null check on the shared instance.
            if (PasswordTransformationMethod.getInstance() != null) {
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, so tips vanish and the button state updates while the user
            // types.
            refreshLoginState(LoginActivity.this);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoftKeyboardFixer.attach(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks cover fields that have already been cleared, as the view binding's unbind
        // does.
        if (etUserName != null) {
            etUserName.removeTextChangedListener(loginTextWatcher);
        }
        if (etPassword != null) {
            etPassword.removeTextChangedListener(loginTextWatcher);
        }
    }
    //endRegion

    //region Login Callbacks
    @Override
    public void onLoginFailed(int errorCode, String errorMessage) {
        // Server error codes are routed by value: 1002004 shows the message under the email field,
        // 1001001 and 1001003 both show it under the password field, and any other code shows it
        // as a toast.
        if (errorCode == 1002004) {
            tvEmailErrorTip.setVisibility(View.VISIBLE);
            tvEmailErrorTip.setText(errorMessage);
        } else if (errorCode == 1001001) {
            tvPasswordErrorTip.setVisibility(View.VISIBLE);
            tvPasswordErrorTip.setText(errorMessage);
        } else if (errorCode == 1001003) {
            tvPasswordErrorTip.setVisibility(View.VISIBLE);
            tvPasswordErrorTip.setText(errorMessage);
        } else {
            ToastUtils.show(errorMessage);
        }
    }

    @Override
    public void onLoginSuccess() {
        // When true (the default), the whole activity stack is cleared and the main screen opens.
        // When false, only this screen finishes, and a LoginSuccessEvent is passed on through EventBus
        // for the screen underneath.
        if (getIntent().getBooleanExtra(ARG_KEY_TO_MAIN, true)) {
            // The analytics event is logged only on this branch, not when returning to the
            // previous screen.
            EventLogger.logEventWithFlag("logging", "email_logging");
            ActivityStack2.getInstance().finishAll();
            Navigator.launch(this, MainActivity.class, null);
        } else {
            finish();
            EventBus.getDefault().post(new LoginSuccessEvent());
        }
    }
    //endregion

    @OnClick
    public void onViewClicked(View view) {
        // Clicks flagged by the base class's fast-click check do nothing.
        if (!antiShakeUtils.isFastClick(view)) {
            switch (view.getId()) {
                case R.id.tvBack:
                    finish();
                    break;
                case R.id.tvLogin:
                    submitLogin();
                    break;
                case R.id.tvRegister:
                    Navigator.launch(this, RegisterActivity.class, null);
                    break;
                case R.id.tvForgetPassword:
                    // A trimmed, non-blank email is passed under the key "Email"; a blank field
                    // opens the reset screen with no extras.
                    if (!"".equals(etUserName.getText().toString().trim())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Email", etUserName.getText().toString().trim());
                        Navigator.launch(this, ResetPasswordSendMailActivity.class, bundle);
                    } else {
                        Navigator.launch(this, ResetPasswordSendMailActivity.class, null);
                    }
                    break;
                default:
                    break;
            }
        }
    }
    //endregion

    //region Private Methods

    public final void submitLogin() {
        String email = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // Checks run in order and stop at the first failure, so only one tip appears per attempt:
        // for example an address that passes the email check with password "12345" fails the
        // length test (5 < 6) and shows only the password tip.
        if (TextUtils.isEmpty(email) || !DeviceUtils.isValidEmail(email)) {
            tvEmailErrorTip.setText(getString(R.string.app_email_is_incorrect));
            tvEmailErrorTip.setVisibility(View.VISIBLE);
        } else if (password.length() < 6 || password.length() > 20) {
            tvPasswordErrorTip.setText(getString(R.string.app_password_is_not_compliant));
            tvPasswordErrorTip.setVisibility(View.VISIBLE);
        } else {
            // Reached only when both checks pass; the second argument is always an empty string
            // here.
            mPresenter.onLoginSubmit(email, "", password);
        }
    }

    /**
     * This method only hides tips and never shows them, and it enables the button on non-empty
     * fields rather than valid ones, so a malformed email still enables it and submitLogin does
     * the real validation.
     */
    public final void updateLoginButton() {
        String email = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (!TextUtils.isEmpty(email) && DeviceUtils.isValidEmail(email)) {
            tvEmailErrorTip.setVisibility(View.GONE);
        }
        if (password.length() >= 6 && password.length() <= 20) {
            tvPasswordErrorTip.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
            tvLogin.setBackgroundResource(R.drawable.ic_go_enabled);
            tvLogin.setEnabled(true);
        } else {
            tvLogin.setBackgroundResource(R.drawable.ic_go_unenabled);
            tvLogin.setEnabled(false);
        }
    }

    /**
     * Static bridge the anonymous watcher uses to reach the instance method.
     */
    public static void refreshLoginState(LoginActivity activity) {
        activity.updateLoginButton();
    }

    //endregion

    @Override
    public EmptyErrorView getErrorView() {
        // The view-state callbacks from here on each forward to one ErrorViewHelper call with this
        // activity; showing and hiding the loading state use the no-network and remove-error
        // helpers respectively.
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
    public void showEmptyErrorView(String message, String action) {
        ErrorViewHelper.showErrorView(this, message, action);
    }

    @Override
    public void showLoadingDialog() {
        ErrorViewHelper.showNoNetworkView(this);
    }

    @Override
    public void showMessage(int messageRes) {
        ErrorViewHelper.showErrorCode(this, messageRes);
    }

    @Override
    public void showMessage(String message) {
        ErrorViewHelper.showErrorToast(this, message);
    }

    @Override
    public void showMessage(String message, int type) {
        ErrorViewHelper.showErrorUnlessIgnored(this, message, type);
    }
}
