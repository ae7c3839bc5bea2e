/* Stand-in for Play services' GoogleSignInClient (com.google.android.gms.auth.api.signin): makes
 * the intent of the sign-in screen. There is no Google sign-in screen in this build: the intent only
 * records what was asked, and the result comes back only if a test hands one in. */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

/**
 * There is no signOut, revokeAccess or silentSignIn here, though the library's client offers them.
 */
public class GoogleSignInClient {

    /** Action of the (absent) sign-in screen; the intent stays inside the app's own package. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    public static final String EXTRA_REQUEST_EMAIL = "requestEmail";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_SERVER_CLIENT_ID, options.serverClientId)
                .putExtra(EXTRA_REQUEST_EMAIL, options.requestEmail);
    }
}
