/* Stand-in for the Play Billing client's ProductDetailsResponseListener
 * (com.android.billingclient.api; not served here): the answer to queryProductDetailsAsync. */
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {

    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
