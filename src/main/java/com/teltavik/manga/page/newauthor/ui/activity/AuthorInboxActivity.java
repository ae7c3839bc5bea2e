/*
 * Shows the author's inbox messages as a paged list with pull-to-refresh and load-more. Fetching,
 * read marking, notification checks and deletion are passed to the presenter, which answers
 * through onRefreshSuccess, onLoadMoreSuccess, onDeleteMessageSuccess and checkNotifySetting. The
 * right header button switches between normal mode and a delete mode. In normal mode it opens a
 * popup whose first action starts selection and whose second marks every message read; in delete
 * mode it returns to normal. A banner (clTop) is shown while the presenter reports notifications
 * as off, and is checked again on every resume.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.DialogInboxView;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.base.widgets.MyCustomDialog;
import com.teltavik.manga.page.newauthor.bean.AuthorMessageBean;
import com.teltavik.manga.page.newauthor.mvp.AuthorInboxPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.author.list.AuthorMessageAdapter;
import app.author.mvp.AuthorMessageListView;
import app.author.mvp.AuthorMessageView;
import app.common.AppInfoUtil;
import app.common.Navigator;
import app.mvp.ErrorViewHelper;
import com.teltavik.common.utils.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Implements the list view and both SmartRefreshLayout listeners itself, so the presenter and the
 * refresh layout call back into this one instance.
 */
