/* Stand-in for Play services' GoogleSignInAccount (com.google.android.gms.auth.api.signin): the
 * signed-in account. The stand-in makes one only from an account a test handed in
 * (GoogleSignIn.resultIntentForTest). */
package com.google.android.gms.auth.api.signin;

/**
 * Holds only the id token and e-mail address; the library's account also has an id, names and a
 * photo URL.
 */
public class GoogleSignInAccount {

    private final String idToken;
    private final String email;

    GoogleSignInAccount(String idToken, String email) {
        this.idToken = idToken;
        this.email = email;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }
}
