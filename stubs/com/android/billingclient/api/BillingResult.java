/* Stand-in for the Play Billing client's BillingResult (com.android.billingclient.api; not served
 * here): the response code of a call (BillingClient.BillingResponseCode). */
package com.android.billingclient.api;

public final class BillingResult {

    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
