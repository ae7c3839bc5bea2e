/*
 * Exercises author studio screens the way the app starts them. open runs the app's own launch
 * call, takes the Intent it recorded and builds that activity from it with Robolectric. Works are
 * created through the backend API with createWork. Screens are read back through their bindings,
 * fragment tags or a recursive text search (texts and collect). Each test signs in as the author
 * first, because the screens load the author's works and withdraw ways from the backend.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.author.mvp.AuthorBaseCallback;
import app.common.Navigator;

import com.google.gson.JsonObject;
import com.teltavik.manga.R;
import com.teltavik.manga.page.newauthor.mvp.AddCardPresenter;
import com.teltavik.manga.page.newauthor.mvp.StudioTestBase;
import com.teltavik.manga.page.newauthor.ui.dialog.WorkDeleteHintDialog;
import com.teltavik.manga.page.newauthor.ui.dialog.WorkDetailsMoreDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The author studio's screens, opened as the app opens them, on works and ways the author made. */
public class AuthorWorksAndCashOutTest extends StudioTestBase {

  /** The screen that the app's own start call (run by the given action) opens. */
  @SuppressWarnings("unchecked")
  private static <T extends Activity> T open(Runnable start) throws Exception {
    // The action must start an activity; if it starts none, intent is null and the next line fails
    // with a NullPointerException.
    start.run();
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // Loads the screen class named in the Intent's component by reflection and passes the Intent
    // itself, so its extras reach the screen; T is unchecked, so a caller assigning to the wrong
    // screen type gets a ClassCastException.
    T screen = (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent)
        .setup().get();
    // Idles the main looper so work posted during setup has run before the caller reads the
    // screen.
    shadowOf(Looper.getMainLooper()).idle();
    return screen;
  }

  /**
   * Creates a novel with only a name and category id 1, and blockingFirst waits for the API's
   * reply, whose data is the new work's id.
   */
  private static int createWork(String name) {
    JsonObject novel = new JsonObject();
    novel.addProperty("bookName", name);
    novel.addProperty("cid", 1);
    return api().createNovel(novel).blockingFirst().getData();
  }

  private static List<String> texts(View view, int id) {
    List<String> out = new ArrayList<>();
    collect(view, id, out);
    return out;
  }

