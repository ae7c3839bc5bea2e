/*
 * Opens MembershipActivity, waits for its two products, queues a completed purchase for the
 * preselected weekly product through the billing test hook, and taps Subscribe. The test then
 * marks as paid the order the backend last created, which is how the server learns of the purchase
 * here. It waits with the clock running until the day-coins dialog shows, and by then the user
 * must be VIP at the current time.
 */
package com.teltavik.manga.page.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendState;
import backend.ReaderPaymentsTestBase;

import com.android.billingclient.api.BillingClient;
import com.teltavik.manga.R;

import core.shared.app.feature.mine.dialog.DayCoinsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A membership bought on Google Play makes the account VIP once the server has its order. */
@RunWith(RobolectricTestRunner.class)
public class MembershipActivityTest extends ReaderPaymentsTestBase {

  @Test
  public void aPaidMembershipMakesTheAccountVip() throws Exception {
    MembershipActivity screen = Robolectric.buildActivity(MembershipActivity.class).setup().get();
    // Two product rows load, and vip_week is the one selected by default.
    waitFor(() -> screen.mGoodsRecycler.getChildCount() == 2);
    assertEquals("vip_week", screen.goodsAdapter.getSelectedProduct().getProductId());
    // Queued before the tap, so the purchase flow the tap starts finds this product and token.
    BillingClient.completePurchaseForTest("vip_week", "token-week-1");

    screen.findViewById(R.id.tv_subscribe).performClick();
    assertTrue(BackendState.payOrder(lastOrderNo()));
    waitWithClock(() -> ShadowDialog.getLatestDialog() instanceof DayCoinsDialog);
    assertTrue(user.isVip(System.currentTimeMillis()));
  }
}
