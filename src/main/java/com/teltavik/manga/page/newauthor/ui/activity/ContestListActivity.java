/*
 * Lets the user pick one writing contest from a list and hands the pick back to the calling
 * screen. A contest passed in the "data" extra is marked as selected again when the
 * ContestPresenter's contestList delivers the list, which then goes to the WriteContestAdapter.
 * Item clicks clear the adapter's current selectedPosition and toggle the tapped item. Confirm
 * returns the item at selectedPosition under the same "data" key.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.newauthor.bean.WriteContestInfo;
import com.teltavik.manga.page.newauthor.mvp.ContestPresenter;

import app.mvp.ErrorViewHelper;
import app.databinding.ActivityContestListBinding;
import app.author.mvp.AuthorBaseCallback;
import app.author.list.WriteContestAdapter;
import app.util.ext.RecyclerViewExtKt;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ContestListActivity extends BaseMvpActivity<ContestPresenter> implements AuthorBaseCallback {

  public ActivityContestListBinding binding;
  public WriteContestAdapter adapter;

  @Override
  public void initLayout() {
    binding = ActivityContestListBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
  }

  @Override
  public ContestPresenter createPresenter() {
    return new ContestPresenter(this);
  }

  public final void initData() {
    // The extra may be absent, and null makes onContestListLoaded mark the last contest instead.
    WriteContestInfo contestInfo = getIntent().getParcelableExtra("data");
    mPresenter.loadContests();
    // The observer captures the contestInfo read above, so every list delivery re-applies the same
    // initial choice.
    mPresenter.contestList.observe(this, list -> onContestListLoaded(contestInfo, list));
  }

  public final void initView() {
    adapter = new WriteContestAdapter();
    adapter.setOnItemClickListener(this::onItemClick);
    RecyclerViewExtKt.setupRecyclerView(binding.recyclerView, adapter, 10.0F, R.color.transparent, true, true, false, false);
    binding.ivBack.setOnClickListener(this::onBackClick);
    binding.tvConfirm.setOnClickListener(this::onConfirmClick);
  }

  @Override
  public void initViews() {
    initView();
    initData();
  }

  private void onContestListLoaded(WriteContestInfo contestInfo, List list) {
    // A previous choice is matched by equals, so re-marking it relies on WriteContestInfo
    // equality. Without a match, the last item is marked when CollectionUtils.isNotEmpty passes.
    if (contestInfo != null && list.contains(contestInfo)) {
      ((WriteContestInfo) list.get(list.indexOf(contestInfo))).setSelected(true);
    } else {
      if (CollectionUtils.isNotEmpty(list)) {
        ((WriteContestInfo) list.get(list.size() - 1)).setSelected(true);
      }
    }
    adapter.setNewInstance(list);
  }

  private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
    // A selectedPosition of -1 means nothing is selected. Otherwise the old item is cleared and
    // its row refreshed with the "select" payload rather than a full rebind.
    if (adapter.selectedPosition != -1) {
      adapter.getData().get(adapter.selectedPosition).setSelected(false);
      adapter.notifyItemChanged(adapter.selectedPosition, "select");
    }
    WriteContestInfo contestInfo = adapter.getData().get(position);
    // Tapping the already-selected row cannot deselect it. With selectedPosition 2, tapping row 2
    // first sets it to false, and this toggle sets it back to true.
    contestInfo.setSelected(!contestInfo.isSelected());
    adapter.notifyItemChanged(position, "select");
  }

  private void onBackClick(View view) {
    finish();
  }

  private void onConfirmClick(View view) {
    // With no selection it finishes without setResult, so the caller gets RESULT_CANCELED and no
    // "data" extra.
    if (adapter.selectedPosition != -1) {
      Intent intent = new Intent();
      intent.putExtra("data", (Parcelable) adapter.getData().get(adapter.selectedPosition));
      setResult(RESULT_OK, intent);
    }
    finish();
  }

  //<editor-fold desc="Impl">
  @Override
  public void showMessage(String message, int errorTypeId) {
    // Each callback in this block passes this activity to ErrorViewHelper, matching the chapter
    // editor's handling.
    ErrorViewHelper.showErrorUnlessIgnored(this, message, errorTypeId);
  }

  @Override
  public void showMessage(String message) {
    ErrorViewHelper.showErrorToast(this, message);
  }

  @Override
  public void showMessage(int messageId) {
    ErrorViewHelper.showErrorCode(this, messageId);
  }

  @Override
  public void showEmptyErrorView(String title, String errMsg) {
    ErrorViewHelper.showErrorView(this, title, errMsg);
  }

  @Override
  public void hideEmptyErrorView() {
    ErrorViewHelper.hideErrorView(this);
  }

  @Override
  public EmptyErrorView getErrorView() {
    return ErrorViewHelper.findErrorView(this);
  }

  @Override
  public void showLoadingDialog() {
    ErrorViewHelper.showNoNetworkView(this);
  }

  @Override
  public void hideLoadingDialog() {
    ErrorViewHelper.removeErrorView(this);
  }

//</editor-fold>
}
