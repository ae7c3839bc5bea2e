package com.teltavik.manga.page.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

import app.common.SpUtils;
import app.config.AppConstants;
import app.core.main.page.account.event.LoginSuccessEvent;
import app.schema.SchemeRouter;

import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.teltavik.manga.R;
import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.page.topon.TopOnAdManager;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The rewards page's actions (links the page opens) run through RewardsFragment and H5Presenter. */
public class RewardsActivityTest extends PresenterTestBase {

  private static ActivityController<RewardsActivity> openWelfarePage() {
    Intent link = new Intent().putExtra("url", AppConstants.WEB_BASE_URL + "#/welfarePage");
    return Robolectric.buildActivity(RewardsActivity.class, link).setup();
  }

  @Test
  public void pageTasksAreReportedToTheServerAndAMissingAdIsToldToTheUser() {
    signUp();
    RewardsActivity screen = openWelfarePage().get();

    // the page asks for the reward video of its task 7: the watch is reported, and no ad is filled
    SchemeRouter.handleUrl(screen, "novelmanga://app/invokeMethod?methodName=watchVideo&methodParam=7&callback=app.onReward");
    ShadowLooper.idleMainLooper();
    assertTrue(me().tasksDone.contains("watchVideo:7"));
    assertEquals(screen.getString(R.string.ad_is_loading), toastText());

    // notifications are already on: the page's task is reported done
    SchemeRouter.handleUrl(screen, "novelmanga://app/invokeMethod?methodName=turnOnNotify");
    ShadowLooper.idleMainLooper();
    assertTrue(me().tasksDone.toString(), me().tasksDone.contains("turnOnNotify"));

    // task 7's video pays out after that newer event: the reward is still task 7's
    ATRewardVideoListener playingAd = ReflectionHelpers.getField(TopOnAdManager.getInstance(), "rewardVideoListener");
    playingAd.onReward(null);
    ShadowLooper.idleMainLooper();
    assertTrue(me().tasksDone.toString(), me().tasksDone.contains("videoReward:7"));

    // the login panel: with Google Play services on the device, the Google button asks Google for an
    // account, and the Facebook button takes the Facebook path (that app isn't installed)
    PackageInfo gms = new PackageInfo();
    gms.packageName = "com.google.android.gms";
    shadowOf(screen.getPackageManager()).installPackage(gms);
    screen.findViewById(R.id.iv_google).performClick();
    assertNotNull(shadowOf(screen).getNextStartedActivityForResult());
    screen.findViewById(R.id.iv_facebook).performClick();
    assertEquals(screen.getString(R.string.you_have_not_install_the_app), toastText());
  }

  @Test
  public void aLoginWithNoPageWaitingStillLetsTheLoadedPageRefreshOnReturn() {
    signUp();
    SpUtils.put("is_open_force_login", true);
    SpUtils.put("is_visitor_login", true);
    ActivityController<RewardsActivity> screen = openWelfarePage();
    WebView page = (WebView) screen.get().rewardsFragment.getWebView().getView();
    shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
    // a login made elsewhere, with no page of this screen waiting for it
    EventBus.getDefault().post(new LoginSuccessEvent());
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    screen.pause().resume();
    assertEquals("javascript:getData()", shadowOf(page).getLastLoadedUrl());
  }

  @Test
  public void aVerifyMailThatCannotBeSentIsNotToldAsSent() throws Exception {
    signUp();
    RewardsActivity screen = openWelfarePage().get();
    // the page's settings task asks an account with an e-mail to verify it
    SchemeRouter.handleUrl(screen, "novelmanga://app/invokeMethod?methodName=setting");
    ShadowLooper.idleMainLooper();
    Dialog verify = ShadowDialog.getLatestDialog();
    offline(() -> verify.findViewById(R.id.tv_understand).performClick());
    assertNotEquals("Email sent successfully,please go to confirm", toastText());
  }
}
