/*
 * Account sign-up screen with email, password and confirm-password fields. One shared text watcher
 * re-runs updateRegisterButton on every edit to hide satisfied tips and enable the go button,
 * while focus listeners on the email and password fields show tips when those fields lose focus.
 * Tapping the go button runs submitRegister, which validates in a fixed order and only then passes
 * the form to the presenter. onRegisterFailed and onRegisterSuccess receive the outcome, and
 * success clears the stack and opens the main screen.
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

import com.teltavik.manga.R;
import com.teltavik.manga.base.account.LoginResultBean;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.login.mvp.RegisterPresenter;
import com.teltavik.manga.page.main.MainActivity;

import analytics.EventLogger;
import app.mvp.ErrorViewHelper;
import app.common.ActivityStack2;
import app.common.DeviceUtils;
import app.image.ImageLoader;
import app.common.SoftKeyboardFixer;
import e.w.b.h.g.auth.RegisterCallbacks;
import e.w.b.h.g.auth.RegisterView;
import com.gyf.immersionbar.ImmersionBar;

/**
 * @description 注册页
 */
@SuppressLint("NonConstantResourceId")
public class RegisterActivity extends BaseMvpActivity<RegisterView> implements RegisterCallbacks {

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
    @BindView(R.id.etConfirmPassword)
    public AppCompatEditText etConfirmPassword;
    @BindView(R.id.tvRegister)
    public AppCompatImageView tvRegister;

    @BindView(R.id.tvEmailErrorTip)
    public AppCompatTextView tvEmailErrorTip;
    @BindView(R.id.tvPasswordErrorTip)
    public AppCompatTextView tvPasswordErrorTip;
    @BindView(R.id.tvConfirmPasswordErrorTip)
    public AppCompatTextView tvConfirmPasswordErrorTip;

    //endregion

    //region Actions
    @Override
    public void initLayout() {
        setContentView(R.layout.activity_register);
    }

