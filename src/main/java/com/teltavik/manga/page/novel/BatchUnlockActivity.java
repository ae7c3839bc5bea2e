/*
 * Lets the user pick one batch-unlock option for a book from a given chapter, shows its coin cost
 * and the stored coin and bonus balances, and then either unlocks or sends the user to top up. The
 * book id and start chapter come from saved state or the launching intent, and the presenter loads
 * the options and reports back through the IBatchUnlockView callbacks. The adapter's selection
 * drives refreshCost, which also runs after options load and after a payment. A successful payment
 * refreshes the balance, syncs the per-book auto-unlock flag and shows a purchase dialog, whose
 * close may lead to a one-time rating prompt.
 */
package com.teltavik.manga.page.novel;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.base.widgets.OpenGoogle;
import com.teltavik.manga.page.mine.TopUpActivity;
import com.teltavik.manga.page.novel.bean.UnlockConsume;
import com.teltavik.manga.page.novel.mvp.BatchUnlockPresenterImpl;

import analytics.AdjustTracker;
import app.mvp.ErrorViewHelper;
import app.common.Navigator;
import app.common.SpUtils;
import app.reader.dialog.FeedbackDialog;
import app.manga.main.page.mine.dialog.PurchaseSuccessDialog;
import app.recommend.adapter.BatchUnlockAdapter;
import core.manga.app.page.unlock.mvp.BatchUnlockPresenter;
import app.novel.reader.page.novel.contract.IBatchUnlockView;
import app.reader.core.page.novel.setting.ReadSettingManager;
import app.dialog.praise.PraiseDialog;
import com.teltavik.common.utils.ToastUtils;