public class AuthorInboxActivity extends BaseMvpActivity<AuthorMessageView> implements AuthorMessageListView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.llLeftBack)
    LinearLayoutCompat llLeftBack;
    @BindView(R.id.llRight)
    LinearLayoutCompat llRight;
    @BindView(R.id.tvRightIcon)
    AppCompatImageView tvRightIcon;
    @BindView(R.id.tvRightText)
    AppCompatTextView tvRightText;
    @BindView(R.id.tvGo)
    AppCompatTextView tvGo;
    @BindView(R.id.clTop)
    ConstraintLayout clTop;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_error_view)
    EmptyErrorView emptyErrorView;
    @BindView(R.id.llDelete)
    View llDelete;
    @BindView(R.id.tvSelectAll)
    TextView tvSelectAll;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.ivSelectedAll)
    AppCompatImageView ivSelectAll;

    private AuthorMessageAdapter adapter;
    /**
     * True while the list is in normal mode. The popup's first action sets it to false, and only
     * cancelDelMode sets it back to true. onClickRight branches on it, so it has to change
     * together with the header icon/text and the adapter's edit mode.
     */
    private boolean isNormalMode = true;
    /**
     * Holds the last result passed to checkNotifySetting. It starts false, so tvGo opens the
     * system settings until the presenter reports that notifications are enabled.
     */
    private boolean notificationsEnabled = false;


    /**
     * Created once in initView and reused; each right-button tap in normal mode installs a new
     * callback before showing it.
     */
    private DialogInboxView editDialogView;
    /**
     * Replaced with a newly built dialog on every delete tap.
     */
    private MyCustomDialog deleteDialog;

    @Override
    public AuthorMessageView createPresenter() {
        return new AuthorInboxPresenter(this);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_author_inbox);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The adapter and refresh listeners are set up before autoRefresh(). onRefreshSuccess
        // drops any result that arrives while adapter is null.
        initView();
        initRecyclerView();
        mRefreshLayout.autoRefresh();
    }

    private void initView() {
        editDialogView = new DialogInboxView(this, false);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        tvRightIcon.setVisibility(View.VISIBLE);
        tvRightIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_inbox_right));
        tvRightText.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        adapter = new AuthorMessageAdapter(2);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new AuthorMessageAdapter.OnItemActionListener() {

            @Override
            public void onItemClick(int pos, AuthorMessageBean bean) {
                // The presenter call and the redraw happen only for unread beans, so opening a
                // message that is already read sends nothing. The bean is flagged locally first,
                // so the row shows as read before any server reply.
                if (!bean.getRead()) {
                    bean.setRead(true);
                    mPresenter.showMessage(bean);
                    adapter.notifyDataSetChanged();
                }

                // Navigation happens whether or not the message was unread.
                // AuthorInboxDetailActivity reads the bean back under the same "message_bean" key.
                Bundle extras = new Bundle();
                extras.putSerializable("message_bean", bean);
                Navigator.launch(AuthorInboxActivity.this, AuthorInboxDetailActivity.class, extras);
            }

            @Override
            public void onItemSelect(int pos, AuthorMessageBean bean) {
                // After every tick toggle, the delete button and the select-all controls are
                // worked out again from the adapter's selection. For example, with 3 rows and all
                // 3 ticked, delete is enabled with white text and the label reads deselect all.
                // Unticking one keeps delete enabled but switches the label and icon back to
                // select all.
                List<Integer> ids = adapter.getSelectedIds();
                tvDelete.setEnabled(ids.size() != 0);
                if (ids.size() > 0) {
                    tvDelete.setTextColor(ContextCompat.getColor(AuthorInboxActivity.this, R.color.white));
                    tvDelete.setBackgroundResource(R.drawable.shape_lib_all_delete);
                } else {
                    tvDelete.setTextColor(ContextCompat.getColor(AuthorInboxActivity.this, R.color.white_20));
                    tvDelete.setBackgroundResource(R.drawable.shape_lib_un_delete);
                }
                if (adapter.isAllSelected()) {
                    tvSelectAll.setText(R.string.app_deselect_all);
                    ivSelectAll.setImageResource(R.drawable.icon_check_on);
                } else {
                    tvSelectAll.setText(R.string.app_select_all);
                    ivSelectAll.setImageResource(R.drawable.icon_check_off);
                }

            }

        });
    }

    @OnClick(R.id.llLeftBack)
    public void onClickLeft(View view) {
        finish();
    }

    @OnClick(R.id.llRight)
    public void onClickRight(View view) {
        if (isNormalMode) {
            // Fixed offsets are applied, and the callback is replaced on each open, so clickOne
            // and clickTwo always act on the current activity state.
            editDialogView.setX(10).setY(40).setCallBack(new DialogInboxView.CatalogViewInterface() {
                @Override
                public void clickOne() {
                    // Edit mode is entered even when the list is empty. In that case
                    // resetListMode(true) first shows llDelete, which is then hidden again, a
                    // toast is shown and the header keeps its icon. Refresh also stays disabled
                    // and isNormalMode stays false, so the next right tap takes the cancel branch.
                    isNormalMode = false;
                    resetListMode(true);
                    if (getMessageData() == 0) {
                        llDelete.setVisibility(View.GONE);
                        ToastUtils.show(getResources().getString(R.string.txt_notifications_not));
                    } else {
                        llDelete.setVisibility(View.VISIBLE);
                        tvRightIcon.setVisibility(View.GONE);
                        tvRightText.setVisibility(View.VISIBLE);
                        tvRightText.setText(getResources().getString(R.string.app_done));
                    }
                }

                @Override
                public void clickTwo() {
                    // Marks every message read on the server through the presenter and in the
                    // adapter at once, without waiting for a reply.
                    updateMessage(true);
                }
            }).show();
        } else {
            // Both calls are needed to leave delete mode. cancelDelMode restores the header and
            // the flag, and resetListMode(false) clears the ticks, turns refresh and load-more
            // back on and hides the delete bar.
            cancelDelMode();
            resetListMode(false);
        }
    }

    @OnClick(R.id.llClose)
    public void onCloseClick(View view) {
        // Only hides the banner. The next onResume can show it again if checkNotifySetting still
        // reports false.
        clTop.setVisibility(View.GONE);
    }


    @OnClick(R.id.tvGo)
    public void onGoClick(View view) {
        // Does nothing once the presenter has reported notifications as enabled.
        if (notificationsEnabled == false) {
            AppInfoUtil.openNotificationSettings(this, getApplicationInfo());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.refresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.loadMore();
    }

    @Override
    public EmptyErrorView getErrorView() {
        return emptyErrorView;
    }


    @Override
    public void showLoadingDialog() {
        // unbind() nulls the bound views, so this check and the similar ones below skip callbacks
        // that arrive after unbinding.
        if (emptyErrorView != null) {
            emptyErrorView.setVisibility(View.VISIBLE);
            emptyErrorView.showEmptyView("", "2");
        }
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
    public void showMessage(int code) {
        ErrorViewHelper.showErrorCode(this, code);
    }

    @Override
    public void showMessage(String message, int ignore) {
        ErrorViewHelper.showErrorUnlessIgnored(this, message, ignore);
    }

    @Override
    public void hideEmptyErrorView() {
        ErrorViewHelper.hideErrorView(this);
    }

    @Override
    public void showEmptyErrorView(String showText, String state) {
        if (emptyErrorView != null) {
            emptyErrorView.setVisibility(View.VISIBLE);
            emptyErrorView.showEmptyView(showText, state);
            // onRefreshSuccess uses state "0" for an empty result, which shows the ic_no_list
            // image and calls setHintActionText. State "1" shows the action button and wires it to
            // retryLoad. Any other state only shows the view. A null state throws here.
            if (state.equals("0")) {
                emptyErrorView.setEmptyImageResource(R.drawable.ic_no_list);
                emptyErrorView.setHintActionText();
            } else if (state.equals("1")) {
                emptyErrorView.setShowActionText();
                emptyErrorView.getBtnAction().setOnClickListener(v -> {
                    retryLoad(v);
                });
            }
        }
    }


    /**
     * Shows the loading state again and asks for the latest list through requestLatestMessageList,
     * not refresh(). The result still arrives through the presenter's callbacks.
     */
    private void retryLoad(View view) {
        showLoadingDialog();
        mPresenter.requestLatestMessageList();
    }

    @Override
    public void checkNotifySetting(boolean isSuccess) {
        // Called from the presenter after each onResume check. It stores the result for onGoClick
        // and shows the banner only when notifications are off.
        notificationsEnabled = isSuccess;
        if (!isSuccess) {
            clTop.setVisibility(View.VISIBLE);
        } else {
            clTop.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteMessageSuccess(List<Integer> ids) {
        if (adapter != null) {
            // The deleted ids are removed locally, then both delete-mode resets run, which turns
            // refresh back on before it is used. If no rows are left, a refresh is requested, so
            // either the server's next items or the empty view with state "0" appears.
            adapter.removeByIds(ids);
            resetListMode(false);
            cancelDelMode();
            if (adapter.getItemCount() == 0) {
                mPresenter.refresh();
            }
        }
    }

    @Override
    public void onRefreshSuccess(List<AuthorMessageBean> messages, boolean canLoadMore) {
        if (mRefreshLayout == null || adapter == null) {
            return;
        }
        // A non-empty page replaces every row. A null or empty page leaves the adapter's rows as
        // they are and shows the empty view with state "0" over them.
        if (messages != null && messages.size() > 0) {
            hideEmptyErrorView();
            adapter.replaceMessages(messages, canLoadMore);
        } else {
            showEmptyErrorView(getString(R.string.no_notification), "0");
        }
        mRefreshLayout.finishRefresh();
        // NoMoreData is set only when the server reports no further pages. finishRefresh runs for every refresh
        // result.
        if (!canLoadMore) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onLoadMoreSuccess(List<AuthorMessageBean> messages, boolean canLoadMore) {
        if (mRefreshLayout != null && adapter != null) {
            // A null page appends nothing, but the load-more footer is still finished. When
            // canLoadMore is false, the footer is marked as having no more data instead of just
            // being stopped.
            if (messages != null) {
                adapter.appendMessages(messages, canLoadMore);
            }
            if (canLoadMore) {
                mRefreshLayout.finishLoadMore();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the system notification settings opened
        // by tvGo, so the banner reflects the current permission.
        mPresenter.openNotifySettings(this);
    }

    @OnClick({R.id.clSelectedAll, R.id.tvDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clSelectedAll:
                if (adapter != null) {
                    // Toggling all sets the label, icon and the enabled state of tvDelete directly
                    // instead of going through onItemSelect. The new enabled state always matches
                    // the new selection: all rows or none.
                    if (adapter.isAllSelected()) {
                        adapter.setAllSelected(false);
                        tvSelectAll.setText(R.string.app_select_all);
                        tvDelete.setEnabled(false);
                        ivSelectAll.setImageResource(R.drawable.icon_check_off);
                    } else {
                        adapter.setAllSelected(true);
                        tvSelectAll.setText(R.string.app_deselect_all);
                        tvDelete.setEnabled(true);
                        ivSelectAll.setImageResource(R.drawable.icon_check_on);
                    }
                }
                break;
            case R.id.tvDelete:
                // The title depends on whether every row is selected; the actual deletion waits
                // for confirmation in the dialog.
                showDeleteDialog(adapter.isAllSelected());
                break;
        }
    }


    /**
     * Resets only the header and the mode flag. The adapter, the refresh switches and llDelete are
     * handled by resetListMode, so callers pair the two.
     */
    public void cancelDelMode() {
        isNormalMode = true;
        tvRightIcon.setVisibility(View.VISIBLE);
        tvRightText.setVisibility(View.GONE);
        tvRightIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_inbox_right));
    }


    /**
     * With showTick true, the adapter shows ticks, pull-to-refresh and load-more are disabled, the
     * label is reset to select all and the delete bar is shown. With false, the ticks go, both
     * gestures come back and the bar is hidden. The view updates are skipped if any of those views
     * has been unbound.
     */
    public void resetListMode(boolean showTick) {
        if (adapter != null) {
            adapter.setEditMode(showTick);
        }
        if (mRefreshLayout != null && tvSelectAll != null && llDelete != null) {
            if (showTick) {
                mRefreshLayout.setEnableRefresh(false);
                mRefreshLayout.setEnableLoadMore(false);
                tvSelectAll.setText(R.string.app_select_all);
                llDelete.setVisibility(View.VISIBLE);
            } else {
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.setEnableLoadMore(true);
                llDelete.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Tells the server through setNotify and updates the adapter locally in the same step, so the
     * list changes before any reply.
     */
    public void updateMessage(boolean hasRead) {
        if (mPresenter != null) {
            mPresenter.setNotify(hasRead);
        }
        if (adapter != null) {
            adapter.setAllRead(hasRead);
        }
    }

    /**
     * Returns 0 before initRecyclerView has created the adapter.
     */
    public int getMessageData() {
        return adapter != null ? adapter.getItemCount() : 0;
    }

    /**
     * Sends the adapter's currently selected ids. Rows leave the list only when
     * onDeleteMessageSuccess comes back with the ids.
     */
    private void deleteSelectedMessages(View view, View dialog) {
        if (mPresenter != null) {
            mPresenter.deleteMessages(adapter.getSelectedIds());
        }
    }

    /**
     * Builds a new dialog each time. The cancel handler is empty, and the confirm button starts
     * the deletion.
     */
    private void showDeleteDialog(boolean isAll) {
        String title = isAll ? getString(R.string.delete_notification_all_title) : getString(R.string.delete_notification_title);
        deleteDialog = new MyCustomDialog.Builder(this, R.style.translate_no_tittle_dialog)
                .setContentResId(R.layout.dialog_library_remove)
                .setText(R.id.tv_title, title)
                .setText(R.id.tv_left, getString(R.string.app_cancel))
                .setText(R.id.tv_understand, getString(R.string.delete))
                .setViewClick(R.id.tv_left, (view, dialog) -> {
                    // to do nothing
                })
                .setViewClick(R.id.tv_understand, (view, dialog) -> {
                    // The selection is read when the confirm button is pressed, not when the
                    // dialog was opened.
                    deleteSelectedMessages(view, dialog);
                })
                .setWidth(305)
                .setHeight(0)
                .build();
        ToastUtils.showDialog(deleteDialog);
    }

}
