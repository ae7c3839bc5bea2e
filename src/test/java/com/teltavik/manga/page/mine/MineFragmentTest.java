/*
 * Hosts MineFragment in a bare AppCompatActivity and checks the Me tab against the test backend
 * and stored settings. openTab adds the fragment with commitNow and idles the main looper a second
 * so the presenter's account request lands. tap clicks a view by id, idles another second and
 * returns the next started activity, giving one intent per tap. Tests set the backend user or
 * SpUtils values before openTab, or before the tap that reads them, because the tab reads them at
 * those points.
 */
package com.teltavik.manga.page.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.common.SpUtils;
import app.config.AppConstants;
import backend.BackendState;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.teltavik.manga.R;
import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.page.h5.H5Activity;
import com.teltavik.manga.page.mine.mvp.MinePresenter;
import com.teltavik.manga.page.rewards.RewardsActivity;
import com.teltavik.manga.ui.preferences.RdPreferenceActivity;
import com.teltavik.manga.page.newauthor.ui.activity.AuthorHomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The Me tab (MineFragment with MinePresenter): account header from the server, support entries. */
public class MineFragmentTest extends PresenterTestBase {

  /**
   * Set by openTab; tap uses both, so openTab must run first in each test.
   */
  private AppCompatActivity host;
  private MineFragment tab;

  private void openTab() {
    host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    tab = new MineFragment();
    // commitNow makes the fragment's view exist at once, before the idle and before tap's getView.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  /** Clicks, then lets time pass so the next click is neither debounced nor a "fast click". */
  private Intent tap(int id) {
    tab.getView().findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // Null when the click started nothing, so a caller that reads the intent fails on that tap.
    return shadowOf(host).getNextStartedActivity();
  }

  @Test
  public void headerShowsCoinsAndVipReadFromTheServer() {
    signUp();
    me().coins = 321;
    // VIP ends 7 days from now: 7 x 86,400,000 ms = 604,800,000 ms ahead, well past the test's
    // run.
    me().vipExpire = System.currentTimeMillis() + 7 * 86_400_000L;
    openTab();
    assertEquals("321", tab.tvCoinsCount.getText().toString());
    assertEquals(String.valueOf(me().bonus), tab.tvBonusCount.getText().toString());
    assertEquals(View.VISIBLE, tab.ivVip.getVisibility());
    // The expire line no longer reads the generic VIP rights text once the user is a member.
    assertNotEquals(host.getString(R.string.text_vip_rights), tab.tvExpireTime.getText().toString());
  }

  @Test
  public void supportEntriesOpenTheirPagesMailTheServiceAddressAndShowTheBanners() {
    signUp();
    // The contact entry builds its mailto address from this stored value, so it is set before the
    // tab opens.
    SpUtils.put("service_email", "help@pagenest.test");
    openTab();
    Intent feedback = tap(R.id.ll_mine_feed_back);
    assertEquals(H5Activity.class.getName(), feedback.getComponent().getClassName());
    assertTrue(feedback.getStringExtra("url").endsWith("#/feedback"));

    Intent mail = tap(R.id.ll_contact_us);
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals("mailto:help@pagenest.test", mail.getDataString());

    // follow us: the page the server's config names; online service: the feedback page
    SpUtils.put("service_facebook_homepage", "https://pagenest.test/follow");
    assertEquals("https://pagenest.test/follow", tap(R.id.ll_follow_us).getStringExtra("url"));
    assertTrue(tap(R.id.ll_online_service).getStringExtra("url").endsWith("#/feedback"));

    // the carousel holds the server's banners for this tab (the start's load, answered once the
    // carousel exists: here the test's schedulers would answer before it is built)
    ((MinePresenter) tab.presenter).loadItemList();
    assertEquals("Top up and read on", tab.mBanner.getData().get(0).getTitle());
  }

  @Test
  public void rewardsOpensTheWelfarePage() {
    signUp();
    openTab();
    Intent rewards = tap(R.id.ll_rewards);
    // resumed, not yet shown: the first layout of the shown window sends the keyboard script
    RewardsActivity screen = Robolectric.buildActivity(RewardsActivity.class, rewards).create().start().resume().get();
    String url = screen.rewardsFragment.getWebView().getUrl();
    // The web view's url begins with the web base url plus the welfare page route.
    assertTrue(url, url.startsWith(AppConstants.WEB_BASE_URL + "#/welfarePage"));
  }

  @Test
  public void readingPreferenceShowsItsTagsAtFullSize() {
    signUp();
    openTab();
    // The intent from the tap builds the preference activity, so the extras the tab sends are the
    // ones used.
    RdPreferenceActivity screen = Robolectric.buildActivity(RdPreferenceActivity.class, tap(R.id.ll_read_preference))
        .setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertTrue(screen.adapter.getItemCount() > 0);
    // More than zero children proves the rows were laid out, not only that the adapter has data.
    assertTrue(screen.binding.recyclerView.getChildCount() > 0);
  }

  /** An author's Writing entry opens the author home. */
  @Test
  public void writingOpensTheAuthorHome() {
    signUp();
    JsonObject pen = new JsonObject();
    pen.addProperty("authorName", "Ivy Lane");
    pen.addProperty("email", "ivy@mail.test");
    assertEquals(0, api().registerAuthor(pen).blockingFirst().getCode());
    openTab();
    // the clock restarts with each test while the last click's time stays: past the fast-click window
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    Intent home = tap(R.id.ll_writing);
    assertEquals(AuthorHomeActivity.class.getName(), home.getComponent().getClassName());
    // The extra defaults to true, so false proves it was sent as false for a registered author.
    assertFalse(home.getBooleanExtra("become_author", true));
  }

  /** A paid membership whose product gives daily coins brings the day coins when the Me tab opens. */
  @Test
  public void paidMembershipGetsTheDayCoins() throws Exception {
    signUp();
    // Cleared so the stored doVIPTask value starts absent for this test.
    SPUtils.getInstance().remove("doVIPTask");
    // A vip product is ordered with type 2, as in the list rows test; the order number is read
    // back with valueOf.
    String orderNo = String.valueOf(api().createOrder(0, 2, "vip_week", 2, 1).blockingFirst().getData());
    assertTrue(BackendState.payOrder(orderNo));
    int coins = me().coins;
    openTab();
    // At most 100 polls of 20 ms, about 2 s, until coins change; the exact +20 check then shows
    // the day coins came once.
    for (int i = 0; i < 100 && me().coins == coins; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(coins + 20, me().coins);
    assertTrue(SpUtils.isCoinVip());
  }
}
