/*
 * Form that completes a password reset. It takes an email (prefilled from the "email_address"
 * extra), a 6-character emailed code, a new password and its confirmation. One shared TextWatcher
 * calls updateLoginButton after every edit. That method hides any error tip whose rule now holds,
 * and enables the submit view only when all four fields are non-empty. On submit, validateAndLogin
 * checks the rules in order, shows the first failing tip and stops. Otherwise it sends
 * resetPasswordLogin. A success response stores the account, clears the activity stack and opens
 * MainActivity, while some error codes put the server message under a field.
 */
package com.teltavik.manga.page.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.account.LoginResultBean;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.main.MainActivity;

import com.teltavik.common.utils.ToastUtils;
import app.account.AccountHelper;
import app.account.AccountService;
import app.mvp.DisposableView;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.common.ActivityStack2;
import app.common.DeviceUtils;
import app.image.ImageLoader;
import app.common.LogUtils;
import app.common.Navigator;
import app.common.SoftKeyboardFixer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.teltavik.common.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * 重置密码
 */
@SuppressLint("NonConstantResourceId")
public class ResetPasswordLoginActivity extends BaseMvpActivity<DisposableView> implements AccountService {

    @BindView(R.id.clContent)
    public ConstraintLayout clContent;
    @BindView(R.id.ivBgContent)
    public AppCompatImageView ivBgContent;
    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;

    @BindView(R.id.etUserName)
    public AppCompatEditText etUserName;
    @BindView(R.id.etEmailCode)
    public AppCompatEditText etEmailCode;
    @BindView(R.id.tvEmailErrorTip)
    public AppCompatTextView tvEmailErrorTip;
    @BindView(R.id.tvEmailCodeTip)
    public AppCompatTextView tvEmailCodeTip;

    @BindView(R.id.etPassword)
    public AppCompatEditText etPassword;
    @BindView(R.id.tvPasswordErrorTip)
    public AppCompatTextView tvPasswordErrorTip;

    @BindView(R.id.etConfirmPassword)
    public AppCompatEditText etConfirmPassword;
    @BindView(R.id.tvConfirmPasswordErrorTip)
    public AppCompatTextView tvConfirmPasswordErrorTip;

    /**
     * Submit view; updateLoginButton switches its background and enabled state.
     */
    @BindView(R.id.tvLogin)
    public AppCompatImageView tvLogin;

