/*
 * Drives the sign-in screen's four routes to one outcome. Guest, Facebook and Google logins each
 * show the loading dialog and hand a source code (0, 2 or 4) to WelcomePresenter, which reports
 * back through onLoginSuccess or onLoginFail from LoginCallback; the e-mail route opens
 * LoginActivity instead. startType is read once in initViews and every branch consults it: it
 * hides buttons and decides whether a success finishes back to the caller or launches the next
 * screen. Google and Facebook both return through onActivityResult, so that method handles the
 * Google request code and also forwards every result to the Facebook CallbackManager.
 */
package com.teltavik.manga.page.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.teltavik.manga.R;
import com.teltavik.manga.base.account.LoginResultBean;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.DialogTopUpView;
import com.teltavik.manga.page.discover.RecommendActivity;
import com.teltavik.manga.page.login.LoginActivity;
import com.teltavik.manga.page.main.MainActivity;
import com.teltavik.manga.page.welcome.mvp.WelcomePresenter;

import app.common.AppInstallChecker;
import app.common.Navigator;
import app.common.SpUtils;
import app.core.main.page.account.event.LoginSuccessEvent;
import app.login.contract.LoginCallback;
import e.w.b.h.g.model.EmptyAccountModel;
import analytics.EventLogger;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.teltavik.common.utils.ToastUtils;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The sign-in screen: guest, Google, Facebook or e-mail. The "login_start_type" extra says why it
 * opened: 0 (or missing) on a first start from WelcomeActivity, 1 when the token was rejected, 2
 * when a guest asks to sign in from inside the app. Types 0 and 1 go on to the recommendation
 * page after the first login and to the main screen after later ones; type 2 posts a
 * LoginSuccessEvent and returns to the screen that asked. Guests have no guest button on type 2.
 */
public class LoginWelcomeActivity extends BaseMvpActivity<WelcomePresenter> implements LoginCallback {

    /**
     * Intent extra read in initViews; an absent extra reads as 0.
     */
    public static final String ARG_LOGIN_START_TYPE = "login_start_type";
    /**
     * Request code of the Google sign-in screen, the same one the other login entries use.
     */
    public static final int RC_GOOGLE_SIGN_IN = 2457;

