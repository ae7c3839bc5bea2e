/* Stand-in for the Play Billing client's ConsumeResponseListener (com.android.billingclient.api; not
 * served here): the answer to consumeAsync. */
package com.android.billingclient.api;

public interface ConsumeResponseListener {

    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