    @Override
    public RegisterView createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        ImmersionBar configurator = ImmersionBar.with(this);
        configurator.transparentStatusBar();
        configurator.init();
        ImageLoader.loadBackground(this, ivBgContent);
        tvTitle.setText(getString(R.string.create_account));
        etUserName.addTextChangedListener(formTextWatcher);
        etPassword.addTextChangedListener(formTextWatcher);
        etConfirmPassword.addTextChangedListener(formTextWatcher);
        // Focus checks are set only on the email and password fields; the confirm field is judged
        // only on submit and by the watcher.
        etUserName.setOnFocusChangeListener(emailFocusListener);
        etPassword.setOnFocusChangeListener(passwordFocusListener);
    }

    /**
     * On blur, an invalid non-empty email shows the tip, and an empty field shows nothing. The
     * tip's text is not set here, so it keeps whatever text it last had.
     */
    public final View.OnFocusChangeListener emailFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                String email = etUserName.getText().toString().trim();
                if (!TextUtils.isEmpty(email) && !DeviceUtils.isValidEmail(email)) {
                    tvEmailErrorTip.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Unlike the email check, this one also fires on an empty field, since a length of 0 is below
     * 6; like it, the tip keeps its previous text.
     */
    public final View.OnFocusChangeListener passwordFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                String password = etPassword.getText().toString().trim();
                if (password.length() < 6 || password.length() > 20) {
                    tvPasswordErrorTip.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Attached to all three fields and removed in onDestroy, so it is kept in a field.
     */
    public final TextWatcher formTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after any edit, so typing into the confirm field can hide the mismatch tip once
            // the two entries match.
            refreshRegisterState(RegisterActivity.this);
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
        // Null checks cover fields already cleared by view unbinding.
        if (etUserName != null) {
            etUserName.removeTextChangedListener(formTextWatcher);
        }
        if (etPassword != null) {
            etPassword.removeTextChangedListener(formTextWatcher);
        }
        if (etConfirmPassword != null) {
            etConfirmPassword.removeTextChangedListener(formTextWatcher);
        }
    }
    //endRegion

    //region Register Callbacks
    @Override
    public void onRegisterFailed(int errorCode, String errorMessage) {
        // Codes map as on the login screen, except that any unrecognised code shows the message
        // under the email field rather than as a toast.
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
            tvEmailErrorTip.setVisibility(View.VISIBLE);
            tvEmailErrorTip.setText(errorMessage);
        }
    }

    @Override
    public void onRegisterSuccess(LoginResultBean loginResult) {
        // Unlike login, success always leaves for the main screen; there is no return-to-caller
        // branch.
        ActivityStack2.getInstance().finishAll();
        EventLogger.logEventWithFlag("EarnBonus_Click", "SignIn_task");
        // Hands the result's registration flag and award bonus to the main screen.
        MainActivity.start(this, loginResult.isRegister(), loginResult.getAwardBonus());
    }
    //endregion

    @OnClick
    public void onViewClicked(View view) {
        if (!antiShakeUtils.isFastClick(view)) {
            switch (view.getId()) {
                case R.id.tvRegister:
                    submitRegister();
                    break;
                case R.id.tvBack:
                    finish();
                    break;
                // Both the back arrow and the back-to-login link just finish this screen,
                // revealing whatever launched it.
                case R.id.tvBackToLogin:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
    //endregion

    //region Private Methods

    public final void submitRegister() {
        String email = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String confirmPassword = etConfirmPassword.getText().toString().trim();
        // Checks stop at the first failure: email, then password length (6 to 20 inclusive after
        // trimming), then equality. For example a valid email with "abcdef" and "abcdeg" passes
        // the first two and shows only the mismatch tip.
        if (TextUtils.isEmpty(email) || !DeviceUtils.isValidEmail(email)) {
            tvEmailErrorTip.setText(getString(R.string.app_email_is_incorrect));
            tvEmailErrorTip.setVisibility(View.VISIBLE);
        } else if (password.length() < 6 || password.length() > 20) {
            tvPasswordErrorTip.setText(getString(R.string.app_password_is_not_compliant));
            tvPasswordErrorTip.setVisibility(View.VISIBLE);
        } else if (!password.equals(confirmPassword)) {
            tvConfirmPasswordErrorTip.setText(getString(R.string.entered_passwords_differ));
            tvConfirmPasswordErrorTip.setVisibility(View.VISIBLE);
        } else {
            // The second argument is always empty here; only the email and password reach the
            // presenter, not the confirmation.
            mPresenter.onRegisterSubmit(email, "", password);
        }
    }

    /**
     * Called after every edit in any of the three fields; each tip is hidden only when its own
     * condition now holds, and never shown.
     */
    public final void updateRegisterButton() {
        String email = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String confirmPassword = etConfirmPassword.getText().toString().trim();
        if (!TextUtils.isEmpty(email) && DeviceUtils.isValidEmail(email)) {
            tvEmailErrorTip.setVisibility(View.GONE);
        }
        if (password.length() >= 6 && password.length() <= 20) {
            tvPasswordErrorTip.setVisibility(View.GONE);
        }
        // Two empty password fields are equal, so this can hide the mismatch tip before anything
        // is typed.
        if (password.equals(confirmPassword)) {
            tvConfirmPasswordErrorTip.setVisibility(View.GONE);
        }
        // The button needs all three fields to be non-empty, but not valid or matching;
        // submitRegister still decides whether the form is sent.
        if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword)) {
            tvRegister.setBackgroundResource(R.drawable.ic_go_enabled);
            tvRegister.setEnabled(true);
        } else {
            tvRegister.setBackgroundResource(R.drawable.ic_go_unenabled);
            tvRegister.setEnabled(false);
        }
    }

    /**
     * Static helper the anonymous watcher uses to reach the instance.
     */
    public static void refreshRegisterState(RegisterActivity activity) {
        activity.updateRegisterButton();
    }

    //endregion

    @Override
    public EmptyErrorView getErrorView() {
        // The view-state callbacks below mirror the login screen's, each forwarding to one
        // ErrorViewHelper call with this activity.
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
