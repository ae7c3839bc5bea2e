/*
 * Checks DayCoinsHelper against the backend's payments. It grants nothing before a VIP order is
 * paid, grants one DayCoinsModel once a vip_week order is paid, and gives no second grant on the
 * same day. The base class supplies user, createdOwner and waitFor. TopUp records the order id
 * that TopUpPresenter.createOrder delivers, so that BackendState.payOrder can settle it. The steps
 * must run in this order, because each coin assert builds on the one before.
 */
package core.shared.app.feature.mine.coins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LifecycleOwner;

import backend.BackendState;
import backend.ReaderPaymentsTestBase;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.teltavik.manga.page.mine.bean.DayCoinsModel;
import com.teltavik.manga.page.mine.bean.ProductData;
import com.teltavik.manga.page.mine.mvp.TopUpPresenter;

import core.app.main.page.mine.contract.TopUpContract;
import core.app.main.page.mine.contract.TopUpView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The daily VIP coins come once a day, and only to a member (a paid VIP order). */
@RunWith(RobolectricTestRunner.class)
public class DayCoinsHelperTest extends ReaderPaymentsTestBase {

  /**
   * Records only onOrderId; the other view calls are ignored.
   */
  static class TopUp extends RecordingView<TopUpContract> implements TopUpView {
    String orderId;

    @Override public void setProductData(ProductData data) {}
    @Override public void onOrderId(String id) { orderId = id; }
    @Override public void onGooglePaySuccess(String id, String token) {}
    @Override public void onGooglePayCancel() {}
  }

  private final List<DayCoinsModel> grants = new ArrayList<>();

  @Test
  public void aMemberGetsTheDayCoinsOnceADay() throws Exception {
    // Removing the key first means each run starts without a stored doVIPTask value.
    SPUtils.getInstance().remove("doVIPTask");
    LifecycleOwner owner = createdOwner();
    DayCoinsHelper.request(owner, grants::add);
    // When nothing is expected there is no condition to wait on, so a fixed 500 ms sleep and an
    // idle through waitFor give the request time to finish before checking that nothing came.
    Thread.sleep(500);
    waitFor(() -> true);
    assertEquals(0, grants.size());
    assertEquals(0, user.coins);

    TopUp topUp = new TopUp();
    new TopUpPresenter(topUp).createOrder(
        GsonUtils.fromJson("{\"productId\":\"vip_week\",\"type\":2}", ProductData.ItemsBean.class), 1);
    waitFor(() -> topUp.orderId != null);
    assertTrue(BackendState.payOrder(topUp.orderId));
    // Paying the vip_week order credits 100 coins in this run.
    assertEquals(100, user.coins);

    DayCoinsHelper.request(owner, grants::add);
    waitFor(() -> grants.size() == 1);
    // A grant of 20 coins: 100 + 20 = 120.
    assertEquals(20, grants.get(0).getCoinsValue());
    assertEquals(120, user.coins);

    // Clearing vipCoinsDay on the backend still brings no second grant, so the same-day limit
    // holds even without that record.
    user.vipCoinsDay = "";
    DayCoinsHelper.request(owner, grants::add);
    Thread.sleep(500);
    waitFor(() -> true);
    assertEquals(1, grants.size());
    assertEquals(120, user.coins);
  }
}
