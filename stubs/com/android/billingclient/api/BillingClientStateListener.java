/* Stand-in for the Play Billing client's BillingClientStateListener (com.android.billingclient.api;
 * not served here): the answer to startConnection. */
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
