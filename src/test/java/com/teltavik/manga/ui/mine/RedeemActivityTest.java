/*
 * Types codes into RedeemActivity, taps Redeem and reads the outcome from the screen. redeem
 * returns tvTitle's text only while that view is visible, otherwise null. successDialog finds the
 * RedeemSuccessDialog among the screen's fragments. The tests check the account's bonus and
 * redeemed list on the backend through me(), and check that the dialog keeps its bonus across
 * recreation.
 */
package com.teltavik.manga.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.ui.mine.dialog.RedeemSuccessDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Redeem a code on RedeemActivity. */
public class RedeemActivityTest extends PresenterTestBase {

  /**
   * Each test assigns this before calling redeem or successDialog, and both helpers read it.
   */
  private RedeemActivity screen;

  private String redeem(String code) {
    screen.getBinding().etInput.setText(code);
    screen.getBinding().btnRedeem.performClick();
    ShadowLooper.idleMainLooper();
    // null stands for no visible message; the valid-code test expects it.
    return screen.getBinding().tvTitle.getVisibility() == View.VISIBLE ? screen.getBinding().tvTitle.getText().toString() : null;
  }

  private RedeemSuccessDialog successDialog() {
    // Returns null when no success dialog is attached, which the failure test relies on.
    return (RedeemSuccessDialog) screen.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof RedeemSuccessDialog).findFirst().orElse(null);
  }

  @Test
  public void aValidCodeCreditsTheBonusAndShowsIt() {
    signUp();
    int before = me().bonus;
    screen = Robolectric.buildActivity(RedeemActivity.class).setup().get();
    assertNull(redeem("WELCOME50"));
    // WELCOME50 adds 50 to whatever bonus the account held before.
    assertEquals(before + 50, me().bonus);
    assertEquals(50, successDialog().bonus);
    assertTrue(me().redeemed.contains("WELCOME50"));
  }

  @Test
  public void theSuccessDialogStaysWithItsBonusWhenTheScreenIsRecreated() {
    signUp();
    ActivityController<RedeemActivity> controller = Robolectric.buildActivity(RedeemActivity.class).setup();
    screen = controller.get();
    redeem("WELCOME50");
    // recreate destroys and rebuilds the activity, so the field is reassigned to the new instance;
    // the looper idle lets the restored dialog attach before it is looked up.
    screen = controller.recreate().get();
    ShadowLooper.idleMainLooper();
    assertEquals(50, successDialog().bonus);
  }

  @Test
  public void emptyWrongAndUsedCodesShowTheirMessageAndCreditNothing() {
    signUp();
    screen = Robolectric.buildActivity(RedeemActivity.class).setup().get();
    // Empty input shows the string-resource message; the other two messages are compared as
    // literal text.
    assertEquals(screen.getString(com.teltavik.manga.R.string.please_enter_the_exchange_code), redeem(""));
    assertEquals("This code is not valid", redeem("NOPE"));
    int before = me().bonus;
    // Marks the code as used on the backend directly, so this redeem takes the already-used branch
    // without a first successful redeem.
    me().redeemed.add("LANTERN20");
    assertEquals("You have already used this code", redeem("LANTERN20"));
    assertEquals(before, me().bonus);
    assertNull(successDialog());
  }
}
