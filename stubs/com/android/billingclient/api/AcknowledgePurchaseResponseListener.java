/* Stand-in for the Play Billing client's AcknowledgePurchaseResponseListener
 * (com.android.billingclient.api; not served here): the answer to acknowledgePurchase. */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {

    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
