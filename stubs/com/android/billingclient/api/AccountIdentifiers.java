/* Stand-in for the Play Billing client's AccountIdentifiers (com.android.billingclient.api; not
 * served here): the obfuscated account id that the billing flow was given. */
package com.android.billingclient.api;

public final class AccountIdentifiers {

    private final String obfuscatedAccountId;

    AccountIdentifiers(String obfuscatedAccountId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    public String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }
}
