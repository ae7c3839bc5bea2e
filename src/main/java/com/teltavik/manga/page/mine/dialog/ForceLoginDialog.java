/*
 * Shows a full-screen login prompt offering the regular login screen, Facebook or Google. Both
 * social paths end by handing a token and a source number to a WelcomePresenter, which reports
 * back through the LoginCallback methods. On success, the toMain flag set at creation decides
 * whether MainActivity is opened or a LoginSuccessEvent is posted. The loading animation is shown
 * when a token is being sent and hidden on success, failure or a Google error.
 */
package com.teltavik.manga.page.mine.dialog;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.facebook.FacebookException;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.teltavik.manga.R;
import com.teltavik.manga.base.account.LoginResultBean;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.login.LoginActivity;
import com.teltavik.manga.page.main.MainActivity;
import com.teltavik.manga.page.welcome.mvp.WelcomePresenter;
import com.teltavik.manga.ui.mine.dialog.BaseDialogFragment;

import app.common.AppInstallChecker;
import app.common.Navigator;
import app.databinding.ForceLoginDialogBinding;
import app.login.contract.LoginCallback;
import app.core.main.page.account.event.LoginSuccessEvent;
import app.mvp.ErrorViewHelper;
import analytics.EventLogger;
import app.util.ext.DialogExtKt;
import com.teltavik.common.utils.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements LoginCallback so the presenter created in onCreateView can report login results and
 * error views back to this fragment.
 */
public class ForceLoginDialog extends BaseDialogFragment implements LoginCallback {

    public ForceLoginDialogBinding binding;
    /**
     * Picks the destination after a successful login; it falls back to true when the arguments or
     * the key are missing.
     */
    public boolean toMain;
    /**
     * Kept so hideLoading can stop the same animation; it stays null until showLoading first runs,
     * which is why hideLoading checks it.
     */
    public AnimationDrawable loadingAnimation;
    public WelcomePresenter presenter;
    /**
     * Created lazily on the first Facebook attempt; while it is null, onActivityResult forwards
     * nothing to Facebook.
     */
    public CallbackManager facebookCallbackManager;

    public static ForceLoginDialog newInstance(boolean toMain) {
        Bundle args = new Bundle();
        // Stored under "to_main", the same key onCreate reads back and onLoginClick forwards to
        // LoginActivity.
        args.putBoolean("to_main", toMain);
        ForceLoginDialog dialog = new ForceLoginDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogExtKt.setupFullScreenDialog(this);
        Bundle arg = getArguments();
        if (arg != null) {
            toMain = arg.getBoolean("to_main", true);
        } else {
            toMain = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
        ViewGroup container, Bundle savedInstanceState) {

        // Window styling and the status bar setup only run when a Dialog exists, but the binding,
        // presenter and listeners are set up either way.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            window.setWindowAnimations(R.style.bottom_dialog_anim_style);
            window.setDimAmount(0.3f);

            ImmersionBar statusBarConfig = ImmersionBar.with(this);
            statusBarConfig.statusBarDarkFont(true, 0.2f);
            statusBarConfig.init();
        }

        binding = ForceLoginDialogBinding.inflate(inflater, container, false);
        // A new presenter is made for each view, with this fragment as its callback; both social
        // login paths call it.
        presenter = new WelcomePresenter(this);
        initListeners();
        return binding.getRoot();
    }

