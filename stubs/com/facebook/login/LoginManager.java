/* Stand-in for the Facebook SDK's LoginManager (com.facebook.login; Facebook login is not rebuilt
 * here): logging in starts the (absent) login screen for a result under Facebook's login request
 * code, and that screen hands back nothing. The registered FacebookCallback hears onSuccess only when
 * a test's own call returns resultIntentForTest(token) as that result; RESULT_CANCELED gives
 * onCancel, any other result onError. Where no screen can be started at all (a device), onError. */
package com.facebook.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {

    /** Facebook's login request code (0xface). */
    public static final int REQUEST_CODE = 0xface;
    /** Action of the (absent) login screen; the intent stays inside the app's own package. */
    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    public static final String EXTRA_PERMISSIONS = "permissions";
    private static final String EXTRA_ACCESS_TOKEN = "access_token";

    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> lastCallback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        lastCallback = callback;
        ((CallbackManagerImpl) callbackManager).registerCallback(REQUEST_CODE, (resultCode, data) -> {
            deliver(resultCode, data, callback);
            return true;
        });
    }

    /**
     * Where no Facebook app is installed, the SDK falls back to a web login; this stub never does.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        try {
            activity.startActivityForResult(loginIntent(activity.getPackageName(), permissions), REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            failNoLoginScreen();
        }
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        try {
            fragment.startActivityForResult(loginIntent(fragment.requireContext().getPackageName(), permissions), REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            failNoLoginScreen();
        }
    }

    /** Test hook: the result data of a login screen that granted this access token. */
    public static Intent resultIntentForTest(String accessToken) {
        return new Intent().putExtra(EXTRA_ACCESS_TOKEN, accessToken);
    }

    private static Intent loginIntent(String packageName, Collection<String> permissions) {
        return new Intent(ACTION_LOGIN).setPackage(packageName)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
    }

    private void failNoLoginScreen() {
        if (lastCallback != null) {
            lastCallback.onError(new FacebookException("Facebook login is not available in this build"));
        }
    }

    private static void deliver(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        String token = data != null ? data.getStringExtra(EXTRA_ACCESS_TOKEN) : null;
        if (resultCode == Activity.RESULT_OK && token != null) {
            // The SDK also makes a new token the current AccessToken; this stub only hands it to
            // the callback.
            callback.onSuccess(new LoginResult(new AccessToken(token)));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else {
            callback.onError(new FacebookException("Login returned no access token"));
        }
    }
}