import java.util.List;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class BatchUnlockActivity
    extends BaseMvpActivity<BatchUnlockPresenter> implements IBatchUnlockView {

  /**
   * These keys serve both as intent extras and as saved-state keys, so a recreated screen keeps
   * its book and chapter.
   */
  public static final String EXTRA_BOOK_ID     = "BatchUnlockActivity.booId";
  public static final String EXTRA_ON_BOOK_SHELF = "BatchUnlockActivity.isOnBookshelf";
  public static final String EXTRA_START_CHAPTER = "BatchUnlockActivity.startChapter";

  @BindView(R.id.empty_error_view)              public EmptyErrorView      mEmptyErrorView;
  @BindView(R.id.rv_batch_unlock_list)          public RecyclerView        mUnlockList;
  @BindView(R.id.tv_cost_coins)                 public TextView            mCostCoins;
  @BindView(R.id.tv_balance)                    public TextView            mBalance;
  @BindView(R.id.tv_submit)                     public TextView            mSubmit;

  public BatchUnlockAdapter adapter;

  public int     bookId;
  public int     startChapter;
  /**
   * Read per book in onCreate and only passed on to the presenter after a payment.
   */
  public boolean autoUnlock;

  /* ------------------------------------------------------------------ */
  /* Lifecycle                                                          */
  /* ------------------------------------------------------------------ */

  @Override public void initLayout() {
    setContentView(R.layout.activity_batch_unlock);
  }

  @Override public BatchUnlockPresenter createPresenter() {
    return new BatchUnlockPresenterImpl(this);
  }

  @Override public void initViews() {
    // The retry button reloads the options for the same book and chapter.
    mEmptyErrorView.getBtnAction().setOnClickListener(v -> reloadChapters(v));
    int coinBalance  = SpUtils.getInt("balance_coin", 0);
    int bonusBalance = SpUtils.getInt("balance_bonus", 0);
    mBalance.setText(getString(R.string.balance_coin, coinBalance, bonusBalance));

    // Selecting an option in the list recomputes the cost text and the button label.
    adapter = new BatchUnlockAdapter(this) {
      @Override public void onSelectionChanged() { refreshCost(); }
    };
    mUnlockList.setLayoutManager(new LinearLayoutManager(this));
    mUnlockList.setAdapter(adapter);
  }

  @Override public void onCreate(Bundle saved) {
    super.onCreate(saved);

    // Saved state wins only if it holds a book id. Otherwise the intent is read, with 0 for any
    // missing extra.
    if (saved != null && saved.containsKey(EXTRA_BOOK_ID)) {
      bookId       = saved.getInt(EXTRA_BOOK_ID);
      startChapter = saved.getInt(EXTRA_START_CHAPTER);
    } else {
      bookId       = getIntent().getIntExtra(EXTRA_BOOK_ID, 0);
      startChapter = getIntent().getIntExtra(EXTRA_START_CHAPTER, 0);
    }
    // The key is per book, so book 42 reads is_auto_unlock_42, which defaults to false.
    autoUnlock = SPUtils.getInstance()
        .getBoolean("is_auto_unlock_" + bookId, false);

    // Runs on every creation, including recreation, so the options are fetched again each time.
    mPresenter.loadUnlockList(bookId, startChapter);
    mPresenter.initPayment();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt(EXTRA_BOOK_ID, bookId);
    outState.putInt(EXTRA_START_CHAPTER, startChapter);
  }

  /* ------------------------------------------------------------------ */
  /* UI events                                                          */
  /* ------------------------------------------------------------------ */

  @OnClick(R.id.iv_close) public void close(View v) { finish(); }

  @OnClick(R.id.tv_submit) public void submit(View v) {
    UnlockConsume selected = adapter.getSelectedConsume();
    // With no selection the tap does nothing.
    if (selected == null) return;

    // One of two event tokens is tracked, chosen by whether unlockType is 0.
    AdjustTracker.trackAdjustEvent(selected.unlockType == 0 ? "pwtn3k" : "u6mz1m");

    // Only the coin balance counts, not the bonus. For example, 80 coins against a cost of 100
    // fails, and the top-up screen then opens unless Navigator.showForceLogin() returns true.
    boolean canAfford =
        SpUtils.getInt("balance_coin", 0) >= selected.coinConsume;

    if (canAfford) {
      mPresenter.batchUnlock(bookId, startChapter, selected.unlockType, selected.coinConsume);
    } else if (!Navigator.showForceLogin()) {
      Navigator.start(this, TopUpActivity.class);
    }
  }

  /* ------------------------------------------------------------------ */
  /* Presenter callbacks                                                */
  /* ------------------------------------------------------------------ */

  @Override public void showBatchUnlockList(List<UnlockConsume> list) {
    adapter.setConsumes(list);
    // An empty list leaves no selected option, and refreshCost then leaves the cost as it is.
    refreshCost();
  }

  @Override public void batchUnlockSuccess() {
    ToastUtils.show("You have unlock the selected chapters successfully");
    finish();
  }

  @Override public void paySuccess() {
    // Balances are re-read from storage because the payment may have changed what the user can
    // afford.
    int coinBalance  = SpUtils.getInt("balance_coin", 0);
    int bonusBalance = SpUtils.getInt("balance_bonus", 0);
    mBalance.setText(getString(R.string.balance_coin, coinBalance, bonusBalance));
    mPresenter.syncAutoUnlock(bookId, autoUnlock);
    // Recomputed so the label can switch from buy-more to unlock once the new balance covers the
    // cost.
    refreshCost();
    PurchaseSuccessDialog dialog = new PurchaseSuccessDialog(this,
        ReadSettingManager.getInstance().isNightMode(), R.string.you_have_successfully_purchased_coins);
    // The rating prompt is only considered after the purchase dialog is closed.
    dialog.setOnCloseListener(() -> showRatingDialogOnce());
    dialog.show();
  }

  /* ------------------------------------------------------------------ */
  /* Toasts & dialogs                                                   */
  /* ------------------------------------------------------------------ */

  @Override public void showFeedbackDialog() {
    FeedbackDialog dialog = new FeedbackDialog(this);
    // The chosen order and reason go to the presenter through submitFeedback.
    dialog.setFeedbackListener((order, reason) -> submitFeedback(order, reason));
    dialog.show();
  }

  @Override public void showMessage(int msgRes)                  { ErrorViewHelper.showErrorCode(this, msgRes); }
  @Override public void showMessage(String msg)                  { ErrorViewHelper.showErrorToast(this, msg); }
  @Override public void showMessage(String msg, int code)        { ErrorViewHelper.showErrorUnlessIgnored(this, msg, code); }

  @Override public void showEmptyErrorView(String title, String subtitle) {
    ErrorViewHelper.showErrorView(this, title, subtitle);
  }
  @Override public void hideEmptyErrorView()                     { ErrorViewHelper.hideErrorView(this); }

  /**
   * Loading reuses the empty/error view, which is made visible and put in its empty state.
   */
  @Override public void showLoadingDialog()                      { mEmptyErrorView.setVisibility(View.VISIBLE); mEmptyErrorView.showEmptyView("", "3"); }
  @Override public void hideLoadingDialog()                      { mEmptyErrorView.setVisibility(View.GONE); }
  @Override public EmptyErrorView getErrorView()                 { return mEmptyErrorView; }

  /* ------------------------------------------------------------------ */
  /* Helpers                                                            */
  /* ------------------------------------------------------------------ */

  private void reloadChapters(View b) {
    mPresenter.loadUnlockList(bookId, startChapter);
  }

  /** Recalculates the cost text and the submit button label. */
  public final void refreshCost() {
    // Returns early when nothing is selected, leaving the previous cost and label on screen.
    UnlockConsume sel = adapter.getSelectedConsume();
    if (sel == null) return;
    mCostCoins.setText(
        String.format(Locale.getDefault(), "%d", sel.coinConsume));

    int balance   = SpUtils.getInt("balance_coin", 0);
    int needCoins = sel.coinConsume;

    // Uses the same test as submit, so the label matches what a tap will do. A balance of 150
    // against a cost of 100 shows unlock_and_download, and a balance of 50 shows buy_more_coins.
    int labelRes = balance >= needCoins
        ? R.string.unlock_and_download
        : R.string.buy_more_coins;

    mSubmit.setText(getString(labelRes));
  }

  private void showRatingDialogOnce() {
    // The flag is set by any rating or cancel in the prompt, so the prompt appears after each
    // payment until the user answers it once.
    if (!SpUtils.getBoolean(Utils.getApp(),
        "payment_successful", false)) {
      showRatingDialog();
    }
  }

  public final void showRatingDialog() {
    PraiseDialog dlg = new PraiseDialog(this);
    dlg.setCallback(new PraiseDialog.PraiseDialogListener() {
      @Override public void onRatingSubmitted(float r) {
        // Set before the threshold check, so even a low rating stops future prompts.
        SpUtils.put(
            "payment_successful", Boolean.TRUE);
        if (r < 4) return;   // four stars or more open Google Play
        // A rating of 3.5 has already returned above, while 4.0 reaches this call.
        OpenGoogle.getInstance().openGooglePlay();
      }
      @Override public void onCancel() {
        SpUtils.put(
            "payment_successful", Boolean.TRUE);
      }
    });
    dlg.show();
  }

  private void submitFeedback(int order, String reason) {
    // The presenter may be absent, and the feedback is then dropped.
    if (mPresenter != null) mPresenter.submitFeedback(order, reason);
  }
}
