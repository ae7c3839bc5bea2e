/*
 * Loads membership products through MembershipPresenter, then asks for a purchase without handing
 * one in. The presenter is started with a lifecycle owner in the created state before any call.
 * loadMembershipProducts fills View.products. purchase(null, week) then ends in onGooglePayCancel
 * rather than onGooglePaySuccess, and the user does not become VIP.
 */
package com.teltavik.manga.page.mine.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.module.core.page.mine.contract.MembershipPresenter2;
import app.module.core.page.mine.contract.MembershipView;

import backend.ReaderPaymentsTestBase;

import com.teltavik.manga.page.mine.bean.VIPInfoListModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Membership products through MembershipPresenter; with no purchase handed in, the Google Play
 * stand-in answers unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipPresenterTest extends ReaderPaymentsTestBase {

  /**
   * Records the product list, the paid product and token, and counts cancels.
   */
  static class View extends RecordingView<MembershipPresenter2> implements MembershipView {
    List<VIPInfoListModel> products;
    String paidProduct;
    String paidToken;
    int cancelled;

    @Override public void setMembershipProduct(List<VIPInfoListModel> list) { products = list; }
    @Override public void onGooglePaySuccess(String productId, String payload) { paidProduct = productId; paidToken = payload; }
    @Override public void onGooglePayCancel() { cancelled++; }
  }

  @Test
  public void membershipIsNotBoughtWithoutAPurchaseHandedIn() throws Exception {
    View view = new View();
    MembershipPresenter presenter = new MembershipPresenter(view);
    presenter.onCreate(createdOwner());
    presenter.loadMembershipProducts();
    waitFor(() -> view.products != null);
    // Two products, the first being vip_week with a once-coin value of "100", given as a string.
    assertEquals(2, view.products.size());
    VIPInfoListModel week = view.products.get(0);
    assertEquals("vip_week", week.getProductId());
    assertEquals("100", week.getOnceCoinValue());

    // With null in place of a purchase, cancelled reaches 1, paidProduct stays null and isVip at
    // the current time is false.
    presenter.purchase(null, week);
    waitFor(() -> view.cancelled == 1);
    assertNull(view.paidProduct);
    assertFalse(user.isVip(System.currentTimeMillis()));
  }
}
