/* Stand-in for Play services' GoogleSignIn (com.google.android.gms.auth.api.signin; Google sign-in
 * is not rebuilt here): sign-in yields no account. getSignedInAccountFromIntent's Task throws
 * ApiException (12501, no account) unless the result intent carries an account that a test's own
 * call put there with resultIntentForTest. */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    /** Status code of a sign-in that ended without an account (GoogleSignInStatusCodes.SIGN_IN_CANCELLED). */
    public static final int SIGN_IN_CANCELLED = 12501;

    private static final String EXTRA_ACCOUNT = "googleSignInAccount";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /**
     * The library also keeps the signed-in account for getLastSignedInAccount; here nothing is
     * kept, and each result is read only from its intent.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        Bundle account = data != null ? data.getBundleExtra(EXTRA_ACCOUNT) : null;
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign-in returned no account")));
        }
        return Tasks.forResult(new GoogleSignInAccount(account.getString("idToken"), account.getString("email")));
    }

    /** Test hook: the result data of a sign-in screen that chose this account. */
    public static Intent resultIntentForTest(String idToken, String email) {
        Bundle account = new Bundle();
        account.putString("idToken", idToken);
        account.putString("email", email);
        return new Intent().putExtra(EXTRA_ACCOUNT, account);
    }
}
