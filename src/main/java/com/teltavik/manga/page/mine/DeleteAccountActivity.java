/*
 * Account-deletion screen. On start it checks Google Play for an active subscription: if one
 * exists it only shows a toast, and if none exists it calls applyCancellation on the presenter. It
 * then loads cancellation info and shows the user's balances with white spans. The bottom layout
 * opens a confirm panel with an agreement checkbox, and back first closes that panel before
 * finishing. deleteAccountSuccess clears all preferences and restarts at LoginWelcomeActivity.
 */
package com.teltavik.manga.page.mine;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;

import com.teltavik.manga.R;
import com.teltavik.manga.base.billing.GooglePayManager;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.mine.bean.AccountCancellationInfo;
import com.teltavik.manga.page.mine.mvp.DeleteAccountPresenter;
import com.teltavik.manga.page.welcome.LoginWelcomeActivity;

import app.common.SpUtils;
import app.contract.DeleteAccountView;
import app.contract.IDeleteAccountPresenter;
import app.databinding.DeleteAccountBinding;
import app.mvp.ErrorViewHelper;
import com.blankj.utilcode.util.ClickUtils;
import com.hjq.bar.OnTitleBarListener;
import com.teltavik.common.utils.ToastUtils;

/**
 * 注销账号
 */

public class DeleteAccountActivity extends BaseMvpActivity<IDeleteAccountPresenter> implements DeleteAccountView {
  public DeleteAccountBinding binding;


  @Override
  public void initLayout() {
    binding = DeleteAccountBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
  }

  @Override
  public void initViews() {
    super.initViews();
    // The subscription check runs before the views are filled and before loadCancellationInfo, but
    // its result arrives through a callback, so the order of completion depends on
    // GooglePayManager.
    checkGooglePaySubscription();
    initView();
    initToolbar();
    bindListeners();
    mPresenter.loadCancellationInfo();
  }

  public final void checkGooglePaySubscription() {
    GooglePayManager.getInstance().checkSubscription(this, new GooglePayManager.PayCallback() {
      @Override
      public void onCheckResult(boolean hasActiveSubscription) {
        if (hasActiveSubscription) {
          ToastUtils.show("Please return to the current page to submit your cancellation application after cancelling your membership services.");
        } else {
          // No active subscription means cancellation is applied straight from this callback, with
          // no extra step from the user.
          mPresenter.applyCancellation();
        }
      }

      @Override
      public void onGooglePaySuccess(String orderId, String errorMsg) {
      }

      @Override
      public void onGooglePayCancel() {
      }
    });
  }

  public final void initView() {
    binding.actionText.setText(getString(R.string.delete_account_hint, getString(R.string.app_name)));
    binding.titleText.setText(getString(R.string.delete_account_hint_details, getString(R.string.app_name)));
  }

