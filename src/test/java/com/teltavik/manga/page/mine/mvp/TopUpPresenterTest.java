/*
 * Checks that buying coins through TopUpPresenter only creates an unpaid order, and that the Me
 * tab's balances change only after BackendState.payOrder settles it. Each step drives a presenter
 * with a recording view and polls with waitFor until the view's callback field is set. It then
 * reads the backend user's orders and the balances that SpUtils holds. meTabBalances builds a new
 * MinePresenter on every call, so each read shows the account as the server holds it at that
 * moment.
 */
package com.teltavik.manga.page.mine.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.common.SpUtils;

import backend.BackendState;
import backend.ReaderPaymentsTestBase;

import com.blankj.utilcode.util.GsonUtils;
import com.teltavik.manga.page.discover.bean.DiscoverBannerBean;
import com.teltavik.manga.page.mine.bean.ProductData;

import core.app.main.page.mine.contract.TopUpContract;
import core.app.main.page.mine.contract.TopUpView;
import core.shared.app.feature.mine.mvp.MineBasePresenter;
import core.shared.app.feature.mine.mvp.MineView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A coin order made through TopUpPresenter stays unpaid until the backend is paid (a test's
 * BackendState.payOrder); the coins then show on the Me tab (MinePresenter).
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpPresenterTest extends ReaderPaymentsTestBase {

  /**
   * Records only the product list and the order id; both payment callbacks are empty, so no
   * payment flow runs here. A null field means its callback has not arrived yet, which is what
   * waitFor polls on.
   */
  static class View extends RecordingView<TopUpContract> implements TopUpView {
    ProductData products;
    String orderId;

    @Override public void setProductData(ProductData data) { products = data; }
    @Override public void onOrderId(String id) { orderId = id; }
    @Override public void onGooglePaySuccess(String id, String token) {}
    @Override public void onGooglePayCancel() {}
  }

  /**
   * Counts hideLoadingDialog calls as the sign that loadUserInfo has finished. meTabBalances waits
   * for exactly one call, which holds because every call builds a fresh Me.
   */
  static class Me extends RecordingView<MineBasePresenter> implements MineView {
    int accountsShown;

    @Override public void hideLoadingDialog() { accountsShown++; }
    @Override public void showUnreadCount(int count) {}
    @Override public void setAuthorPending(boolean isAuthor) {}
    @Override public void showBanners(List<DiscoverBannerBean> banners) {}
  }

  /** The balances the Me tab shows after it loads the account. */
  private static int[] meTabBalances() throws Exception {
    Me me = new Me();
    new MinePresenter(me).loadUserInfo();
    waitFor(() -> me.accountsShown == 1);
    // A default of -1 makes a missing key fail the assertions instead of reading as a zero
    // balance.
    return new int[] {SpUtils.getInt("balance_coin", -1), SpUtils.getInt("balance_bonus", -1)};
  }

  @Test
  public void coinOrderIsCreditedOnlyWhenPaid() throws Exception {
    View view = new View();
    TopUpPresenter presenter = new TopUpPresenter(view);
    presenter.loadProducts(1);
    waitFor(() -> view.products != null);
    // The first product must be coins_100 and the list must carry the first-buy flag before an
    // order is placed.
    ProductData.ItemsBean coins100 = view.products.getItems().get(0);
    assertEquals("coins_100", coins100.getProductId());
    assertTrue(view.products.isIsFirstBuy());

    presenter.createOrder(coins100, 1);
    waitFor(() -> view.orderId != null);
    // An order state of 0 and a coin balance of 0 show that creating the order alone credits
    // nothing.
    assertEquals(0, user.orders.get(0).get("state").getAsInt());
    assertEquals(0, meTabBalances()[0]);

    // The first payOrder returns true and the credit then appears: 100 coins and a bonus of 20
    // plus 50, so 70. A second payOrder for the same id returns false, so an order cannot be
    // credited twice.
    assertTrue(BackendState.payOrder(view.orderId));
    int[] paid = meTabBalances();
    assertEquals(100, paid[0]);
    assertEquals(20 + 50, paid[1]);
    assertFalse(BackendState.payOrder(view.orderId));
  }

  @Test
  public void orderForAnUnknownProductIsRefused() throws Exception {
    View view = new View();
    // Built straight from JSON because loadProducts never offers this product id.
    ProductData.ItemsBean unknown = GsonUtils.fromJson(
        "{\"productId\":\"coins_free\",\"type\":1}", ProductData.ItemsBean.class);
    new TopUpPresenter(view).createOrder(unknown, 1);

    // The refusal comes only as a toast, whose text is read from the toast's own message view. No
    // order id reaches the view and the backend stores no order.
    waitFor(() -> ShadowToast.shownToastCount() == 1);
    android.view.View toast = ShadowToast.getLatestToast().getView();
    assertEquals("No such product", ((TextView) toast.findViewById(android.R.id.message)).getText().toString());
    assertNull(view.orderId);
    assertTrue(user.orders.isEmpty());
  }
}