  /**
   * Depth-first walk that collects the text of every TextView carrying the id, in child order, so
   * list rows come back in layout order; views of other types with the id are skipped.
   */
  private static void collect(View view, int id, List<String> into) {
    if (view.getId() == id && view instanceof TextView) {
      into.add(((TextView) view).getText().toString());
    }
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        collect(((android.view.ViewGroup) view).getChildAt(i), id, into);
      }
    }
  }

  /** A work the author just created may be deleted; the live work is refused as online. */
  @Test
  public void newWorkOffersDeleteWhileTheLiveWorkIsOnline() throws Exception {
    signInAuthor();
    int draft = createWork("Salt and Signal");
    // A work created a moment ago, opened by id through the screen's own start method.
    WorkDetailsActivity details = open(() -> WorkDetailsActivity.start(RuntimeEnvironment.getApplication(), draft));
    details.binding.moreButton.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // the menu's Delete row
    ((WorkDetailsMoreDialog) details.getSupportFragmentManager().findFragmentByTag("WorkDetailsMoreDialog")).binding.getRoot()
        .findViewById(R.id.tv_delete).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // For the fresh draft, the Delete row leads to the delete confirmation, shown under the tag
    // "WorkDeleteHintDialog".
    assertTrue(details.getSupportFragmentManager().findFragmentByTag("WorkDeleteHintDialog") instanceof WorkDeleteHintDialog);

    // WORK_ID is the base class's live work; for it, the menu's first row answers with a toast,
    // and the confirmation dialog is never added.
    WorkDetailsActivity live = open(() -> WorkDetailsActivity.start(RuntimeEnvironment.getApplication(), WORK_ID));
    live.binding.moreButton.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ((WorkDetailsMoreDialog) live.getSupportFragmentManager().findFragmentByTag("WorkDetailsMoreDialog")).binding.firstText
        .performClick();
    assertEquals("Book is online", toastText());
    assertNull(live.getSupportFragmentManager().findFragmentByTag("WorkDeleteHintDialog"));
  }

  /** The Write tab shows each work's last update as its date, and the app's state of a new work. */
  @Test
  public void writeTabShowsWhenEachWorkWasLastUpdated() throws Exception {
    signInAuthor();
    createWork("Salt and Signal");
    createWork("Harbour Lights");
    Bundle args = new Bundle();
    args.putBoolean("become_author", false);
    AuthorHomeActivity home = open(() -> Navigator.launch(RuntimeEnvironment.getApplication(), AuthorHomeActivity.class, args));
    View root = home.getWindow().getDecorView();
    // A fixed 1080 by 4000 layout makes the Write tab's list bind its rows, so their labels can be
    // collected.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 4000);
    SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
    List<String> updates = texts(root, R.id.tv_last_update);
    // Three labels: the two works just created and one more already on the account. The first
    // contains today's date, and the third contains the fixed timestamp 1700000000000 in the same
    // yyyy.MM.dd format and default locale.
    assertEquals(3, updates.size());
    assertTrue(updates.get(0), updates.get(0).contains(day.format(new Date())));
    assertTrue(updates.get(2), updates.get(2).contains(day.format(new Date(1700000000000L))));
    assertEquals("Ongoing", texts(root, R.id.tv_book_state).get(0));
  }

  /** Cash out lists only the ways the author added; with none, Submit stays off and offers to bind one. */
  @Test
  public void cashOutListsOnlyTheWaysAdded() throws Exception {
    signInAuthor();
    Bundle amount = new Bundle();
    // The screen gets the author's withdrawable balance as its "amount" extra.
    amount.putDouble("amount", author().withdrawable);
    CashOutActivity none = open(() -> Navigator.launch(RuntimeEnvironment.getApplication(), CashOutActivity.class, amount));
    assertEquals(View.VISIBLE, none.binding.bindLayout.getVisibility());
    assertFalse(none.binding.submitButton.isEnabled());

    // The presenter, with an empty callback, adds two accounts through the API, with way types 2
    // and 1. A new cash-out screen is opened afterwards, because the earlier one is not refreshed.
    AddCardPresenter cards = new AddCardPresenter(new AuthorBaseCallback() { });
    cards.updateAccount("mara@pay.test", "Mara Quill", 2);
    cards.updateAccount("mara@payoneer.test", "Mara Quill", 1);
    CashOutActivity two = open(() -> Navigator.launch(RuntimeEnvironment.getApplication(), CashOutActivity.class, amount));
    assertEquals(2, two.adapter.getData().size());
    assertTrue(two.binding.submitButton.isEnabled());
  }

  /** The bind result's Cash Out opens cash out (no amount passed), prefilled with 0.00. */
  @Test
  public void bindResultCashOutOpensCashOut() throws Exception {
    signInAuthor();
    Bundle bound = new Bundle();
    // The bind result gets only a way type and an account, with no amount, so the cash-out screen
    // it opens shows 0.00.
    bound.putInt("wayType", 2);
    bound.putString("account", "mara@pay.test");
    BindResultActivity result = open(() -> Navigator.launch(RuntimeEnvironment.getApplication(), BindResultActivity.class, bound));
    // The start here comes from a click on the bind result screen's own view, and open still picks
    // it up.
    CashOutActivity cashOut = open(() -> result.vb.tvCashOut.performClick());
    assertEquals("0.00", cashOut.binding.amountInput.getText().toString());
  }

  /** Tapping a way not yet bound opens its form to add it; submitting adds the way. */
  @Test
  public void unboundWayRowOpensItsFormToAdd() throws Exception {
    signInAuthor();
    AddBindWayActivity ways = open(() -> Navigator.start(RuntimeEnvironment.getApplication(), AddBindWayActivity.class));
    // Row 0 is a way not yet added, so tapping it opens the Payoneer form without a "data" extra.
    assertFalse(ways.wayAdapter.getData().get(0).isAdded());
    AddPayonnerActivity payoneer = open(() -> ways.binding.recycler.findViewHolderForAdapterPosition(0).itemView.performClick());
    assertFalse(payoneer.getIntent().hasExtra("data"));
    payoneer.binding.editAccount.setText("Mara Quill");
    // The text typed into editName is what the backend stores as the way's account, and tapping
    // textTitle submits the form.
    payoneer.binding.editName.setText("mara@payoneer.test");
    payoneer.binding.textTitle.performClick();
    assertEquals("mara@payoneer.test", author().withdrawWays.get(1).get("account").getAsString());
  }
}
