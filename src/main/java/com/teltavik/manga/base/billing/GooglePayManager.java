/*
 * Links the app server's order records with Play Billing purchases through one BillingClient,
 * created on first use and connected by connect before each store call. A payment runs
 * launchPurchase, createOrder, launchBillingFlow, onPurchasesUpdated, keep, pollOrder, confirmed
 * and deliver. payingActivity and payingType carry the screen and product type from the flow's
 * launch to its result. queryPurchases and restoreOrder feed purchases found later into the same
 * store and polling. Screens get results through the PayCallback registered with setCallback, and
 * deliver chooses which one is called.
 */
package com.teltavik.manga.base.billing;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClient.ProductType;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.blankj.utilcode.util.Utils;
import com.teltavik.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;

/**
 * Google Play Billing for the app. A purchase is paid for the callers only once the server has it:
 * launchPurchase first makes the server order (createOrder, Google Play channel) and gives the
 * store its number as the purchase's obfuscated account id; the store's purchase is kept in
 * PayOrderStore as an unconfirmed order, and the server is asked for the order's state
 * (getOrderState) every 2 s, 10 retries at most, as PatrickPaymentPresenter polls its orders. Only a
 * paid order reports onGooglePaySuccess (the purchase is then consumed, a subscription acknowledged,
 * and the order leaves PayOrderStore); one the server hasn't confirmed stays there for restoreOrder.
 * A billing flow that ends without a purchase, or an order the server refuses, reports
 * onGooglePayCancel. Results arrive on the main looper.
 */
public class GooglePayManager implements PurchasesUpdatedListener {

    private static final GooglePayManager INSTANCE = new GooglePayManager();

    /** The server's product type of the membership products, sold as subscriptions. */
    private static final int TYPE_MEMBERSHIP = 2;
    /** The channel code of Google Play ("Primeval"), as TopUpActivity loads its products. */
    private static final int CHANNEL_GOOGLE_PLAY = 0;
    /**
     * The getOrderState data value that means paid. With code 0, any other value keeps polling.
     */
    private static final int ORDER_PAID = 1;
    /**
     * Polling starts at retries 0 and continues while retries is below 10, so an order is asked
     * about at most 11 times, with ten 2 s pauses (about 20 s) between the answers.
     */
    private static final int MAX_RETRIES = 10;

    /**
     * Insertion order matters: deliver's fallback takes the last entry, and the remove-then-put in
     * setCallback moves a re-registered owner to the end.
     */
    private final Map<LifecycleOwner, PayCallback> callbacks = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until the first connect, then reused for every later store call.
     */
    private BillingClient billingClient;
    /** The screen and product type of the billing flow in progress. */
    private Activity payingActivity;
    /**
     * Never cleared, so it holds the product type of the last launched flow, and
     * onPurchasesUpdated stores it with every purchase it receives.
     */
    private String payingType;
    /** Set once openSubscriptionSettings has sent the user to the store's subscription settings. */
    private boolean subscriptionSettingsOpened;

    public static GooglePayManager getInstance() {
        return INSTANCE;
    }

    /**
     * Billing results for one screen. onCheckResult carries the boolean answer (active
     * subscription); the success arguments are the product id and the purchase token.
     */
    public interface PayCallback {
        void onGooglePaySuccess(String productId, String purchaseToken);

        void onGooglePayCancel();

        void onCheckResult(boolean result);
    }