  public final void initToolbar() {
    binding.titleBar.setTitleColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
    binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
      @Override
      public void onLeftClick(View v) {
        onBackPressed();
      }

      @Override
      public void onRightClick(View v) {
      }

      @Override
      public void onTitleClick(View v) {
      }
    });
  }

  public final void bindListeners() {
    binding.bottomLayout.setOnClickListener(this::showCancelConfirmPanel);
    binding.agreeCheckBox.setOnCheckedChangeListener(this::updateCheckIcon);
    // The 2000 ms single debounce ignores repeated taps within two seconds of an accepted one.
    ClickUtils.applySingleDebouncing(binding.backButton, 2000L, this::submitCancellation);
  }

  private void showCancelConfirmPanel(View v) {
    binding.middleLayout.setVisibility(View.GONE);
    binding.topLayout.setVisibility(View.VISIBLE);
  }

  private void updateCheckIcon(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      binding.backButton.setImageResource(R.drawable.apply_for_cancellation);
    } else {
      binding.backButton.setImageResource(R.drawable.apply_for_cancellation_unselect);
    }
  }

  private void submitCancellation(View v) {
    // Taps without the agreement box checked only show a toast; a checked box opens the Play
    // subscription settings.
    if (binding.agreeCheckBox.isChecked()) {
      GooglePayManager.getInstance().openSubscriptionSettings();
    } else {
      ToastUtils.show("Please agree to the “Cancellation Notice”first.");
    }
  }


  @Override
  public IDeleteAccountPresenter createPresenter() {
    return new DeleteAccountPresenter(this);
  }

  @Override
  public void onBackPressed() {
    if (binding.topLayout.getVisibility() == View.VISIBLE) {
      binding.middleLayout.setVisibility(View.VISIBLE);
      binding.topLayout.setVisibility(View.GONE);
      // Unchecking fires updateCheckIcon, so the button image falls back to the unselected
      // drawable when the panel closes.
      binding.agreeCheckBox.setChecked(false);
    } else {
      finish();
    }
  }


  @Override
  public void deleteAccountSuccess() {
    ToastUtils.show(R.string.delete_account_submitted_successfully);
    // Preferences are cleared before every activity is finished and the welcome screen started, so
    // nothing saved earlier survives the restart.
    SpUtils.clear();
    com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
    com.blankj.utilcode.util.ActivityUtils.startActivity(LoginWelcomeActivity.class);
  }

  @Override
  public void deleteAccountFail() {
    ToastUtils.show(R.string.delete_account_submitted_fail);
  }

  @Override
  public void showUserInfo(AccountCancellationInfo info) {
    String coin = String.valueOf(info.getCoin());
    String bonus = String.valueOf(info.getBonus());
    String point = String.valueOf(info.getPoint());
    String passCount = String.valueOf(info.getFreePassCount());
    String bookNum = String.valueOf(info.getUnlockedBooks());
    // The "config_vest" flag picks a template without the point figure. The span offsets below are
    // fixed character positions inside each string resource, so they hold only while that text
    // keeps the same wording.
    if (SpUtils.getBoolean("config_vest", false)) {
      String content = getString(R.string.delete_account_details_vest_1, coin, bonus, passCount);
      SpannableString spannableString = new SpannableString(content);
      // Worked example, vest branch: coin "120" (length 3) colours 33–36, and bonus "5" colours
      // 44–45. With passCount "2", the third span starts at 3+13+41+1=58 and ends at 59. setSpan
      // throws IndexOutOfBoundsException if an end passes the string's length.
      spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 33, coin.length() + 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(new ForegroundColorSpan(Color.WHITE),
          coin.length() + 41, coin.length() + 41 + bonus.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(new ForegroundColorSpan(Color.WHITE),
          coin.length() + 13 + 41 + bonus.length(), coin.length() + 13 + 41 + bonus.length() + passCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      binding.contentText.setText(spannableString);
    } else {
      String content = getString(R.string.delete_account_details_1, coin, bonus, point, passCount);
      SpannableString spannableString = new SpannableString(content);
      spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 33, coin.length() + 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(new ForegroundColorSpan(Color.WHITE),
          coin.length() + 41, coin.length() + 41 + 1 + bonus.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(new ForegroundColorSpan(Color.WHITE),
          coin.length() + 41, coin.length() + 41 + 1 + bonus.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      // With coin "120", bonus "5" and point "40", the point span runs 55–57, and the pass-count
      // span starts at 3+13+50+1+2=69.
      spannableString.setSpan(new ForegroundColorSpan(Color.WHITE),
          coin.length() + 51 + bonus.length(), coin.length() + 51 + bonus.length() + point.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(new ForegroundColorSpan(Color.WHITE),
          coin.length() + 13 + 50 + bonus.length() + point.length(),
          coin.length() + 13 + 50 + bonus.length() + point.length() + passCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      binding.contentText.setText(spannableString);
    }

    String content = getString(R.string.delete_account_details_2, bookNum);
    SpannableString spannableString = new SpannableString(content);
    // The unlocked-book count is coloured from offset 39; for bookNum "12" that is 39–41.
    spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 39, bookNum.length() + 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    binding.hintText.setText(spannableString);
  }


  @Override
  public EmptyErrorView getErrorView() {
    return ErrorViewHelper.findErrorView(this);
  }

  @Override
  public void hideEmptyErrorView() {
    ErrorViewHelper.hideErrorView(this);
  }

  @Override
  public void showEmptyErrorView(String text, String viewMode) {
    ErrorViewHelper.showErrorView(this, text, viewMode);
  }

  @Override
  public void showLoadingDialog() {
    // The loading state is shown through ErrorViewHelper.showNoNetworkView rather than through a
    // separate dialog.
    ErrorViewHelper.showNoNetworkView(this);
  }

  @Override
  public void hideLoadingDialog() {
    ErrorViewHelper.removeErrorView(this);

  }

  @Override
  public void showMessage(String message) {
    ErrorViewHelper.showErrorToast(this, message);
  }

  @Override
  public void showMessage(String errMsg, int state) {
    ErrorViewHelper.showErrorUnlessIgnored(this, errMsg, state);
  }

  @Override
  public void showMessage(int stringId) {
    ErrorViewHelper.showErrorCode(this, stringId);
  }
}
