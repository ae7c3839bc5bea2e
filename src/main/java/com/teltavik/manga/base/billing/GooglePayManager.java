package com.teltavik.manga.base.billing;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Play Billing (not served here): there is no billing backend, so nothing is
 * ever bought by itself. launchPurchase, restoreOrder and checkSubscription answer "cancelled" /
 * "not subscribed"; queryPurchases finds nothing. Only a purchase that a test hands in through
 * {@link #completePurchaseForTest(String, String)} is reported as paid, once, to the registered
 * callback. Results arrive on the main looper, as the real client's do.
 */
public class GooglePayManager {

    private static final GooglePayManager INSTANCE = new GooglePayManager();

    /** Purchases handed in by tests and not yet delivered: product id to purchase token. */
    private static final Map<String, String> TEST_PURCHASES = new LinkedHashMap<>();

    private final Map<LifecycleOwner, PayCallback> callbacks = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static GooglePayManager getInstance() {
        return INSTANCE;
    }

    /**
     * The only way a purchase is paid here: the next launchPurchase of productId (or the restore of
     * the order that queryPurchases then lists) reports onGooglePaySuccess(productId, purchaseToken).
     */
    public static synchronized void completePurchaseForTest(String productId, String purchaseToken) {
        TEST_PURCHASES.put(productId, purchaseToken);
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
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        callbacks.remove(owner);
        callbacks.put(owner, callback);
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                if (callbacks.get(source) == callback) {
                    callbacks.remove(source);
                }
            }
        });
    }

    /**
     * Lists the unconsumed purchases as unconfirmed orders in PayOrderStore: only those a test
     * handed in.
     */
    public void queryPurchases() {
        List<NoPayOrdersBeans.NoPayOrdersBean> orders = new ArrayList<>();
        synchronized (GooglePayManager.class) {
            for (Map.Entry<String, String> purchase : TEST_PURCHASES.entrySet()) {
                orders.add(new NoPayOrdersBeans.NoPayOrdersBean(purchase.getKey(), purchase.getValue()));
            }
        }
        PayOrderStore.saveNoPayOrders(orders);
    }

    public void launchPurchase(Activity activity, int type, String typeName, String productId, String price) {
        String token;
        synchronized (GooglePayManager.class) {
            token = TEST_PURCHASES.remove(productId);
        }
        deliver(activity, productId, token);
    }

    /**
     * Retries an unconfirmed order: paid only when it is a purchase a test handed in, with the same
     * token. The stored text alone never makes an order paid.
     */
    public void restoreOrder(NoPayOrdersBeans.NoPayOrdersBean order) {
        String token = null;
        synchronized (GooglePayManager.class) {
            String handedIn = order == null ? null : TEST_PURCHASES.get(order.getProductId());
            if (handedIn != null && handedIn.equals(order.getPurchaseToken())) {
                token = TEST_PURCHASES.remove(order.getProductId());
            }
        }
        if (token != null) {
            queryPurchases();
        }
        deliver(null, order == null ? null : order.getProductId(), token);
    }

    /**
     * There is no subscription without a billing backend: the answer is always false.
     */
    public void checkSubscription(Activity activity, PayCallback callback) {
        mainHandler.post(() -> callback.onCheckResult(false));
    }

    public void openSubscriptionSettings() {
        Context context = Utils.getApp();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/account/subscriptions?package=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /** The launching screen's callback, else the one registered last. */
    private void deliver(Activity activity, String productId, String token) {
        PayCallback callback = activity instanceof LifecycleOwner ? callbacks.get(activity) : null;
        if (callback == null) {
            for (PayCallback registered : callbacks.values()) {
                callback = registered;
            }
        }
        if (callback == null) {
            return;
        }
        PayCallback target = callback;
        if (token != null) {
            mainHandler.post(() -> target.onGooglePaySuccess(productId, token));
        } else {
            mainHandler.post(target::onGooglePayCancel);
        }
    }
}
