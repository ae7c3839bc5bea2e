/*
 * Checks the order of the Cashout Breakdown tab on the author home's profile page. The test adds a
 * type-2 way through the API, withdraws 50 and then 60, and opens the profile tab and its Cashout
 * Breakdown page. It then reads the incomes straight from the withdraw list's adapter and expects
 * them newest first, with the seeded withdrawal last.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.page.newauthor.bean.WithdrawInfo;
import com.teltavik.manga.page.newauthor.mvp.StudioTestBase;
import com.teltavik.manga.page.newauthor.ui.fragment.AuthorProfileFragment;
import com.teltavik.manga.page.newauthor.ui.fragment.WithdrawListFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The author home's Cashout Breakdown tab lists the withdrawals the author asked for. */
public class CashoutBreakdownTest extends StudioTestBase {

  /**
   * The fixed wayId 2 must belong to a way the author holds, so the test adds its way before
   * calling this; code 0 means the withdrawal was accepted.
   */
  private static void withdraw(double income) {
    JsonObject params = new JsonObject();
    params.addProperty("income", income);
    params.addProperty("wayId", 2);
    assertEquals(0, api().withdraw(params).blockingFirst().getCode());
  }

  @Test
  public void cashoutBreakdownListsTheAuthorsWithdrawalsNewestFirst() {
    signInAuthor();
    JsonObject way = new JsonObject();
    way.addProperty("wayType", 2);
    way.addProperty("account", "mara@pay.test");
    way.addProperty("accountName", "Mara Quill");
    assertEquals(0, api().addWithdrawWay(way).blockingFirst().getCode());
    withdraw(50);
    withdraw(60);

    AuthorHomeActivity home = Robolectric.buildActivity(AuthorHomeActivity.class).setup().get();
    // Switching to the profile tab creates AuthorProfileFragment, which the stream then finds
    // among the activity's fragments.
    home.binding.tabView.binding.linearProfile.performClick();
    AuthorProfileFragment profile = (AuthorProfileFragment) home.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof AuthorProfileFragment).findFirst().get();
    // withText finds the view showing this label inside the profile fragment.
    PresenterTestBase.withText(profile.getView(), "Cashout Breakdown").performClick();
    shadowOf(Looper.getMainLooper()).idle();

    List<Float> incomes = new ArrayList<>();
    // The fragment at index 1 is the withdraw list that the label just selected.
    for (WithdrawInfo w : ((WithdrawListFragment) profile.fragments.get(1)).adapter.getData()) {
      incomes.add(w.getIncome());
    }
    // the seed's earlier withdrawal of 80 comes last
    assertEquals(List.of(60f, 50f, 80f), incomes);
  }
}
