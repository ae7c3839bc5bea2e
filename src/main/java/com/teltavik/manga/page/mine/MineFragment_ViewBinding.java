/*
 * Binds MineFragment's view fields and click handlers to the views of an inflated layout, and
 * undoes both on request. The constructor looks up each view by resource id, stores it on the
 * fragment where the fragment has a matching field, and gives each of 19 clickable views a
 * debounced listener. Every one of those listeners forwards the clicked view to the fragment's
 * single onViewClicked method. The binding also keeps its own reference to each clickable view, so
 * unbind can detach the listeners later. unbind must run at most once, after the constructor has
 * finished.
 */
package com.teltavik.manga.page.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.DrawableIndicator;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and click callbacks; set to null by unbind, which is how a
   * second unbind call is detected.
   */
  public MineFragment target;

  /**
   * Each View field below holds a view that has a click listener, so unbind can reach it even when
   * the fragment has no field for it.
   */
  public View llHeader;

  public View ivBannerClose;

  public View llOnlineService;

  public View llRewards;

  public View llReadPreference;

  public View llRedeem;

  public View llCoins;

  public View llBonus;

  public View llPassCard;

  public View tvPassCard;

  public View llMembership;

  public View llTopUp;

  public View llReadingHistory;

  public View clInboxMessage;

  public View llSettings;

  public View llFollowUs;

  public View llMineFeedBack;

  public View llWriting;

  public View llContactUs;

  /**
   * Lookups run in order, and each required lookup throws as soon as an id is missing from source,
   * so a failure leaves the fragment partly bound. The quoted description strings only label the
   * error message for the field or method that failed.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // llHeader is kept as a plain View, so no castView type check is needed before storing it on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader' and method 'onViewClicked'");
    target.llHeader = view;
    llHeader = view;
    // Each listener receives the clicked view and passes it on, so onViewClicked gets the same
    // View object that is stored here and on the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The banner and its indicator are bound as typed fields only and get no click listener.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerViewPager.class);
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mBannerIndicator'", DrawableIndicator.class);
    view = Utils.findRequiredView(source, R.id.iv_banner_close, "field 'ivBannerClose' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws if the layout holds a different
    // type. The uncast view is still what the binding keeps for unbind.
    target.ivBannerClose = Utils.castView(view, R.id.iv_banner_close, "field 'ivBannerClose'", ImageView.class);
    ivBannerClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", AppCompatImageView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvLoginHint = Utils.findRequiredViewAsType(source, R.id.tv_login_hint, "field 'tvLoginHint'", TextView.class);
    target.ivLoginEnter = Utils.findRequiredViewAsType(source, R.id.iv_login_enter, "field 'ivLoginEnter'", ImageView.class);
    target.tvCoinsCount = Utils.findRequiredViewAsType(source, R.id.tv_coins_count, "field 'tvCoinsCount'", TextView.class);
    target.tvBonusCount = Utils.findRequiredViewAsType(source, R.id.tv_bonus_count, "field 'tvBonusCount'", TextView.class);
    target.tvPassCardCount = Utils.findRequiredViewAsType(source, R.id.tv_pass_card_count, "field 'tvPassCardCount'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
    // The red-dot views are bound as plain Views with no type check, so any view type in the
    // layout passes.
    target.vInboxRedDot = Utils.findRequiredView(source, R.id.v_inbox_red_dot, "field 'vInboxRedDot'");
    target.tvBecomeAnAuthor = Utils.findRequiredViewAsType(source, R.id.tv_become_an_author, "field 'tvBecomeAnAuthor'", TextView.class);
    target.tvRewards = Utils.findRequiredViewAsType(source, R.id.tv_rewards, "field 'tvRewards'", TextView.class);
    target.ivRewards = Utils.findRequiredViewAsType(source, R.id.iv_rewards, "field 'ivRewards'", ImageView.class);
    // emptyErrorView is a custom widget and must match EmptyErrorView exactly, or a subtype of it,
    // for the typed lookup to succeed.
    target.emptyErrorView = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'emptyErrorView'", EmptyErrorView.class);
    target.vSettingRedDot = Utils.findRequiredView(source, R.id.v_setting_red_dot, "field 'vSettingRedDot'");
    view = Utils.findRequiredView(source, R.id.ll_online_service, "field 'llOnlineService' and method 'onViewClicked'");
    // The declared types vary between the clickable containers: LinearLayoutCompat here,
    // ConstraintLayout for ll_rewards and LinearLayout for ll_redeem. The layout must supply those
    // exact types, or subtypes of them.
    target.llOnlineService = Utils.castView(view, R.id.ll_online_service, "field 'llOnlineService'", LinearLayoutCompat.class);
    llOnlineService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rewards, "field 'llRewards' and method 'onViewClicked'");
    target.llRewards = Utils.castView(view, R.id.ll_rewards, "field 'llRewards'", ConstraintLayout.class);
    llRewards = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_read_preference, "field 'llReadPreference' and method 'onViewClicked'");
    target.llReadPreference = Utils.castView(view, R.id.ll_read_preference, "field 'llReadPreference'", LinearLayoutCompat.class);
    llReadPreference = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_redeem, "field 'llRedeem' and method 'onViewClicked'");
    target.llRedeem = Utils.castView(view, R.id.ll_redeem, "field 'llRedeem'", LinearLayout.class);
    llRedeem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From ll_coins onward, views are bound for clicks only. The fragment has no field for them,
    // so the description names only the method, and the binding's own field is the only reference
    // kept.
    view = Utils.findRequiredView(source, R.id.ll_coins, "method 'onViewClicked'");
    llCoins = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bonus, "method 'onViewClicked'");
    llBonus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pass_card, "method 'onViewClicked'");
    llPassCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_pass_card gets its own listener alongside ll_pass_card, so both reach onViewClicked, each
    // passing a different view.
    view = Utils.findRequiredView(source, R.id.tv_pass_card, "method 'onViewClicked'");
    tvPassCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_membership, "method 'onViewClicked'");
    llMembership = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_up, "method 'onViewClicked'");
    llTopUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reading_history, "method 'onViewClicked'");
    llReadingHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_inbox_message, "method 'onViewClicked'");
    clInboxMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settings, "method 'onViewClicked'");
    llSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow_us, "method 'onViewClicked'");
    llFollowUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_feed_back, "method 'onViewClicked'");
    llMineFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_writing, "method 'onViewClicked'");
    llWriting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_contact_us is the last lookup. If it throws, every earlier view already has its listener,
    // but the binding object is never returned to a caller.
    view = Utils.findRequiredView(source, R.id.ll_contact_us, "method 'onViewClicked'");
    llContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * unbind reads target into a local before clearing the field, so the fragment's fields can still
   * be nulled after this.target is null.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the 23 fragment fields the constructor set. Views with click bindings only never had
    // a fragment field, so they are not listed here.
    target.llHeader = null;
    target.mBanner = null;
    target.mBannerIndicator = null;
    target.ivBannerClose = null;
    target.ivAvatar = null;
    target.tvAccount = null;
    target.tvLoginHint = null;
    target.ivLoginEnter = null;
    target.tvCoinsCount = null;
    target.tvBonusCount = null;
    target.tvPassCardCount = null;
    target.ivVip = null;
    target.tvExpireTime = null;
    target.vInboxRedDot = null;
    target.tvBecomeAnAuthor = null;
    target.tvRewards = null;
    target.ivRewards = null;
    target.emptyErrorView = null;
    target.vSettingRedDot = null;
    target.llOnlineService = null;
    target.llRewards = null;
    target.llReadPreference = null;
    target.llRedeem = null;

    // Listeners are detached from all 19 clickable views, including those the fragment never held.
    // Each anonymous listener captures the fragment, so a view still holding one would keep the
    // fragment reachable.
    llHeader.setOnClickListener(null);
    llHeader = null;
    ivBannerClose.setOnClickListener(null);
    ivBannerClose = null;
    llOnlineService.setOnClickListener(null);
    llOnlineService = null;
    llRewards.setOnClickListener(null);
    llRewards = null;
    llReadPreference.setOnClickListener(null);
    llReadPreference = null;
    llRedeem.setOnClickListener(null);
    llRedeem = null;
    // These views never had a fragment field, so this pair of lines is the only place their
    // references and listeners are dropped.
    llCoins.setOnClickListener(null);
    llCoins = null;
    llBonus.setOnClickListener(null);
    llBonus = null;
    llPassCard.setOnClickListener(null);
    llPassCard = null;
    tvPassCard.setOnClickListener(null);
    tvPassCard = null;
    llMembership.setOnClickListener(null);
    llMembership = null;
    llTopUp.setOnClickListener(null);
    llTopUp = null;
    llReadingHistory.setOnClickListener(null);
    llReadingHistory = null;
    clInboxMessage.setOnClickListener(null);
    clInboxMessage = null;
    llSettings.setOnClickListener(null);
    llSettings = null;
    llFollowUs.setOnClickListener(null);
    llFollowUs = null;
    llMineFeedBack.setOnClickListener(null);
    llMineFeedBack = null;
    llWriting.setOnClickListener(null);
    llWriting = null;
    // After this line, neither the binding nor the views reference the fragment through this
    // class.
    llContactUs.setOnClickListener(null);
    llContactUs = null;
  }
}
