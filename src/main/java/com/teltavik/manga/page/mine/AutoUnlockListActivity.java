/*
 * Lists the books that have auto-unlock settings and lets the user switch each one on or off. The
 * presenter loads pages, and the SmartRefreshLayout drives pull-to-refresh and load-more. Results
 * come back through onRefreshSuccess and onLoadMoreSuccess, which fill the adapter and settle the
 * refresh footer. A shared EmptyErrorView acts as the loading, empty and retry view. Each onResume
 * shows the loading state and reloads the first page.
 */
package com.teltavik.manga.page.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.mine.bean.AutoUnlockConfigBean;
import com.teltavik.manga.page.mine.mvp.AutoUnlockListPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.adapter.AutoUnlockAdapter;
import app.common.Navigator;
import app.contract.AutoUnlockListView;
import app.contract.IAutoUnlockListPresenter;
import app.mvp.ErrorViewHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

@SuppressWarnings({"AlibabaAvoidManuallyCreateThread", "unused"})
@SuppressLint("NonConstantResourceId")
public class AutoUnlockListActivity extends BaseMvpActivity<IAutoUnlockListPresenter> implements AutoUnlockListView, OnRefreshListener, OnLoadMoreListener {

  // These fields are filled by ButterKnife.bind in onCreate and stay null until then.
  @BindView(R.id.srl_refresh)
  public SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.recycler_view)
  public RecyclerView mRecyclerView;
  @BindView(R.id.empty_error_view)
  public EmptyErrorView emptyErrorView;

  // Created in initViews; the success callbacks check it for null before they touch the list.
  public AutoUnlockAdapter adapter;

  public static void start(Context context) {
    Navigator.launch(context, AutoUnlockListActivity.class, null);
  }

  @Override
  public void initLayout() {
    setContentView(R.layout.activity_auto_unlock_list);
  }

  @Override
  public IAutoUnlockListPresenter createPresenter() {
    return new AutoUnlockListPresenter(this);
  }

  @Override
  public boolean isSupportEventBus() {
    return true;
  }

  @Override
  public EmptyErrorView getErrorView() {
    return ErrorViewHelper.findErrorView(this);
  }

  /**
   * 错误布局的重新加载
   */
  private void onEmptyActionClick(View view) {
    showLoadingDialog();
    mPresenter.loadFirstPage();
  }

  @Override
  public void initViews() {
    super.initViews();
    mRefreshLayout.setOnRefreshListener(this);
    mRefreshLayout.setOnLoadMoreListener(this);
    adapter = new AutoUnlockAdapter();
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new AutoUnlockAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int pos, AutoUnlockConfigBean bean) {
      }

      @Override
      public void onSwitchChanged(int pos, AutoUnlockConfigBean bean, boolean isChecked) {
        // Every toggle passes pos, the book id and 1 when switched on or 0 when switched off.
        mPresenter.setAutoUnlock(pos, bean.getBookId(), isChecked ? 1 : 0);
      }
    });
  }

  // Unlike showEmptyErrorView, this sets the hint-style action text and attaches no click
  // listener, so the empty state offers no retry.
  public void showEmptyView() {
    if (emptyErrorView != null) {
      emptyErrorView.setVisibility(View.VISIBLE);
      emptyErrorView.setHintActionText();
      emptyErrorView.setEmptyImageResource(R.drawable.ic_no_list);
      emptyErrorView.showEmptyView(getString(R.string.no_auto_unlock_novels), "0");
    }
  }

  @Override
  public void hideEmptyErrorView() {
    if (emptyErrorView != null) {
      emptyErrorView.setVisibility(View.GONE);
    }
  }

  @Override
  public void showEmptyErrorView(String text, String viewMode) {
    if (emptyErrorView != null) {
      emptyErrorView.setVisibility(View.VISIBLE);
      emptyErrorView.setShowActionText();
      emptyErrorView.showEmptyView(text, viewMode);
      emptyErrorView.getBtnAction().setOnClickListener(this::onEmptyActionClick);
    }
  }

  @Override
  public void showLoadingDialog() {
    if (emptyErrorView != null) {
      emptyErrorView.setVisibility(View.VISIBLE);
      // Loading reuses the same EmptyErrorView with an empty message and mode "3", so it covers
      // the list until hidden.
      emptyErrorView.showEmptyView("", "3");
    }
  }

  @Override
  public void hideLoadingDialog() {
    // Hiding goes through ErrorViewHelper rather than setting emptyErrorView to GONE as
    // hideEmptyErrorView does.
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

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding must come after super.onCreate has set the content view, because it looks up the
    // views by id.
    ButterKnife.bind(AutoUnlockListActivity.this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloading on every resume means a return from another screen always refetches page one and
    // shows the loading view first.
    showLoadingDialog();
    if (mPresenter != null) {
      mPresenter.loadFirstPage();
    }
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    mPresenter.loadFirstPage();
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    mPresenter.loadNextPage();
  }

  @Override
  public void onRefreshSuccess(List<AutoUnlockConfigBean> items, boolean hasMore) {
    if (mRefreshLayout != null && adapter != null) {
      if (items != null) {
        adapter.setItems(items, hasMore);
        if (items.size() <= 0) {
          showEmptyView();
        }
      } else {
        showEmptyView();
      }
      mRefreshLayout.finishRefresh();
      if (!hasMore) {
        mRefreshLayout.finishLoadMoreWithNoMoreData();
      }
    }
  }

  @Override
  public void onLoadMoreSuccess(List<AutoUnlockConfigBean> items, boolean hasMore) {
    if (mRefreshLayout != null && adapter != null) {
      if (items != null) {
        adapter.appendItems(items, hasMore);
      }
      if (hasMore) {
        mRefreshLayout.finishLoadMore();
      } else {
        mRefreshLayout.finishLoadMoreWithNoMoreData();
      }
    }
  }

  @Override
  public void onSwitchAutoUnlockSuccess(int pos) {
  }
}
