/* Stand-in for the Facebook SDK's AccessToken (com.facebook): the token a login hands back. The
 * stand-in makes one only from a token a test handed in (LoginManager.resultIntentForTest). */
package com.facebook;

public final class AccessToken {

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
