package com.teltavik.manga.page.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import app.manga.main.page.mine.dialog.PurchaseSuccessDialog;
import android.widget.TextView;

import backend.ReaderPaymentsTestBase;

import com.teltavik.manga.base.billing.GooglePayManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * P1: TopUp lists the products of the server's channel; P2: restore finds nothing unless Google Play
 * holds a purchase, then it completes it.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpActivityRestoreTest extends ReaderPaymentsTestBase {

  @Test
  public void theChannelsProductsAreShownAndTheFirstIsChosen() throws Exception {
    TopUpActivity screen = Robolectric.buildActivity(TopUpActivity.class).setup().get();
    waitFor(() -> screen.mRvRecyclerView.getChildCount() == 3);
    assertEquals("coins_100", screen.selectedProduct.getProductId());
  }

  @Test
  public void restoreCompletesOnlyAPurchaseGooglePlayHolds() throws Exception {
    TopUpActivity screen = Robolectric.buildActivity(TopUpActivity.class).setup().get();
    waitFor(() -> true);
    Dialog before = ShadowDialog.getLatestDialog();

    assertEquals(View.VISIBLE, screen.relativeRetryBuy.getVisibility());
    screen.tvRetryBuy.performClick();
    waitFor(() -> ShadowToast.shownToastCount() == 1);
    assertEquals("Nothing to restore!",
        ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
    assertTrue(ShadowDialog.getLatestDialog() == before);

    GooglePayManager.completePurchaseForTest("coins_100", "token-restore-1");
    screen.tvRetryBuy.performClick();
    waitFor(() -> ShadowDialog.getLatestDialog() != before);
    assertTrue(ShadowDialog.getLatestDialog() instanceof PurchaseSuccessDialog);
    assertEquals(1, ShadowToast.shownToastCount());
  }
}