    /**
     * One callback per lifecycle owner; it is dropped when the owner is destroyed.
     */
    public void setCallback(LifecycleOwner owner, PayCallback callback) {
        // An owner that is already destroyed would never send onDestroy to a new observer, so its
        // callback would stay in the map; such owners are refused.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        callbacks.remove(owner);
        callbacks.put(owner, callback);
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                // Each call adds its own observer. The identity check stops an older observer from
                // removing a newer callback registered for the same owner.
                if (callbacks.get(source) == callback) {
                    callbacks.remove(source);
                }
            }
        });
    }

    /** Runs onReady once the store is connected, onFailed when it can't be. */
    private void connect(Runnable onReady, Runnable onFailed) {
        if (billingClient == null) {
            // The manager itself is the purchase listener, so purchase results from any flow
            // arrive in onPurchasesUpdated.
            billingClient = BillingClient.newBuilder(Utils.getApp()).setListener(this).enablePendingPurchases().build();
        }
        // When the client is already connected, onReady runs at once on the calling thread.
        if (billingClient.isReady()) {
            onReady.run();
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult result) {
                if (result.getResponseCode() == BillingResponseCode.OK) {
                    onReady.run();
                } else {
                    onFailed.run();
                }
            }

            // A dropped connection is not retried here; the next connect sees isReady false and
            // starts a new connection.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Adds the store's unconfirmed purchases (neither consumed nor acknowledged) to PayOrderStore.
     */
    public void queryPurchases() {
        connect(() -> {
            // Both product types are queried, and each result listener captures its own type, so
            // every stored order records how it must be settled.
            for (String type : new String[] {ProductType.INAPP, ProductType.SUBS}) {
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(),
                        (result, purchases) -> {
                            for (Purchase purchase : purchases) {
                                // Acknowledged purchases are skipped, so only unconfirmed ones are
                                // stored. This only stores them; polling starts in restoreOrder.
                                if (!purchase.isAcknowledged()) {
                                    keep(purchase, type);
                                }
                            }
                        });
            }
        }, () -> {
        });
    }

    public void launchPurchase(Activity activity, int type, String typeName, String productId, String price) {
        // Example: type 2 becomes a subscription; any other type is an in-app product.
        String productType = type == TYPE_MEMBERSHIP ? ProductType.SUBS : ProductType.INAPP;
        // The server order is created before the store is contacted, so it exists even when the
        // billing flow later fails or is cancelled.
        ApiManager.getInstance().getService().createOrder(0, type, productId, 2, CHANNEL_GOOGLE_PLAY)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> {
                    if (response.getCode() == 0) {
                        String orderNo = String.valueOf(response.getData());
                        connect(() -> launchBillingFlow(activity, productId, productType, orderNo),
                                () -> deliver(activity, productId, null));
                    } else {
                        // A non-zero code shows the server's message and reports a cancel to the
                        // screen.
                        ToastUtils.show(response.getMsg());
                        deliver(activity, productId, null);
                    }
                }, throwable -> deliver(activity, productId, null));
    }

    private void launchBillingFlow(Activity activity, String productId, String productType, String orderNo) {
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId).setProductType(productType).build();
        billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(product)).build(),
                (result, details) -> {
                    // If the query fails or the product is unknown, a cancel is reported before
                    // payingActivity is touched.
                    if (result.getResponseCode() != BillingResponseCode.OK || details.isEmpty()) {
                        deliver(activity, productId, null);
                        return;
                    }
                    ProductDetails productDetails = details.get(0);
                    BillingFlowParams.ProductDetailsParams.Builder params =
                            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails);
                    // Only subscriptions carry offer details; the first offer's token is used.
                    // In-app products have null here and need no offer token.
                    if (productDetails.getSubscriptionOfferDetails() != null) {
                        params.setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken());
                    }
                    // Set before launching so onPurchasesUpdated can send the result to this
                    // screen. If the launch fails, payingActivity is cleared below because no
                    // purchase result will follow.
                    payingActivity = activity;
                    payingType = productType;
                    BillingResult launched = billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(Collections.singletonList(params.build()))
                            .setObfuscatedAccountId(orderNo).build());
                    if (launched.getResponseCode() != BillingResponseCode.OK) {
                        payingActivity = null;
                        deliver(activity, productId, null);
                    }
                });
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult result, @Nullable List<Purchase> purchases) {
        // Taken and cleared first, so each launch is answered only once. An update that arrives
        // with no pending launch gets null, and deliver then falls back to the last registered
        // callback.
        Activity activity = payingActivity;
        payingActivity = null;
        // A user cancel, any error code or a null list all report a cancel.
        if (result.getResponseCode() != BillingResponseCode.OK || purchases == null) {
            deliver(activity, null, null);
            return;
        }
        for (Purchase purchase : purchases) {
            // keep returns the stored entry when the token is already saved, so a repeated update
            // polls the same order. A purchase without an order number gets null and nothing is
            // reported for it.
            NoPayOrdersBeans.NoPayOrdersBean order = keep(purchase, payingType);
            if (order != null) {
                pollOrder(activity, order, 0);
            }
        }
    }

    /**
     * Retries an unconfirmed order: it is paid only when the server answers that its order is.
     */
    public void restoreOrder(NoPayOrdersBeans.NoPayOrdersBean order) {
        if (order != null && order.getOrderNo() != null) {
            // Null activity: deliver picks the last registered callback.
            pollOrder(null, order, 0);
        }
    }

    /** Asks the server for the order's state, again after 2 s while it is unpaid. */
    private void pollOrder(Activity activity, NoPayOrdersBeans.NoPayOrdersBean order, int retries) {
        ApiManager.getInstance().getService().getOrderState(order.getOrderNo())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(state -> {
                    // A non-zero code stops polling and reports nothing; the order stays in
                    // PayOrderStore for restoreOrder. A network error also stops polling, after
                    // its stack trace is printed.
                    if (state.getCode() != 0) {
                        return;
                    }
                    if (state.getData() == ORDER_PAID) {
                        confirmed(activity, order);
                    } else if (retries < MAX_RETRIES) {
                        // Example: at retries 0 the order is unpaid, so retries 1 is asked after
                        // 2000 ms. At retries 10 an unpaid answer ends the polling.
                        mainHandler.postDelayed(() -> pollOrder(activity, order, retries + 1), 2000);
                    }
                }, Throwable::printStackTrace);
    }

    /** The server has the order: the purchase leaves PayOrderStore and the store, once. */
    private void confirmed(Activity activity, NoPayOrdersBeans.NoPayOrdersBean order) {
        List<NoPayOrdersBeans.NoPayOrdersBean> orders = storedOrders();
        // removeIf works on a fresh copy. If no stored entry has this token because another poll
        // already confirmed it, nothing is acknowledged or reported again, so success is reported
        // once per purchase.
        if (!orders.removeIf(stored -> order.getPurchaseToken().equals(stored.getPurchaseToken()))) {
            return;
        }
        // The shorter list is saved before the store call, so a failed consume or acknowledge does
        // not bring the order back for another poll.
        PayOrderStore.saveNoPayOrders(orders);
        String token = order.getPurchaseToken();
        connect(() -> {
            // A subscription is acknowledged so the user keeps it; an in-app product is consumed
            // so it can be bought again. The results of both calls are ignored.
            if (ProductType.SUBS.equals(order.getProductType())) {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build(),
                        result -> {
                        });
            } else {
                billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(token).build(),
                        (result, consumed) -> {
                        });
            }
        }, () -> {
        });
        // Success is reported at once, without waiting for the consume or acknowledge to finish.
        deliver(activity, order.getProductId(), token);
    }

    /** Adds the purchase to PayOrderStore unless it is there; null when it names no server order. */
    private static NoPayOrdersBeans.NoPayOrdersBean keep(Purchase purchase, String productType) {
        AccountIdentifiers ids = purchase.getAccountIdentifiers();
        // A purchase made without an order number, such as one not launched through
        // launchBillingFlow, cannot be matched to a server order and is not stored.
        if (ids == null || ids.getObfuscatedAccountId() == null) {
            return null;
        }
        // Only the purchase's first product id is recorded.
        NoPayOrdersBeans.NoPayOrdersBean order = new NoPayOrdersBeans.NoPayOrdersBean(purchase.getProducts().get(0),
                purchase.getPurchaseToken(), ids.getObfuscatedAccountId(), productType);
        List<NoPayOrdersBeans.NoPayOrdersBean> orders = storedOrders();
        for (NoPayOrdersBeans.NoPayOrdersBean stored : orders) {
            // Entries are matched by purchase token, and the stored instance is returned, so
            // duplicates are never saved.
            if (order.getPurchaseToken().equals(stored.getPurchaseToken())) {
                return stored;
            }
        }
        orders.add(order);
        PayOrderStore.saveNoPayOrders(orders);
        return order;
    }

    private static List<NoPayOrdersBeans.NoPayOrdersBean> storedOrders() {
        NoPayOrdersBeans beans = PayOrderStore.getNoPayOrders();
        // Always a new mutable list, empty when nothing is stored or the text cannot be read, so
        // callers can change it and save it.
        List<NoPayOrdersBeans.NoPayOrdersBean> orders = new ArrayList<>();
        if (beans != null && beans.getNoPayOrdersBeanList() != null) {
            orders.addAll(beans.getNoPayOrdersBeanList());
        }
        return orders;
    }

    /**
     * Answers whether a subscription renews, when the user comes back to the screen from the
     * subscription settings that openSubscriptionSettings opened, and only then.
     */
    public void checkSubscription(Activity activity, PayCallback callback) {
        // Resets the flag so a settings visit made before this call does not count.
        subscriptionSettingsOpened = false;
        // An activity that is not a LifecycleOwner never gets an answer.
        if (!(activity instanceof LifecycleOwner)) {
            return;
        }
        ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                if (!subscriptionSettingsOpened) {
                    return;
                }
                // Cleared before querying, so a later resume without a new settings visit asks
                // nothing.
                subscriptionSettingsOpened = false;
                connect(() -> billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType(ProductType.SUBS).build(),
                        (result, purchases) -> {
                            // A failed query gives no answer at all.
                            if (result.getResponseCode() != BillingResponseCode.OK) {
                                return;
                            }
                            boolean renewing = false;
                            for (Purchase purchase : purchases) {
                                // Example: two subscriptions, one auto-renewing, gives true; no
                                // subscriptions gives false.
                                renewing |= purchase.isAutoRenewing();
                            }
                            callback.onCheckResult(renewing);
                        }), () -> {
                });
            }
        });
    }

    public void openSubscriptionSettings() {
        Context context = Utils.getApp();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/account/subscriptions?package=" + context.getPackageName()));
        // The activity is started from the application context, which requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            // The flag is set only when the activity actually started. If nothing can open the
            // link, it stays false and checkSubscription's observer will not answer.
            subscriptionSettingsOpened = true;
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /** The launching screen's callback, else the one registered last. */
    private void deliver(Activity activity, String productId, String token) {
        // Only a LifecycleOwner activity can be a map key; any other activity, or null, goes
        // straight to the fallback.
        PayCallback callback = activity instanceof LifecycleOwner ? callbacks.get(activity) : null;
        if (callback == null) {
            // The loop leaves callback at the last entry in insertion order, the most recently
            // registered.
            for (PayCallback registered : callbacks.values()) {
                callback = registered;
            }
        }
        if (callback == null) {
            return;
        }
        PayCallback target = callback;
        // A non-null token means success. Every result is posted to the main looper, whatever
        // thread deliver runs on.
        if (token != null) {
            mainHandler.post(() -> target.onGooglePaySuccess(productId, token));
        } else {
            mainHandler.post(target::onGooglePayCancel);
        }
    }
}
