/*
 * Shows one type of message list, chosen by the "message_type" argument. Pull-to-refresh and
 * load-more go to the presenter, and their results come back through onRefreshSuccess and
 * onLoadMoreSuccess. Tapping an item follows its link and marks it read. In delete mode items can
 * be selected, and the select-all row and the delete button's colours track the adapter's
 * selection. After a successful delete the items are removed, delete mode ends, the hosting
 * InboxActivity is told, and an empty list triggers a refresh. The shared EmptyErrorView shows the
 * loading, empty and retry states.
 */
package com.teltavik.manga.page.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpFragment;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.base.widgets.MyCustomDialog;
import com.teltavik.manga.page.mine.bean.MessageBean;
import com.teltavik.manga.page.mine.mvp.MessagePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.teltavik.common.utils.ToastUtils;
import app.mvp.ErrorViewHelper;
import app.schema.SchemeRouter;
import e.w.b.h.h.flag.ListTag;
import lib.core.main.page.mine.adapter.MessageAdapter;
import app.module.core.page.mine.contract.MessagePresenter2;
import app.module.core.page.mine.contract.MessageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class MessageFragment extends BaseMvpFragment<MessagePresenter2> implements MessageView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.ivSelectedAll)
    public AppCompatImageView ivSelectAll;
    @BindView(R.id.tvSelectAll)
    public TextView tvSelectAll;
    @BindView(R.id.tvDelete)
    public TextView tvDelete;
    @BindView(R.id.empty_error_view)
    public EmptyErrorView emptyErrorView;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.srlRefresh)
    public SmartRefreshLayout mRefreshLayout;
    /**
     * Created in initView with messageType. It does not exist before then, so most methods check
     * it for null.
     */
    public MessageAdapter adapter;
    @BindView(R.id.llDelete)
    public View llDelete;
    /**
     * Read from the "message_type" argument in createPresenter. 0 selects the notification wording
     * for empty text and delete titles; any other value selects the message wording.
     */
    public int messageType; // 0: 通知
    /**
     * Replaced each time showDeleteDialog runs.
     */
    public MyCustomDialog deleteDialog;

    /**
     * Runs when the dialog's delete button is tapped, and sends the IDs currently selected in the
     * adapter.
     */
    private void onDeleteConfirmed(View dialogView, View v) {
        if (presenter != null) {
            presenter.deleteMessages(adapter.getSelectedIds());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    /**
     * Stores the type in the fragment's arguments, so it survives recreation and is read back in
     * createPresenter.
     */
    public static MessageFragment newInstance(int type) {
        MessageFragment fragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("message_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View v) {
        // The fragment handles both gestures itself and forwards them to presenter.refresh and
        // presenter.loadMore.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        adapter = new MessageAdapter(messageType);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

        adapter.setOnMessageActionListener(new MessageAdapter.OnMessageActionListener() {

            @Override
            public void onItemClick(int position, MessageBean message) {
                // The link is routed first. Read-marking still happens whether or not the message
                // had a link.
                if (!TextUtils.isEmpty(message.getLink())) {
                    SchemeRouter.handleUrl(getContext(), message.getLink());
                }
                // Only unread items are sent to markAsRead. The bean is set to read locally before
                // the call, so the full redraw already shows it read.
                if (!message.isHasRead()) {
                    message.setHasRead(true);
                    presenter.markAsRead(message);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemSelectionChanged(int position, boolean isSelected, MessageBean message) {
                // The number of selected items decides both whether the delete button is enabled
                // and how it looks.
                List<Integer> selectedMessages = getAdapterOf(MessageFragment.this).getSelectedIds();
                tvDelete.setEnabled(selectedMessages.size() != 0);

                if (selectedMessages.size() > 0) {
                    tvDelete.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    tvDelete.setBackgroundResource(R.drawable.shape_lib_all_delete);
                } else {
                    tvDelete.setTextColor(ContextCompat.getColor(getContext(), R.color.white_20));
                    tvDelete.setBackgroundResource(R.drawable.shape_lib_un_delete);
                }

                // The select-all label and icon follow the adapter's own all-selected state.
                if (getAdapterOf(MessageFragment.this).isAllSelected()) {
                    tvSelectAll.setText(R.string.app_deselect_all);
                    ivSelectAll.setImageResource(R.drawable.icon_check_on);
                } else {
                    tvSelectAll.setText(R.string.app_select_all);
                    ivSelectAll.setImageResource(R.drawable.icon_check_off);
                }
            }
        });
    }

    public static MessageAdapter getAdapterOf(MessageFragment fragment) {
        return fragment.adapter;
    }

    // 获取EmptyErrorView
    @Override
    public EmptyErrorView getErrorView() {
        return emptyErrorView;
    }

    /**
     * Returns 0 before initView has created the adapter.
     */
    public int getMessageCount() {
        if (adapter != null) {
            return adapter.getItemCount();
        }
        return 0;
    }

    @Override
    public MessagePresenter createPresenter() {
        // Without arguments, messageType stays 0, so the notification wording is used.
        if (getArguments() != null) {
            messageType = getArguments().getInt("message_type");
        }
        return new MessagePresenter(this, messageType);
    }

    @Override
    public void onDeleteMessageSuccess(List<Integer> messages) {
        if (adapter != null) {
            adapter.removeItems(messages);
            setDeleteMode(false);
            if (getActivity() != null && getActivity() instanceof InboxActivity) {
                ((InboxActivity) getActivity()).cancelDelMode();
            }
            if (adapter.getItemCount() == 0) {
                presenter.refresh();
            }
        }
        EventBus.getDefault().post(new ListTag());
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onLoadMoreSuccess(List<MessageBean> messages, boolean hasNext) {
        // If the views or the adapter are gone when a late result arrives, the result is dropped.
        if (null != mRefreshLayout && adapter != null) {
            if (null != messages) {
                adapter.addData(messages, hasNext);
            }
            // When hasNext is false, the layout is told there is no more data, which stops further
            // load-more.
            if (hasNext) {
                mRefreshLayout.finishLoadMore();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void onRefreshSuccess(List<MessageBean> messages, boolean hasNext) {
        if (null != mRefreshLayout && adapter != null) {
            // A null or empty list shows the type-specific empty state, and the adapter keeps its
            // earlier data.
            if (messages != null && messages.size() > 0) {
                hideEmptyErrorView();
                adapter.setData(messages, hasNext);
            } else {
                if (messageType == 0) {
                    showEmptyErrorView(getString(R.string.no_notification), "0");
                } else {
                    showEmptyErrorView(getString(R.string.no_message), "0");
                }
            }
            // The refresh spinner is always stopped. For example, a first page with hasNext false
            // also stops load-more.
            mRefreshLayout.finishRefresh();
            if (!hasNext) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Toggles between selecting all items and none, and sets the label, icon and delete
            // button style to match.
            case R.id.clSelectedAll:
                if (adapter != null) {
                    if (adapter.isAllSelected()) {
                        adapter.selectAll(false);
                        tvSelectAll.setText(R.string.app_select_all);
                        tvDelete.setEnabled(false);

                        ivSelectAll.setImageResource(R.drawable.icon_check_off);
                        tvDelete.setTextColor(ContextCompat.getColor(getContext(), R.color.white_20));
                        tvDelete.setBackgroundResource(R.drawable.shape_lib_un_delete);
                    } else {
                        adapter.selectAll(true);
                        tvSelectAll.setText(R.string.app_deselect_all);
                        tvDelete.setEnabled(true);

                        ivSelectAll.setImageResource(R.drawable.icon_check_on);
                        tvDelete.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                        tvDelete.setBackgroundResource(R.drawable.shape_lib_all_delete);
                    }
                }
                break;
            case R.id.tvDelete:
                // The dialog title changes when every item is selected.
                showDeleteDialog(adapter.isAllSelected());
                break;
        }
    }

    /**
     * Clears the selection and puts the select-all row and delete button back in their unselected,
     * disabled look.
     */
    public void clearSelection() {
        if (adapter != null) {
            adapter.clearSelection();

            tvSelectAll.setText(R.string.app_select_all);
            tvDelete.setEnabled(false);

            ivSelectAll.setImageResource(R.drawable.icon_check_off);
            tvDelete.setTextColor(ContextCompat.getColor(getContext(), R.color.white_20));
            tvDelete.setBackgroundResource(R.drawable.shape_lib_un_delete);
        }
    }

    /**
     * The adapter is updated even when the views are not bound; the view changes are skipped in
     * that case.
     */
    public void setDeleteMode(boolean isDeleteMode) {
        if (adapter != null) {
            adapter.setDeleteMode(isDeleteMode);
        }
        if (null != mRefreshLayout && null != tvSelectAll && null != llDelete) {
            if (isDeleteMode) {
                // Refresh and load-more are turned off while deleting, so the list stays the same
                // during selection.
                mRefreshLayout.setEnableRefresh(false);
                mRefreshLayout.setEnableLoadMore(false);
                // Entering delete mode resets the label to select-all, and the delete bar shows
                // only in this mode.
                tvSelectAll.setText(R.string.app_select_all);
                llDelete.setVisibility(View.VISIBLE);
            } else {
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.setEnableLoadMore(true);
                llDelete.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showEmptyErrorView(String msg, String flag) {
        // Any running refresh or load-more indicator is stopped before the state view is shown.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (emptyErrorView != null) {
            emptyErrorView.setVisibility(View.VISIBLE);
            emptyErrorView.showEmptyView(msg, flag);
            // Flag "0" shows the no-list image and flag "1" wires a retry button. Other flags,
            // such as the "2" from showLoadingDialog, only show the view.
            if (flag.equals("0")) {
                // 没数据
                emptyErrorView.setHintActionText();
                emptyErrorView.setEmptyImageResource(R.drawable.ic_no_list);
            } else if (flag.equals("1")) {
                emptyErrorView.setShowActionText();
                emptyErrorView.getBtnAction().setOnClickListener(this::onRetryLoad);
            }
        }
    }

    @Override
    public void showLoadingDialog() {
        if (emptyErrorView != null) {
            emptyErrorView.setVisibility(View.VISIBLE);
            emptyErrorView.showEmptyView("", "2");
        }
    }

    /**
     * Retry shows the loading state, then asks the presenter for the latest list.
     */
    private void onRetryLoad(View v) {
        showLoadingDialog();
        presenter.requestLatestMessageList();
    }

    public void setDeleteBarVisibility(int visibility) {
        llDelete.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * The title is picked by message type and by whether every item is selected.
     */
    public final void showDeleteDialog(boolean isSelectedAll) {
        String title;
        if (messageType == 0) {
            title = isSelectedAll ? getString(R.string.delete_notification_all_title) : getString(R.string.delete_notification_title);
        } else {
            title = isSelectedAll ? getString(R.string.delete_message_all_title) : getString(R.string.delete_message_title);
        }
        deleteDialog = new MyCustomDialog.Builder(getContext(), R.style.translate_no_tittle_dialog)
                .setContentResId(R.layout.dialog_library_remove)
                .setText(R.id.tv_title, title)
                .setText(R.id.tv_left, getString(R.string.app_cancel))
                .setText(R.id.tv_understand, getString(R.string.delete))
                .setViewClick(R.id.tv_left, (dialogView, view) -> {
                })
                .setViewClick(R.id.tv_understand, this::onDeleteConfirmed)
                .setWidth(305)
                .setHeight(0)
                .build();
        ToastUtils.showDialog(deleteDialog);
    }

    /**
     * Pushes the edit flag to both the presenter and the adapter, each only if it exists.
     */
    public void setEditMode(boolean isEdit) {
        if (presenter != null) {
            presenter.setEditMode(isEdit);
        }
        if (adapter != null) {
            adapter.setEditMode(isEdit);
        }
    }

    /**
     * Hiding the error view and hiding the loading state call different ErrorViewHelper methods:
     * hideErrorView and removeErrorView.
     */
    @Override
    public void hideEmptyErrorView() {
        ErrorViewHelper.hideErrorView(this);
    }

    @Override
    public void hideLoadingDialog() {
        ErrorViewHelper.removeErrorView(this);
    }

    /**
     * Every message variant goes to ErrorViewHelper. The typed variant passes the type on so the
     * helper can skip some messages.
     */
    @Override
    public void showMessage(int resId) {
        ErrorViewHelper.showErrorCode(this, resId);
    }

    @Override
    public void showMessage(String message) {
        ErrorViewHelper.showErrorToast(this, message);
    }

    @Override
    public void showMessage(String message, int type) {
        ErrorViewHelper.showErrorUnlessIgnored(this, message, type);
    }
}
