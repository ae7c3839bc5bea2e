/* Stand-in for the Play Billing client (com.android.billingclient.api; Google Play Billing is not
 * served here). There is no store behind it: no purchase ever completes by itself and no
 * subscription is active. A billing flow ends USER_CANCELED unless a test's own call
 * completePurchaseForTest handed in a purchase of that product; then it ends OK with that purchase,
 * which the store holds from then on (a one-time product until it is consumed, a subscription as an
 * active, auto-renewing one) and lists in queryPurchasesAsync. The store knows any product it is
 * asked about. Every answer arrives on the main looper, as the real client's do. Only the members
 * that the app's GooglePayManager calls. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    /** Purchases handed in by tests and not yet bought: product id to purchase token. */
    private static final Map<String, String> HANDED_IN = new LinkedHashMap<>();
    /** The purchases the store holds (not consumed, or subscriptions). */
    private static final List<Purchase> HELD = new ArrayList<>();

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored, while Play Billing binds to the Play Store service with it.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Test hook, the only way a purchase is paid here: the next billing flow of productId buys it with this token. */
    public static synchronized void completePurchaseForTest(String productId, String purchaseToken) {
        HANDED_IN.put(productId, purchaseToken);
    }

    /** Test hook: a store that holds no purchase and has none handed in, as on a fresh device. */
    public static synchronized void clearForTest() {
        HANDED_IN.clear();
        HELD.clear();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Ready at once, before the setup callback runs; in Play Billing isReady stays false until
        // the service connects.
        ready = true;
        mainHandler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    /**
     * Every product asked about gets details, while Play Billing leaves out products the store
     * does not know.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        mainHandler.post(() -> detailsListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        ProductDetails product = params.products.get(0).productDetails;
        Purchase purchase = null;
        synchronized (BillingClient.class) {
            String token = HANDED_IN.remove(product.getProductId());
            if (token != null) {
                purchase = new Purchase(product.getProductId(), product.getProductType(), token, params.obfuscatedAccountId);
                HELD.add(purchase);
            }
        }
        if (purchase == null) {
            mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        } else {
            List<Purchase> bought = Collections.singletonList(purchase);
            mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), bought));
        }
        // Always OK, and no purchase screen opens over the unused activity, while Play Billing
        // shows its purchase screen there.
        return new BillingResult(BillingResponseCode.OK);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        List<Purchase> held = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase purchase : HELD) {
                if (purchase.productType.equals(params.productType)) {
                    held.add(purchase);
                }
            }
        }
        mainHandler.post(() -> purchasesListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), held));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        synchronized (BillingClient.class) {
            HELD.removeIf(purchase -> purchase.getPurchaseToken().equals(params.purchaseToken));
        }
        mainHandler.post(() -> consumeListener.onConsumeResponse(new BillingResult(BillingResponseCode.OK), params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        synchronized (BillingClient.class) {
            for (Purchase purchase : HELD) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledged = true;
                }
            }
        }
        mainHandler.post(() -> ackListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            // A null listener is accepted here; Play Billing's build throws
            // IllegalArgumentException without one.
            return new BillingClient(listener);
        }
    }
}
