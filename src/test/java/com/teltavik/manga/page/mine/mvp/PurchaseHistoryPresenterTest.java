/*
 * Creates orders through TopUpPresenter and reads the history through PurchaseHistoryPresenter
 * against the backend of ReaderPaymentsTestBase. history builds a fresh presenter and view per
 * call and waits for either a list or an error, so each read shows the server's state at that
 * moment. An order that is only created is missing from the history. Once BackendState.payOrder
 * marks it paid, it is listed and recorded among the user's purchases. With the server stopped,
 * the refresh reports an error and shows no list.
 */
package com.teltavik.manga.page.mine.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.BackendState;
import backend.ReaderPaymentsTestBase;

import com.blankj.utilcode.util.GsonUtils;
import com.teltavik.manga.page.mine.bean.ProductData;
import com.teltavik.manga.page.mine.bean.PurchaseHistoryBean;
import com.teltavik.manga.page.mine.contract.IPurchaseHistoryPresenter;
import com.teltavik.manga.page.mine.contract.IPurchaseHistoryView;

import core.app.main.page.mine.contract.TopUpContract;
import core.app.main.page.mine.contract.TopUpView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The purchase history lists what the server recorded, and only after the order is paid. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseHistoryPresenterTest extends ReaderPaymentsTestBase {

  /**
   * Keeps the refreshed list and its full flag; load-more answers are ignored, as the tests read
   * one page.
   */
  static class History extends RecordingView<IPurchaseHistoryPresenter> implements IPurchaseHistoryView {
    List<PurchaseHistoryBean> shown;
    boolean full;

    @Override public void onRefreshSuccess(List<PurchaseHistoryBean> data, boolean isFull) { shown = data; full = isFull; }
    @Override public void onLoadMoreSuccess(List<PurchaseHistoryBean> list, boolean isFull) {}
  }

  /**
   * Only the created order id is recorded; the other TopUpView callbacks do nothing.
   */
  static class TopUp extends RecordingView<TopUpContract> implements TopUpView {
    String orderId;

    @Override public void setProductData(ProductData data) {}
    @Override public void onOrderId(String id) { orderId = id; }
    @Override public void onGooglePaySuccess(String id, String token) {}
    @Override public void onGooglePayCancel() {}
  }

  private static List<PurchaseHistoryBean> history() throws Exception {
    History view = new History();
    new PurchaseHistoryPresenter(view).refresh();
    // Waits on either outcome so a failed load ends the wait too; the asserts then require no
    // error and a list not marked full.
    waitFor(() -> view.shown != null || !view.errors.isEmpty());
    assertTrue(view.errors.isEmpty());
    assertFalse(view.full);
    return view.shown;
  }

  @Test
  public void aPaidOrderShowsInTheHistory() throws Exception {
    TopUp topUp = new TopUp();
    // The product is parsed from JSON with only productId and type set, and 1 is passed as the
    // second argument; the order id arrives through onOrderId.
    new TopUpPresenter(topUp).createOrder(
        GsonUtils.fromJson("{\"productId\":\"coins_100\",\"type\":1}", ProductData.ItemsBean.class), 1);
    waitFor(() -> topUp.orderId != null);
    // Created but unpaid, so nothing is listed yet.
    assertEquals(0, history().size());

    // Paying the order on the server is enough: one history entry and one recorded purchase.
    assertTrue(BackendState.payOrder(topUp.orderId));
    assertEquals(1, history().size());
    assertEquals(1, user.purchases.size());
  }

  @Test
  public void aFailedLoadShowsTheErrorView() throws Exception {
    server.stop();
    History view = new History();
    new PurchaseHistoryPresenter(view).refresh();
    waitFor(() -> !view.errors.isEmpty());
    // shown stays null because onRefreshSuccess never ran.
    assertEquals(null, view.shown);
  }
}