    /**
     * Set in initViews from the intent; onLoginSuccess and onLoginSuccessEvent both branch on it,
     * so it must be read before any login can finish.
     */
    public int startType;
    /**
     * Created lazily on the first Facebook attempt; onActivityResult forwards results only while
     * it is non-null.
     */
    public CallbackManager facebookCallbackManager;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_login_welcome);
    }

    @Override
    protected WelcomePresenter createPresenter() {
        return new WelcomePresenter(this);
    }

    @Override
    public boolean isSupportEventBus() {
        return true;
    }

    @Override
    protected void initViews() {
        startType = getIntent().getIntExtra(ARG_LOGIN_START_TYPE, 0);
        View closeView = findViewById(R.id.iv_close);
        View guestView = findViewById(R.id.tv_guest);
        // A first start has nothing to go back to, and a guest has no use for another guest login.
        closeView.setVisibility(startType == 0 ? View.GONE : View.VISIBLE);
        guestView.setVisibility(startType == 2 ? View.GONE : View.VISIBLE);
        // Closing just finishes: no result is set and no event is posted.
        closeView.setOnClickListener(v -> finish());
        guestView.setOnClickListener(this::onGuestClick);
        findViewById(R.id.tv_email_login).setOnClickListener(this::onEmailClick);
        findViewById(R.id.iv_google).setOnClickListener(v -> loginWithGoogle());
        findViewById(R.id.iv_facebook).setOnClickListener(v -> loginWithFacebook());
    }

    private void onGuestClick(View view) {
        // The dialog stays up until onLoginSuccess or onLoginFail hides it.
        DialogTopUpView.getInstance().showLoadingDialog("");
        // Source 0 marks the guest login in onLoginSuccess.
        mPresenter.onStateChanged(0);
    }

    /**
     * The e-mail screen goes to the main screen itself, except for a guest signing in from inside
     * the app, who returns where they were (LoginActivity then posts a LoginSuccessEvent).
     */
    private void onEmailClick(View view) {
        Bundle extra = new Bundle();
        extra.putBoolean(LoginActivity.ARG_KEY_TO_MAIN, startType != 2);
        Navigator.launch(this, LoginActivity.class, extra);
    }

    public final void loginWithFacebook() {
        // Checked first, so without the app the user gets only a toast and no login is started.
        if (!AppInstallChecker.isFacebookInstalled()) {
            ToastUtils.show(getString(R.string.you_have_not_install_the_app));
            return;
        }
        if (facebookCallbackManager == null) {
            facebookCallbackManager = CallbackManager.Factory.create();
        }
        EventLogger.logLoginEvent("Facebook");
        // The callback is registered on every tap, against the shared manager; the login result
        // reaches it through onActivityResult, which forwards to facebookCallbackManager.
        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The loading dialog is shown only once Facebook has returned a token, not at the
                // tap, so cancel and error, which only log, leave no dialog open.
                DialogTopUpView.getInstance().showLoadingDialog("");
                // Source 2 marks Facebook.
                mPresenter.showLoginError(loginResult.getAccessToken().getToken(), 2);
            }

            @Override
            public void onCancel() {
                LogUtils.e("facebook callback cancel");
            }

            @Override
            public void onError(FacebookException e) {
                LogUtils.e("facebook callback error " + e.getMessage());
            }
        });
        // Asks for the public profile and e-mail read permissions; the screen this opens reports
        // back through onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    public final void loginWithGoogle() {
        if (!AppInstallChecker.isGoogleInstalled()) {
            ToastUtils.show(getString(R.string.you_have_not_install_the_app));
            return;
        }
        EventLogger.logLoginEvent("Google");
        // Requests an ID token for the app's web client id plus the e-mail; that ID token is what
        // onActivityResult passes on to the presenter.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        Intent signInIntent = GoogleSignIn.getClient(this, options).getSignInIntent();
        // The result comes back to onActivityResult under RC_GOOGLE_SIGN_IN.
        startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            try {
                // The dialog is shown before getResult so the catch block can hide it on failure;
                // a success leaves it for onLoginSuccess or onLoginFail to hide.
                DialogTopUpView.getInstance().showLoadingDialog("");
                // getResult throws ApiException when sign-in did not succeed, which skips the
                // presenter call.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                // Source 4 marks Google.
                mPresenter.showLoginError(account.getIdToken(), 4);
            } catch (ApiException e) {
                LogUtils.e("google sign in failed " + e.getStatusCode());
                DialogTopUpView.getInstance().hideLoadingDialog();
            }
        }
        // Runs for every request code, so Facebook results are delivered whatever the Google
        // branch did.
        if (facebookCallbackManager != null) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The presenter has saved the account before this runs.
     */
    @Override
    public void onLoginSuccess(LoginResultBean bean, int source) {
        // Hidden first, so no path below leaves the dialog behind.
        DialogTopUpView.getInstance().hideLoadingDialog();
        // A guest login (source 0) logs no event here; for example, a Facebook success arrives
        // with source 2 and logs facebook_logging.
        if (source == 4) {
            EventLogger.logEventWithFlag("logging", "google_logging");
        } else if (source == 2) {
            EventLogger.logEventWithFlag("logging", "facebook_logging");
        }
        // A guest signing in from inside the app skips the first-start flags and the first-login
        // check below.
        if (startType == 2) {
            EventBus.getDefault().post(new LoginSuccessEvent());
            finish();
            return;
        }
        // The first-start prompts are done with once someone has signed in.
        SpUtils.put("is_get_started", true);
        SpUtils.put("is_first_big_cover_started", true);
        SpUtils.put("is_first_pc_started", true);
        SpUtils.put("is_first_discover_push_message_started", true);
        SpUtils.put("is_first_mine_push_message_started", true);
        // A missing key defaults to true, so a fresh install counts as a first login.
        if (SPUtils.getInstance().getBoolean("is_first_login", true)) {
            // Only the first login on this device shows the recommendation page.
            SPUtils.getInstance().put("is_first_login", false);
            Bundle bundle = new Bundle();
            // The recommendation page gets the register flag and award bonus under these keys, the
            // same two values MainActivity.start takes in the else branch.
            bundle.putBoolean("is_register", bean.isRegister());
            bundle.putInt("award_bonus", bean.getAwardBonus());
            Navigator.launch(this, RecommendActivity.class, bundle);
        } else {
            MainActivity.start(this, bean.isRegister(), bean.getAwardBonus());
        }
        // Finishes on both branches, so going back does not return to the sign-in screen.
        finish();
    }

    @Override
    public void onLoginFail() {
        // Only hides the dialog; the buttons stay usable, so the user can try again.
        DialogTopUpView.getInstance().hideLoadingDialog();
    }

    /**
     * A rejected token brings the user here, so the (sticky) sign-out event must not close this
     * screen as it closes the others: it is used up instead.
     */
    @Override
    public void onLoginOutEvent(EmptyAccountModel event) {
        // Removing it stops the sticky event from being delivered again to this or later
        // subscribers.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * An e-mail login started here for a guest (type 2) ends here too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // Other start types ignore the event, since they finish themselves after launching the
        // next screen.
        if (startType == 2) {
            finish();
        }
    }
}