    /**
     * Replaced on each login call and disposed in onDestroy.
     */
    public Disposable loginDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoftKeyboardFixer.attach(this);
    }

    @Override
    public DisposableView createPresenter() {
        return null;
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_reset_password_login);
    }

    @Override
    public void initViews() {
        super.initViews();
        ImmersionBar configurator = ImmersionBar.with(this);
        configurator.transparentStatusBar();
        configurator.init();

        ImageLoader.loadBackground(this, ivBgContent);
        tvTitle.setText(getString(R.string.app_reset_password));

        String emailAddress = getIntent().getStringExtra("email_address");
        // The watcher is attached only after this prefill, so setting the text here does not run
        // updateLoginButton.
        etUserName.setText(emailAddress);

        etUserName.addTextChangedListener(textWatcher);
        etEmailCode.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
        etConfirmPassword.addTextChangedListener(textWatcher);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (etUserName != null) {
            etUserName.removeTextChangedListener(textWatcher);
        }
        if (etPassword != null) {
            etEmailCode.removeTextChangedListener(textWatcher);
        }
        if (etUserName != null) {
            etPassword.removeTextChangedListener(textWatcher);
        }
        if (etPassword != null) {
            etConfirmPassword.removeTextChangedListener(textWatcher);
        }
        // Stops a reset request still in flight, so its response cannot reach the destroyed
        // activity.
        disPose(loginDisposable);
    }

    @OnClick({R.id.tvBack, R.id.tvLogin})
    public void onViewClicked(View view) {
        // Extra guard against rapid taps, on top of the binding's debouncing listener.
        if (antiShakeUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLogin: {
                validateAndLogin();
                break;
            }
            case R.id.tvBack: {
                finish();
                break;
            }
        }
    }

    /**
     * 验证输入框，确定按钮是否可点击
     */
    public final void updateLoginButton() {
        // Only hides tips, never shows them: showing is left to validateAndLogin. The text is not
        // trimmed here.
        String userName = etUserName.getText().toString();
        String emailCode = etEmailCode.getText().toString();
        String password = etPassword.getText().toString();
        String confirmPassword = etConfirmPassword.getText().toString();

        if (!TextUtils.isEmpty(userName) && DeviceUtils.isValidEmail(userName)) {
            tvEmailErrorTip.setVisibility(View.GONE);
        }
        // The length must be exactly 6, so both 5 and 7 characters leave the tip as it is.
        if (emailCode.length() == 6) {
            tvEmailCodeTip.setVisibility(View.GONE);
        }
        // Both ends are inclusive, so lengths 6 and 20 pass and 21 does not.
        if (password.length() >= 6 && password.length() <= 20) {
            tvPasswordErrorTip.setVisibility(View.GONE);
        }
        if (password.equals(confirmPassword)) {
            tvConfirmPasswordErrorTip.setVisibility(View.GONE);
        }

        // Enabling needs only non-empty fields; the format rules are checked on submit.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(emailCode) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword)) {
            tvLogin.setBackgroundResource(R.drawable.ic_go_enabled);
            tvLogin.setEnabled(true);
        } else {
            tvLogin.setBackgroundResource(R.drawable.ic_go_unenabled);
            tvLogin.setEnabled(false);
        }
    }

    /**
     * 登录
     */
    public final void validateAndLogin() {
        // The checks run in order and return at the first failure, so only one tip is shown per
        // attempt.
        String userName = etUserName.getText().toString().trim();
        String emailCode = etEmailCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String confirmPassword = etConfirmPassword.getText().toString();
        if (TextUtils.isEmpty(userName) || !DeviceUtils.isValidEmail(userName)) {
            tvEmailErrorTip.setText(getString(R.string.app_email_is_incorrect));
            tvEmailErrorTip.setVisibility(View.VISIBLE);
            return;
        }
        // For example, "12345" (5 characters) fails here, before the password is checked.
        if (emailCode.length() != 6) {
            tvEmailCodeTip.setText(getString(R.string.app_verification_code_is_not_compliant));
            tvEmailCodeTip.setVisibility(View.VISIBLE);
            return;
        }
        // For example, a 5- or 21-character password fails here.
        if (password.length() < 6 || password.length() > 20) {
            tvPasswordErrorTip.setText(getString(R.string.app_password_is_not_compliant));
            tvPasswordErrorTip.setVisibility(View.VISIBLE);
            return;
        }
        // Only reached when the email, code and password rules all hold.
        if (!password.equals(confirmPassword)) {
            tvConfirmPasswordErrorTip.setText(getString(R.string.entered_passwords_differ));
            tvConfirmPasswordErrorTip.setVisibility(View.VISIBLE);
            return;
        }

        login(userName, emailCode, password);
    }

    /**
     * 编辑框内容变化监听
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateLoginButton();
        }
    };

    /**
     * 重置密码并登录
     */
    public void login(String email, String emailCode, String password) {
        // Request body with the keys email, emailCode and password.
        JsonObject params = new JsonObject();
        params.addProperty("email", email);
        params.addProperty("emailCode", emailCode);
        params.addProperty("password", password);
        loginDisposable = ApiManager.getInstance().getService().resetPasswordLogin(params)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(httpResponse -> onLoginResponse(httpResponse), throwable -> {
                ToastUtils.show(throwable.getMessage());
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.show(R.string.app_please_check_network);
                }
            });
    }

    private void onLoginResponse(HttpResponse httpResponse) throws Exception {
        LogUtils.log(new Gson().toJson(httpResponse));
        // On success the account is stored with isRegister false. finishAll runs before
        // MainActivity is launched, so the new screen is not finished with the rest of the stack.
        if (httpResponse.getCode() == 0) {
            saveAccountInfo((LoginResultBean) httpResponse.getData(), false);
            ActivityStack2.getInstance().finishAll();
            ToastUtils.show(httpResponse.getMsg());
            Navigator.launch(this, MainActivity.class, null);
        } else if (httpResponse.getCode() == 1001001) {
            tvPasswordErrorTip.setVisibility(View.VISIBLE);
            tvPasswordErrorTip.setText(httpResponse.getMsg());
        } else if (httpResponse.getCode() == 1001003) {
            tvPasswordErrorTip.setVisibility(View.VISIBLE);
            tvPasswordErrorTip.setText(httpResponse.getMsg());
        } else if (httpResponse.getCode() == 1001004) {
            tvEmailCodeTip.setVisibility(View.VISIBLE);
            tvEmailCodeTip.setText(httpResponse.getMsg());
        }
    }

    /**
     * AccountService methods hand the work to AccountHelper with this activity as context.
     */
    @Override
    public String getUserToken() {
        return AccountHelper.getUserToken(this);
    }

    public boolean isLogin() {
        return AccountHelper.isLogin(this);
    }

    @Override
    public void saveAccountInfo(LoginResultBean bean, boolean isRegister) {
        AccountHelper.saveAccountInfo(this, bean, isRegister);
    }
}
