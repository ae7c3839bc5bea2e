/* Stand-in for the Play Billing client's PurchasesResponseListener (com.android.billingclient.api;
 * not served here): the answer to queryPurchasesAsync. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {

    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
