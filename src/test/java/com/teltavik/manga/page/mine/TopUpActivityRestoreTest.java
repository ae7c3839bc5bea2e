/*
 * Drives TopUpActivity under Robolectric against the backend that ReaderPaymentsTestBase provides,
 * covering the product list, a purchase and the restore path. A purchase is kept in PayOrderStore
 * as an unpaid order until BackendState.payOrder marks the server's order paid. Only then does the
 * screen show PurchaseSuccessDialog, credit the coins and empty the store. keptOrders reads that
 * store and is the measure shared by the steps. The first two tests wait for the three-row product
 * list before acting.
 */
package com.teltavik.manga.page.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import app.manga.main.page.mine.dialog.PurchaseSuccessDialog;
import android.widget.TextView;

import backend.BackendState;
import backend.ReaderPaymentsTestBase;

import com.android.billingclient.api.BillingClient;
import com.teltavik.manga.base.billing.NoPayOrdersBeans;
import com.teltavik.manga.base.billing.PayOrderStore;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * TopUp lists the products of the server's channel, and a Google Play purchase is paid once the
 * server has its order; restore completes a kept purchase once the server has its order.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpActivityRestoreTest extends ReaderPaymentsTestBase {

  @Test
  public void theChannelsProductsAreShownAndTheFirstIsChosen() throws Exception {
    TopUpActivity screen = Robolectric.buildActivity(TopUpActivity.class).setup().get();
    waitFor(() -> screen.mRvRecyclerView.getChildCount() == 3);
    // Three rows for the channel's three products, and coins_100, the first row, is selected
    // without any tap.
    assertEquals("coins_100", screen.selectedProduct.getProductId());
  }

  @Test
  public void aGooglePlayPurchaseIsPaidOnceTheServerHasItsOrder() throws Exception {
    TopUpActivity screen = Robolectric.buildActivity(TopUpActivity.class).setup().get();
    waitFor(() -> screen.mRvRecyclerView.getChildCount() == 3);
    // Prepares a completed purchase of coins_100, the preselected product, with token token-1, so
    // the click below has a purchase to hand on.
    BillingClient.completePurchaseForTest("coins_100", "token-1");

    screen.btnPurchaseNow.performClick();
    // While the server's order is unpaid, the purchase stays kept as one order, no success dialog
    // appears and the balance stays 0.
    waitFor(() -> keptOrders() == 1);
    assertFalse(ShadowDialog.getLatestDialog() instanceof PurchaseSuccessDialog);
    assertEquals(0, user.coins);

    // lastOrderNo is the order the click created; once it is paid, 100 coins arrive and keptOrders
    // drops from 1 to 0.
    assertTrue(BackendState.payOrder(lastOrderNo()));
    waitWithClock(() -> ShadowDialog.getLatestDialog() instanceof PurchaseSuccessDialog);
    assertEquals(100, user.coins);
    assertEquals(0, keptOrders());
  }

  @Test
  public void restoreCompletesOnlyAnOrderTheServerHasPaid() throws Exception {
    TopUpActivity screen = Robolectric.buildActivity(TopUpActivity.class).setup().get();
    waitFor(() -> true);
    Dialog before = ShadowDialog.getLatestDialog();

    // The retry row is visible even with nothing kept; with an empty store the click only toasts,
    // and the reference check against before proves no dialog opened.
    assertEquals(View.VISIBLE, screen.relativeRetryBuy.getVisibility());
    screen.tvRetryBuy.performClick();
    waitFor(() -> ShadowToast.shownToastCount() == 1);
    assertEquals("Nothing to restore!",
        ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
    assertTrue(ShadowDialog.getLatestDialog() == before);

    // a purchase of an earlier run whose order the server had not confirmed then, and has paid since
    String orderNo = String.valueOf(api().createOrder(0, 1, "coins_100", 2, 0).blockingFirst().getData());
    // The kept bean ties token-restore-1 to the order number the server returned, made a String
    // from the response data.
    PayOrderStore.saveNoPayOrders(Collections.singletonList(
        new NoPayOrdersBeans.NoPayOrdersBean("coins_100", "token-restore-1", orderNo, BillingClient.ProductType.INAPP)));
    // The order is paid before the click, so restore finds it paid and shows the success dialog;
    // the toast count staying at 1 shows no second "Nothing to restore!" toast.
    assertTrue(BackendState.payOrder(orderNo));
    screen.tvRetryBuy.performClick();
    waitFor(() -> ShadowDialog.getLatestDialog() != before);
    assertTrue(ShadowDialog.getLatestDialog() instanceof PurchaseSuccessDialog);
    assertEquals(0, keptOrders());
    assertEquals(1, ShadowToast.shownToastCount());
  }

  /**
   * Counts the unpaid orders kept in PayOrderStore; a null store counts as 0, so a test can expect
   * 0 before anything was saved.
   */
  private static int keptOrders() {
    NoPayOrdersBeans kept = PayOrderStore.getNoPayOrders();
    return kept == null ? 0 : kept.getNoPayOrdersBeanList().size();
  }
}
