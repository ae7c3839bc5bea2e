/*
 * Shows a paged list of reading-history records with pull-to-refresh, load-more, swipe-to-delete
 * and clear-all, and hands all data work to ReadHistoryPresenter. The presenter answers through
 * the ReadHistoryView callbacks (onRefreshSuccess, onLoadMoreSuccess, onDelReadHistorySuccess,
 * onClearReadHistorySuccess). Those callbacks keep three pieces of UI in step: the adapter's rows,
 * the shared end-of-list footer view, and the title menu, which is shown only after a refresh
 * returns records. Each onResume, each retry tap and each sticky ReadRecordEvent with needRefresh
 * asks for a full refresh. The callbacks rely on the adapter and footer that initViews creates.
 */
package com.teltavik.manga.page.mine;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.teltavik.manga.R;
import com.teltavik.manga.base.db.beans.ReadHistoryBean;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.base.widgets.MyCustomDialog;
import com.teltavik.manga.base.widgets.SimpleTitleView;
import com.teltavik.manga.page.main.MainActivity;
import com.teltavik.manga.page.mine.mvp.ReadHistoryPresenter;
import com.teltavik.manga.page.novel.ReadBookActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.teltavik.common.utils.ToastUtils;
import app.mvp.ErrorViewHelper;
import app.novel.module.page.mine.adapter.ReadHistoryAdapter;
import core.app.main.page.mine.contract.ReadHistoryView;
import app.novel.module.page.record.event.ReadRecordEvent;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class ReadHistoryActivity extends BaseMvpActivity<ReadHistoryPresenter> implements ReadHistoryView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title_view)
    public SimpleTitleView mTitleView;
    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    public SwipeRecyclerView mRecyclerView;
    @BindView(R.id.empty_error_view)
    public EmptyErrorView emptyErrorView;
    /**
     * Rebuilt on every showDeleteDialog call, so it only ever holds the most recent confirmation
     * dialog.
     */
    public MyCustomDialog deleteDialog;
    /**
     * One end-of-list marker, inflated once and attached as a footer only when a page reports last
     * as false; callers remove it before re-adding so it is never attached twice.
     */
    public View footerView;

    public ReadHistoryAdapter historyAdapter;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_read_history);
    }

    @Override
    public ReadHistoryPresenter createPresenter() {
        return new ReadHistoryPresenter(this);
    }


    @Override
    public void initViews() {
        super.initViews();
        // The title menu is the clear-all entry point; see onMenuClick.
        mTitleView.setOnMenuClickListener(this::onMenuClick);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setSwipeMenuCreator(this::createSwipeMenu);
        mRecyclerView.setOnItemMenuClickListener(this::onItemMenuClick);
        historyAdapter = new ReadHistoryAdapter();
        mRecyclerView.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(this::openBook);
        footerView = getLayoutInflater().inflate(R.layout.layout_common_recycler_end, mRecyclerView, false);
        // The menu starts hidden and only onRefreshSuccess with a non-empty list makes it visible.
        mTitleView.setMenuVisible(View.GONE);
    }

    private void onMenuClick() {
        // With no rows, a toast replaces the dialog, because there is nothing to clear.
        if (historyAdapter.getItemCount() == 0) {
            ToastUtils.show(R.string.txt_no_history_content);
        } else {
            // The id argument 0 is never read on the clear-all path, because onDeleteConfirm
            // ignores it when boo is true.
            showDeleteDialog(true, 0);
        }
    }

    /**
     * 创建侧滑菜单
     */
    private void createSwipeMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
        // 创建菜单：
        SwipeMenuItem deleteItem = new SwipeMenuItem(this);
        // 使用删除样式的资源。
        deleteItem.setBackground(R.drawable.bg_lib_history_delete);
        // 在Item右侧添加一个菜单。
        swipeRightMenu.addMenuItem(deleteItem);
    }

    /**
     * 侧滑菜单点击
     */
    private void onItemMenuClick(SwipeMenuBridge menuBridge, int menuPosition) {

        // The menu closes first, so the swiped row slides back even when no record is found below.
        menuBridge.closeMenu();

        // In this swipe library -1 is the right-side direction, which matches the only menu that
        // createSwipeMenu adds.
        if (historyAdapter != null && -1 == menuBridge.getDirection()) {
            ReadHistoryBean internalItem = historyAdapter.getItem(menuPosition);
            if (internalItem != null) {
                // The record's getId() is passed on, not getBookId(), so deletion works on the
                // history entry's own id.
                showDeleteDialog(false, internalItem.getId());
            }
        }
    }

    private void openBook(int pos, ReadHistoryBean bookBean) {
        // The reader resumes at the progress stored in the history record.
        ReadBookActivity.start(this, bookBean.getBookId(), bookBean.getProgress());
    }

    /**
     * boo chooses between the clear-all and single-delete titles and actions; the id is used only
     * when boo is false.
     */
    public final void showDeleteDialog(boolean boo, int bookId) {
        String bookContent = boo ? getString(R.string.delete_all_stories_title) : getString(R.string.delete_this_stories_title);

        deleteDialog = new MyCustomDialog.Builder(this, R.style.translate_no_tittle_dialog)
                .setContentResId(R.layout.dialog_library_remove)
                .setText(R.id.tv_title, bookContent)
                .setText(R.id.tv_left, getString(R.string.app_cancel))
                .setText(R.id.tv_understand, getString(R.string.delete))
                .setViewClick(R.id.tv_left, (v, dialog) -> {
                    // nothing extra on cancel
                })
                .setViewClick(R.id.tv_understand, (v, dialog) -> onDeleteConfirm(boo, bookId, v, dialog))
                .setWidth(305)
                .setHeight(0)
                .build();
        // The dialog's delete button leads to onDeleteConfirm, which only calls the presenter; the
        // list changes later, in the success callbacks.
        ToastUtils.showDialog(deleteDialog);
    }

    // deletion confirmed: clear all history or delete a single record
    private void onDeleteConfirm(boolean boo, int bookId, View v, View dialog) {
        // Clear-all and single delete go to different presenter calls, which report back through
        // onClearReadHistorySuccess and onDelReadHistorySuccess respectively.
        if (boo) {
            mPresenter.clearReadHistory();
        } else {
            mPresenter.deleteHistory(bookId);
        }
    }


    @Override
    public void hideEmptyErrorView() {
        if (emptyErrorView != null) {
            emptyErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClearReadHistorySuccess() {
        // The footer is dropped before the rows are cleared, so no end marker is left on an empty
        // list.
        mRecyclerView.removeFooterView(footerView);
        historyAdapter.clear();
        if (historyAdapter.getItemCount() == 0) {
            // hide the menu
            mTitleView.setMenuVisible(View.GONE);
        }
        // Clearing always ends on the empty state, with its read-now action.
        showEmptyHisToryView();
    }

    @Override
    public void onDelReadHistorySuccess(int pos) {
        // remove the item in the adapter
        historyAdapter.remove(pos);
        // The footer and empty state change only when the last row is gone; with rows left the
        // footer stays as it was.
        if (historyAdapter.getItemCount() == 0) {
            // remove the footer view if there are no items left
            mRecyclerView.removeFooterView(footerView);
            showEmptyHisToryView();
        }
        if (historyAdapter.getItemCount() == 0) {
            // hide the menu if there are no items left
            mTitleView.setMenuVisible(View.GONE);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more goes through reloadHistory, while pull-to-refresh uses refreshHistory.
        mPresenter.reloadHistory();
    }

    @Override
    public void onLoadMoreSuccess(List<ReadHistoryBean> records, boolean last) {
        // mRefreshLayout is set to null once the binding is unbound, so results that arrive after
        // the screen is gone are dropped.
        if (mRefreshLayout == null || historyAdapter == null) {
            return;
        }
        // The footer is detached first, so appended rows land above it and it is re-added only
        // when last is false.
        mRecyclerView.removeFooterView(footerView);
        // Null records leave the existing rows untouched, and the footer stays detached.
        if (records != null) {
            historyAdapter.addData(records);
            if (!last) {
                mRecyclerView.addFooterView(footerView);
            }
        }

        if (last) {
            mRefreshLayout.finishLoadMore();
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.refreshHistory();
    }

    @Override
    public void onRefreshSuccess(List<ReadHistoryBean> records, boolean last) {
        if (mRefreshLayout == null || historyAdapter == null) {
            return;
        }
        mRecyclerView.removeFooterView(footerView);
        // A null or empty result hides the title menu and shows the read-now empty state.
        if (records == null || records.size() <= 0) {
            // hide the menu
            mTitleView.setMenuVisible(View.GONE);

            // show empty view
            showEmptyHisToryView();
        } else {
            // show the menu
            mTitleView.setMenuVisible(View.VISIBLE);

            // hide the empty view
            hideEmptyErrorView();

            // setData replaces all rows, unlike addData in onLoadMoreSuccess, which appends.
            historyAdapter.setData(records);
            if (!last) {
                mRecyclerView.addFooterView(footerView);
            }
        }
        // The refresh spinner is stopped on every path, including the empty one.
        mRefreshLayout.finishRefresh();

        if (!last) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Sets up the empty-history state: its icon, a read-now button that opens MainActivity, and
     * tag "1". This differs from showEmptyErrorView, whose button retries.
     */
    public void showEmptyHisToryView() {
        if (emptyErrorView != null) {
            emptyErrorView.setVisibility(View.VISIBLE);
            emptyErrorView.setEmptyImageResource(R.drawable.ic_no_list);
            emptyErrorView.setActionText(R.string.read_now);
            emptyErrorView.showEmptyView(getString(R.string.txt_no_history_content), "1");
            // The button's listener is replaced each time, so its action always matches the state
            // last shown.
            emptyErrorView.getBtnAction().setOnClickListener(this::onReadNowClick);
        }
    }

    @Override
    public void showEmptyErrorView(String title, String tag) {
        if (emptyErrorView != null) {
            emptyErrorView.setVisibility(View.VISIBLE);
            emptyErrorView.showEmptyView(title, tag);
            // In the error state the same button retries: it shows loading, then refreshes.
            emptyErrorView.getBtnAction().setOnClickListener(this::onRetryClick);
        }
    }

    @Override
    public EmptyErrorView getErrorView() {
        // The error view is looked up through ErrorViewHelper rather than returned from the bound
        // emptyErrorView field.
        return ErrorViewHelper.findErrorView(this);
    }

    @Override
    public boolean isSupportEventBus() {
        // Returning true opts this screen into the base class's EventBus handling, which
        // onUploadRecord depends on.
        return true;
    }

    @Override
    public void showLoadingDialog() {
        // The loading state reuses emptyErrorView with an empty title and tag "2", instead of
        // opening a separate dialog.
        if (emptyErrorView == null) {
            return;
        }
        emptyErrorView.setVisibility(View.VISIBLE);
        emptyErrorView.showEmptyView("", "2");
    }

    @Override
    public void hideLoadingDialog() {
        // Loading is dismissed through ErrorViewHelper, not by hiding the emptyErrorView field
        // directly.
        ErrorViewHelper.removeErrorView(this);
    }

    @Override
    public void showMessage(String message) {
        ErrorViewHelper.showErrorToast(this, message);
    }

    @Override
    public void showMessage(String message, int code) {
        ErrorViewHelper.showErrorUnlessIgnored(this, message, code);
    }

    @Override
    public void showMessage(int resId) {
        ErrorViewHelper.showErrorCode(this, resId);
    }

    /**
     * Because the subscription is sticky, the most recently posted ReadRecordEvent is also
     * delivered at registration; MAIN runs the handler on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUploadRecord(ReadRecordEvent event) {
        // Only events flagged needRefresh trigger a reload.
        if (event.needRefresh) {
            mPresenter.refreshHistory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen shows the loading state and reloads, so history stays current
        // after reading.
        showLoadingDialog();
        // The null check guards against mPresenter not having been assigned yet.
        if (mPresenter != null) {
            mPresenter.refreshHistory();
        }
    }

    private void onRetryClick(View v) {
        showLoadingDialog();
        mPresenter.refreshHistory();
    }

    private void onReadNowClick(View v) {
        MainActivity.start(this, 1);
    }

}