    public final void initListeners() {
        binding.closeView.setOnClickListener(this::onCloseClick);
        binding.cancelView.setOnClickListener(this::onCancelClick);
        binding.loginView.setOnClickListener(this::onLoginClick);
        binding.facebookView.setOnClickListener(this::onFacebookClick);
        binding.googleView.setOnClickListener(this::onGoogleClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onLoginClick(View view) {
        Bundle extra = new Bundle();
        extra.putBoolean("to_main", toMain);
        // Passes the same flag on, so LoginActivity receives the same destination choice; this
        // dialog stays open behind it.
        Navigator.launch(requireContext(), LoginActivity.class, extra);
    }

    private void onFacebookClick(View view) {
        loginWithFacebook();
    }

    private void onGoogleClick(View view) {
        loginWithGoogle();
    }

    public final void showLoading() {
        binding.loadingView.setVisibility(View.VISIBLE);
        // The view's drawable is cast to AnimationDrawable, so the layout must give loadingView an
        // animation drawable, or this cast throws.
        loadingAnimation = (AnimationDrawable) binding.loadingView.getDrawable();
        loadingAnimation.start();
    }

    public final void hideLoading() {
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        binding.loadingView.setVisibility(View.GONE);
    }

    public final void loginWithFacebook() {
        // The install check comes first, so a missing app only shows a toast: no event is logged
        // and no callback is registered.
        if (!AppInstallChecker.isFacebookInstalled()) {
            ToastUtils.show(getString(R.string.you_have_not_install_the_app));
            return;
        }
        if (facebookCallbackManager == null) {
            facebookCallbackManager = CallbackManager.Factory.create();
        }
        EventLogger.logLoginEvent("Facebook");
        List<String> permissions = Arrays.asList("public_profile", "email");
        // The callback is registered on the shared LoginManager at each attempt; its results only
        // arrive once onActivityResult forwards them to facebookCallbackManager.
        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult facebookLoginResult) {
                showLoading();
                String token = facebookLoginResult.getAccessToken().getToken();
                // Source 2 marks a Facebook token; onLoginSuccess logs any source other than 0 and
                // 4 as a Facebook login.
                presenter.showLoginError(token, 2);
            }

            @Override
            public void onCancel() {
                // Cancel and error are only logged; loading has not been shown yet, so nothing
                // needs hiding.
                LogUtils.e("facebook callback cancel");
            }

            @Override
            public void onError(FacebookException e) {
                LogUtils.e("facebook callback error " + e.getMessage());
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(requireActivity(), permissions);
    }

    public final void loginWithGoogle() {
        if (!AppInstallChecker.isGoogleInstalled()) {
            ToastUtils.show(getString(R.string.you_have_not_install_the_app));
            return;
        }
        EventLogger.logLoginEvent("Google");
        String serverClientId = getString(R.string.default_web_client_id);
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        // Asking for an ID token with the web client id makes the returned account carry the token
        // that is later sent to the presenter.
        builder.requestIdToken(serverClientId);
        builder.requestEmail();
        GoogleSignInOptions gso = builder.build();
        Intent signInIntent = GoogleSignIn.getClient(requireContext(), gso).getSignInIntent();
        // 2457 is the request code of the Google sign-in screen
        startActivityForResult(signInIntent, 2457);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2457) {
            try {
                // Loading is shown before getResult can throw, so the catch block must hide it
                // again.
                showLoading();
                GoogleSignInAccount account = (GoogleSignInAccount) GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                String idToken = account.getIdToken();
                String email = account.getEmail();
                // Source 4 marks a Google token, which onLoginSuccess logs as google_logging.
                presenter.showLoginError(idToken, 4);
            } catch (ApiException apiException) {
                String status = String.format("%s| Statuscode :%s  | Status :%s", apiException.getMessage(), apiException.getStatusCode(), apiException.getStatus());
                // Hiding here keeps the spinner from staying up after a failed Google sign-in.
                hideLoading();
            }
        }
        // Forward the result to the Facebook callback manager.
        if (facebookCallbackManager != null) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onLoginSuccess(LoginResultBean bean, int fromType) {
        hideLoading();
        // Maps the source to a log flag: 0 gives guest and 4 gives google_logging, while anything
        // else, such as the 2 sent by the Facebook path, gives facebook_logging.
        if (fromType == 0) {
            EventLogger.logEventWithFlag("logging", "guest");
        } else if (fromType == 4) {
            EventLogger.logEventWithFlag("logging", "google_logging");
        } else {
            EventLogger.logEventWithFlag("logging", "facebook_logging");
        }
        // When toMain is true, MainActivity opens with the register flag and award bonus from the
        // result; otherwise subscribers on the default EventBus get a LoginSuccessEvent. The
        // dialog is dismissed in both cases.
        if (toMain) {
            MainActivity.start(requireContext(), bean.isRegister(), bean.getAwardBonus());
        } else {
            EventBus.getDefault().post(new LoginSuccessEvent());
        }
        dismiss();
    }

    @Override
    public void onLoginFail() {
        // Only the loading view is hidden, so the dialog stays open and the user can try again.
        hideLoading();
    }

    @Override
    public void showLoadingDialog() {
        // This and the remaining LoginCallback methods pass the work to ErrorViewHelper with this
        // fragment.
        ErrorViewHelper.showNoNetworkView(this);
    }

    @Override
    public void hideLoadingDialog() {
        ErrorViewHelper.removeErrorView(this);
    }

    @Override
    public EmptyErrorView getErrorView() {
        return ErrorViewHelper.findErrorView(this);
    }

    @Override
    public void showEmptyErrorView(String hxc, String hxc2) {
        ErrorViewHelper.showErrorView(this, hxc, hxc2);
    }

    @Override
    public void hideEmptyErrorView() {
        ErrorViewHelper.hideErrorView(this);
    }

    @Override
    public void showMessage(String message, int srcId) {
        ErrorViewHelper.showErrorUnlessIgnored(this, message, srcId);
    }

    @Override
    public void showMessage(String message) {
        ErrorViewHelper.showErrorToast(this, message);
    }

    @Override
    public void showMessage(int srcId) {
        ErrorViewHelper.showErrorCode(this, srcId);
    }
}
