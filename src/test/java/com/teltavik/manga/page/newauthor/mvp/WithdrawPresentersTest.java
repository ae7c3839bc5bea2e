/*
 * Drives the payout-way and cash-out presenters against the test backend, reading their results
 * through getValue and the signed-in author's stored state. The first test starts with no ways,
 * adds a type-2 account and a bank card that is stored as type 3, and edits the type-2 account. It
 * then lists the ways through CashOutPresenter and withdraws 60 with the first way in the list.
 * The second test checks that refused requests only raise a toast and leave every result and the
 * author's ways empty.
 */
package com.teltavik.manga.page.newauthor.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.author.mvp.AuthorBaseCallback;
import app.author.mvp.NoopCallback;
import app.author.mvp.PlaceholderPresenter;

import com.google.gson.JsonObject;
import com.teltavik.manga.page.newauthor.bean.WithdrawResultInfo;
import com.teltavik.manga.page.newauthor.bean.WithdrawWayInfo;

import java.util.List;

import org.junit.Test;

/**
 * Add payout ways (AddBindWayPresenter, AddCardPresenter) and cash out (CashOutPresenter, then
 * the withdraw call CashOutActivity makes with the selected way).
 */
public class WithdrawPresentersTest extends StudioTestBase {

  /**
   * An anonymous callback that overrides nothing; the tests read results from the presenter's
   * fields, so the view needs no behaviour.
   */
  private static final AuthorBaseCallback CARD_VIEW = new AuthorBaseCallback() { };

  @Test
  public void authorAddsWaysAndCashesOut() {
    signInAuthor();
    AddBindWayPresenter ways = new AddBindWayPresenter(new NoopCallback() { });
    ways.loadWithdrawWays();
    // A freshly signed-in author has no ways, so the list is empty rather than null.
    assertEquals(0, ways.withdrawWays.getValue().size());

    AddCardPresenter cards = new AddCardPresenter(CARD_VIEW);
    cards.updateAccount("mara@pay.test", "Mara Quill", 2);
    assertEquals(Integer.valueOf(2), cards.wayTypeResult.getValue());
    cards.addBankCard("DE0012345678", "1 Quay St", "Cork", "Ireland", "Harbour Bank", "Munster", "Mara Quillon",
        "001", "Mara", "Quillon", "T12", "HBKIE2X");
    // wayTypeResult keeps the type of the last successful add: 2 after the account, then 3 after
    // the bank card.
    assertEquals(Integer.valueOf(3), cards.wayTypeResult.getValue());
    cards.bindAccount("mara.q@pay.test", "Mara Quill", 2);
    assertEquals(Boolean.TRUE, cards.accountResult.getValue());
    assertEquals("mara.q@pay.test", author().withdrawWays.get(2).get("account").getAsString());
    assertEquals("DE0012345678", author().withdrawWays.get(3).get("account").getAsString());

    CashOutPresenter cashOut = new CashOutPresenter(new PlaceholderPresenter() { });
    cashOut.loadWithdrawWays();
    List<WithdrawWayInfo> list = cashOut.withdrawWays.getValue();
    // Both ways come back marked as added, and only the first is also checked as preselected.
    assertTrue(list.size() == 2 && list.get(0).isAdded() && list.get(0).isSelected() && list.get(1).isAdded());

    JsonObject params = new JsonObject();
    params.addProperty("income", 60.0);
    params.addProperty("wayId", list.get(0).getId());
    // The withdraw goes straight through api() with the two fields the cash-out screen sends: the
    // income and the selected way's id.
    WithdrawResultInfo result = api().withdraw(params).blockingFirst().getData();
    assertEquals("mara.q@pay.test", result.getAccount());
    // The author's stored balance reads 60.5 after the 60 is taken, and the result echoes the
    // account of the way that was used.
    assertEquals(60.5, author().withdrawable, 0.001);
  }

  /** A way the server refuses (no account; editing one never added) is toasted, nothing reported. */
  @Test
  public void refusedWaysAreToasted() {
    signInAuthor();
    AddCardPresenter cards = new AddCardPresenter(CARD_VIEW);
    // An account made only of a space counts as missing, and the server's message is toasted.
    cards.updateAccount(" ", "Mara Quill", 1);
    assertEquals("Please fill in the account", toastText());
    // Type 1 was never added, so editing it is refused.
    cards.bindAccount("mara@pay.test", "Mara Quill", 1);
    assertEquals("This withdraw way was not added", toastText());
    assertNull(cards.wayTypeResult.getValue());
    assertNull(cards.accountResult.getValue());
    // Neither refusal stored a way.
    assertTrue(author().withdrawWays.isEmpty());
  }
}
