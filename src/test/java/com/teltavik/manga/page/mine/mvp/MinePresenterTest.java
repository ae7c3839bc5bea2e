/*
 * Calls MinePresenter against the backend of PresenterTestBase and reads its effects from SpUtils,
 * EventBus and a FakeView. loadUserInfo saves whether the user is an author under is_author and
 * reports a pending status to the view only for authors. loadItemList hands the banners to the
 * view. Without a sign-up, loadUserInfo is refused, posts a sticky ErrorEvent and leaves the saved
 * balance alone.
 */
package com.teltavik.manga.page.mine.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.common.SpUtils;
import backend.BackendState;

import com.google.gson.JsonObject;
import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.page.discover.bean.DiscoverBannerBean;

import core.shared.app.feature.mine.event.ErrorEvent;
import core.shared.app.feature.mine.mvp.MineView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** The Me tab's MinePresenter: author status, banners, a refused account call (header: MineFragmentTest). */
public class MinePresenterTest extends PresenterTestBase {

  /**
   * Only the author status and banners are recorded; the other callbacks are ignored.
   */
  static class FakeView implements MineView {
    Boolean authorPending;
    List<DiscoverBannerBean> banners;

    @Override public void showUnreadCount(int count) {
    }

    @Override public void setAuthorPending(boolean isAuthor) {
      authorPending = isAuthor;
    }

    @Override public void showBanners(List<DiscoverBannerBean> banners) {
      this.banners = banners;
    }

    @Override public void hideLoadingDialog() {
    }
  }

  private final FakeView view = new FakeView();
  private final MinePresenter presenter = new MinePresenter(view);

  @Test
  public void accountInfoAsksOnlyAuthorsForTheirStatus() {
    signUp();
    presenter.loadUserInfo();
    // Defaults are set opposite to the expected value, true here and false below, so a missing key
    // fails the check.
    assertFalse(SpUtils.getBoolean("is_author", true));
    // authorPending stays null for a non-author, showing setAuthorPending was never called.
    assertNull(view.authorPending);

    // newAuthor makes the same account an author; the second load then stores is_author true and
    // reports Boolean.FALSE as not pending.
    BackendState.current().newAuthor(me(), new JsonObject(), 900);
    presenter.loadUserInfo();
    assertTrue(SpUtils.getBoolean("is_author", false));
    assertEquals(Boolean.FALSE, view.authorPending);

    presenter.loadItemList();
    assertNotNull(view.banners);
  }

  @Test
  public void accountInfoRefusedByServerPostsAnErrorAndKeepsTheSavedBalance() {
    // The sticky event is removed first, since EventBus.getDefault is shared across tests and a
    // leftover event would pass the check.
    EventBus.getDefault().removeStickyEvent(ErrorEvent.class);
    // A balance of 7 saved beforehand must still read 7 after the refusal.
    SpUtils.put("balance_coin", 7);
    presenter.loadUserInfo();
    assertNotNull(EventBus.getDefault().getStickyEvent(ErrorEvent.class));
    assertEquals(7, SpUtils.getInt("balance_coin", -1));
  }
}
