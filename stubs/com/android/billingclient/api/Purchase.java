/* Stand-in for the Play Billing client's Purchase (com.android.billingclient.api; not served here):
 * a purchase the stand-in store holds. It exists only when a test handed it in
 * (BillingClient.completePurchaseForTest). */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {

    private final String productId;
    final String productType;
    private final String purchaseToken;
    private final String obfuscatedAccountId;
    boolean acknowledged;

    Purchase(String productId, String productType, String purchaseToken, String obfuscatedAccountId) {
        this.productId = productId;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /** Null when the billing flow was given no obfuscated account id. */
    public AccountIdentifiers getAccountIdentifiers() {
        return obfuscatedAccountId == null ? null : new AccountIdentifiers(obfuscatedAccountId);
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    /** A subscription bought here renews until the user cancels it, which the stand-in store never does. */
    public boolean isAutoRenewing() {
        return BillingClient.ProductType.SUBS.equals(productType);
    }
}
