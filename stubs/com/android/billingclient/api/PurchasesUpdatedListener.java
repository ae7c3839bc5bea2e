/* Stand-in for the Play Billing client's PurchasesUpdatedListener (com.android.billingclient.api;
 * not served here): how a billing flow ends (OK with the purchases, or USER_CANCELED with null). */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
