/*
 * Shows the user's library shelf and lets them select and remove items. The presenter reports back
 * through onLibraryData, onRefreshDone and onDataEmpty, while the adapter holds the items, the
 * edit mode flag and the selection. Edit mode swaps the top bar for the edit bar, shows the remove
 * bar and turns off pull-to-refresh. Cancel, back press, an exitEdit back-press event, or hiding
 * the fragment while editing all restore those views and clear the selection. Removal goes through
 * a confirmation dialog whose wording depends on how many items are selected.
 */
package com.teltavik.manga.page.library;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpFragment;
import com.teltavik.manga.base.widgets.DialogEditView;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.base.widgets.MyCustomDialog;
import com.teltavik.manga.page.library.bean.DailySignTaskInfo;
import com.teltavik.manga.page.library.bean.LibraryData;
import com.teltavik.manga.page.library.bean.LibraryItem;
import com.teltavik.manga.page.library.mvp.LibraryPresenter;
import com.teltavik.manga.page.library.widget.nestrecycler.NestedRecyclerView;
import com.teltavik.manga.page.mine.ReadHistoryActivity;
import com.teltavik.manga.page.novel.ReadBookActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import analytics.EventLogger;

import app.common.AppStatus;
import app.common.Navigator;
import app.common.SpUtils;
import app.library.adapter.LibraryAdapter;

import com.teltavik.common.utils.ToastUtils;
import app.account.AccountService;
import app.config.AppConstants;
import app.reader.main.page.library.mvp.LibraryView;
import app.novel.core.page.main.event.BackPressEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class LibraryFragment extends BaseMvpFragment<LibraryPresenter> implements LibraryView, AccountService {

    @BindView(R.id.cl_shelf_top)
    ConstraintLayout clShelfTop;
    @BindView(R.id.cl_shelf_edit)
    ConstraintLayout clShelfEdit;
    @BindView(R.id.tv_cancel)
    AppCompatTextView tvCancel;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    NestedRecyclerView rvList;
    @BindView(R.id.tv_remove)
    AppCompatTextView tvRemove;
    @BindView(R.id.ll_remove)
    ConstraintLayout clRemove;
    @BindView(R.id.iv_selected_all)
    AppCompatImageView ivSelectAll;
    @BindView(R.id.iv_welfare)
    AppCompatImageView ivWelfare;
    @BindView(R.id.tv_select_all)
    AppCompatTextView tvSelectAll;
    @BindView(R.id.iv_lib_history)
    AppCompatImageView ivLibHistory;
    @BindView(R.id.iv_lib_more)
    AppCompatImageView ivLibMore;
    @BindView(R.id.empty_error_view)
    EmptyErrorView emptyErrorView;
    /**
     * Rebuilt on each showRemoveDialog call, so its wording matches the selection at that moment.
     */
    private MyCustomDialog removeDialog;
    /**
     * 书架Adapter
     */
    private LibraryAdapter shelfAdapter;
    /**
     * Created in initViews, then dismissed and cleared in onDestroy.
     */
    private DialogEditView editView;


    /**
     * Hands the adapter's selected ids to the presenter without clearing the selection.
     * onDataEmpty reads that same selection to choose its toast and then drops the rows. The two
     * view arguments are the dialog's click parameters.
     */
    private void onConfirmRemove(View btn, View tv) {
        presenter.removeItems(shelfAdapter.getSelectedIds());
    }


    /**
     * Pull-to-refresh path: asks the presenter to load the library without a loading dialog,
     * unlike onRetryClick.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadLibrary();
    }

    /**
     * A retry from the empty/error view shows a loading dialog first and calls requestLibrary
     * rather than the pull-to-refresh loadLibrary.
     */
    private void onRetryClick(View v) {
        showLoadingDialog();
        presenter.requestLibrary();
    }

    @Override
    public void onLibraryData(LibraryData data) {
        // Ends any running pull-to-refresh first, so the spinner stops whether or not items
        // arrived.
        refreshLayout.finishRefresh();
        List<LibraryItem> items = data.getItems();
        // A null or empty list shows the empty view with code "0" and does not call setItems, so
        // the adapter keeps whatever items it already held.
        if (items != null && items.size() > 0) {
            hideEmptyErrorView();
            shelfAdapter.setItems(items);
        } else {
            showEmptyErrorView(getString(R.string.txt_no_library_content), "0");
        }
        // The history and edit icons are shown on every data delivery, empty or not; onRefreshDone
        // hides them again.
        ivLibHistory.setVisibility(View.VISIBLE);
        ivLibMore.setVisibility(View.VISIBLE);
        // The header is bound from the whole data object even when the item list is empty.
        shelfAdapter.bindHead(data);
    }

    @Override
    protected void initView(View view) {
        // initViews must run first because it creates the adapter that setShelfListener attaches
        // to.
        initViews();
        setShelfListener();
    }

    @Override
    public void onFragmentHide() {
        super.onFragmentHide();
        // Only acts when the adapter is in edit mode, so the shelf is not left in selection mode
        // while the fragment is hidden.
        if (shelfAdapter != null && shelfAdapter.isEditMode()) {
            clShelfTop.setVisibility(View.VISIBLE);
            clShelfEdit.setVisibility(View.GONE);
            clRemove.setVisibility(View.GONE);
            tvRemove.setEnabled(false);
            shelfAdapter.setEditMode(false);
            shelfAdapter.selectAll(false);
            refreshLayout.setEnableRefresh(true);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        presenter.showError();
    }

    @Override
    public EmptyErrorView getErrorView() {
        return emptyErrorView;
    }

    @Override
    public void showEmptyErrorView(String message, String code) {
        // The null check covers calls that arrive after the bound views are cleared. The retry
        // click handler is reattached on every call, so the button always routes to onRetryClick.
        if (emptyErrorView != null) {
            emptyErrorView.setVisibility(View.VISIBLE);
            emptyErrorView.setActionText(R.string.txt_net_reload);
            emptyErrorView.showEmptyView(message, code);
            emptyErrorView.getBtnAction().setOnClickListener(v -> {
                onRetryClick(v);
            });
        }
    }

    @Override
    public void onDailySignTask(DailySignTaskInfo signTaskInfo) {
        if (SpUtils.getBoolean("is_visitor_login", false)) {
            return;
        }
    }

    /**
     * Hides the history and edit icons; onLibraryData shows them again.
     */
    @Override
    public void onRefreshDone() {
        ivLibHistory.setVisibility(View.GONE);
        ivLibMore.setVisibility(View.GONE);
    }

    private void setShelfListener() {
        shelfAdapter.setListener(new LibraryAdapter.ShelfListener() {
            @Override
            public void onItemClick(View shareElement, int bookId, LibraryItem item) {
                EventLogger.logLibraryTabClick("Reading");
                ReadBookActivity.start(requireActivity(), item.bookId, item.progress);
            }

            @Override
            public void onItemLongClick(int bookId, LibraryItem item) {
                // A long press enters edit mode directly, without the resetSelection step that
                // onMoreClick runs first.
                enterEditMode();
            }

            @Override
            public void onSelectCountChanged(int count) {
                // count drives whether remove is enabled, its colours and background, and the
                // select-all label. For example, with 4 items, selecting the fourth switches to
                // "deselect all" with the checked icon, and unselecting any one switches back.
                tvRemove.setEnabled(count > 0);
                if (count > 0) {
                    tvRemove.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    tvRemove.setBackgroundResource(R.drawable.shape_lib_all_delete);
                } else {
                    tvRemove.setTextColor(ContextCompat.getColor(getContext(), R.color.white_20));
                    tvRemove.setBackgroundResource(R.drawable.shape_lib_un_delete);
                }
                if (count == shelfAdapter.getDataSize()) {
                    tvSelectAll.setText(R.string.shelf_deselect_all);
                    ivSelectAll.setImageResource(R.drawable.icon_check_on);
                } else {
                    tvSelectAll.setText(R.string.shelf_select_all);
                    ivSelectAll.setImageResource(R.drawable.icon_check_off);
                }
            }
        });
    }

    private void initViews() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        shelfAdapter = new LibraryAdapter(this);
        rvList.setAdapter(shelfAdapter);
        rvList.setNestedScrollingEnabled(true);
        editView = new DialogEditView(getActivity());
        // Lets the nested list reach the adapter's inner RecyclerView for nested scrolling; it
        // returns null while the adapter has none.
        rvList.setChildRecyclerViewHelper(new NestedRecyclerView.ChildRecyclerViewHelper() {
            @Override
            public RecyclerView getChildRecyclerView() {
                if (shelfAdapter.getRecyclerView() != null) {
                    return shelfAdapter.getRecyclerView();
                }
                return null;
            }
        });
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The welfare entry is hidden when the "config_vest" preference is true, and shown when it
        // is false or missing.
        ivWelfare.setVisibility(SpUtils.getBoolean("config_vest", false) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_books_library;
    }

    @Override
    protected LibraryPresenter createPresenter() {
        return new LibraryPresenter(this);
    }

    @Override
    protected boolean isSupportEventBus() {
        // Returning true opts in to the base class's event-bus support; onMainBackPress is this
        // class's subscriber.
        return true;
    }

    /**
     * Resets edit mode whenever the adapter exists, and always returns true, so the back press
     * counts as handled even when the shelf was not being edited.
     */
    public boolean onBackPressed() {
        if (shelfAdapter != null) {
            clShelfTop.setVisibility(View.VISIBLE);
            clShelfEdit.setVisibility(View.GONE);
            clRemove.setVisibility(View.GONE);
            tvRemove.setEnabled(false);
            shelfAdapter.setEditMode(false);
            shelfAdapter.selectAll(false);
            refreshLayout.setEnableRefresh(true);
        }
        return true;
    }

    @OnClick(R.id.tv_cancel)
    void onCancelClick() {
        if (shelfAdapter != null) {
            clShelfTop.setVisibility(View.VISIBLE);
            clShelfEdit.setVisibility(View.GONE);
            clRemove.setVisibility(View.GONE);
            tvRemove.setEnabled(false);
            shelfAdapter.setEditMode(false);
            shelfAdapter.selectAll(false);
            refreshLayout.setEnableRefresh(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the edit dialog so it does not outlive the fragment, then drops the reference.
        if (editView != null) {
            editView.dismiss();
            editView = null;
        }
    }

    @OnClick(R.id.iv_lib_history)
    void onHistoryClick() {
        EventLogger.logLibraryTabClick("History");
        Navigator.start(getContext(), ReadHistoryActivity.class);
    }

    /**
     * Because the subscription is sticky, the latest BackPressEvent is also delivered at
     * registration, and MAIN keeps the view changes on the UI thread. Only events flagged exitEdit
     * leave edit mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainBackPress(BackPressEvent event) {
        if (event.exitEdit && shelfAdapter != null) {
            clShelfTop.setVisibility(View.VISIBLE);
            clShelfEdit.setVisibility(View.GONE);
            clRemove.setVisibility(View.GONE);
            tvRemove.setEnabled(false);
            shelfAdapter.setEditMode(false);
            shelfAdapter.selectAll(false);
            refreshLayout.setEnableRefresh(true);
        }
    }

    @OnClick(R.id.iv_lib_more)
    void onMoreClick() {
        EventLogger.logLibraryTabClick("Edit");
        // Resets the select-all label and icon so a previous session's state does not show.
        // enterEditMode then disables remove again when there is data.
        resetSelection();
        enterEditMode();
    }

    @OnClick(R.id.tv_remove)
    void onRemoveClick() {
        if (shelfAdapter != null) {
            // With nothing selected the click is ignored, so the dialog never opens for zero
            // items.
            if (shelfAdapter.getSelectedCount() > 0) {
                showRemoveDialog();
            }
        }
    }

    @OnClick(R.id.cl_selected_all)
    void onSelectAllClick() {
        if (shelfAdapter != null) {
            // Toggles from the adapter's own all-selected state rather than from the label, then
            // sets the label and icon to match.
            if (shelfAdapter.isAllSelected()) {
                shelfAdapter.selectAll(false);
                tvSelectAll.setText(R.string.shelf_select_all);
                ivSelectAll.setImageResource(R.drawable.icon_check_off);
            } else {
                shelfAdapter.selectAll(true);
                tvSelectAll.setText(R.string.shelf_deselect_all);
                ivSelectAll.setImageResource(R.drawable.icon_check_on);
            }
        }
    }

    @OnClick(R.id.iv_welfare)
    void onWelfare() {
        // When showForceLogin returns true, the welfare page is not opened; otherwise the
        // welfarePage route under the web base URL is opened.
        if (Navigator.showForceLogin()) {
            return;
        }
        String url = AppConstants.WEB_BASE_URL + "#/welfarePage";
        Navigator.openUrl(getContext(), url);
    }

    /**
     * Called only from onMoreClick, just before enterEditMode.
     */
    private void resetSelection() {
        tvRemove.setEnabled(true);
        tvSelectAll.setText(R.string.shelf_select_all);
        ivSelectAll.setImageResource(R.drawable.icon_check_off);
    }

    private void enterEditMode() {
        // The status flag is set before the data check, so it is set even when the shelf is empty
        // and only a toast appears. Remove starts disabled until onSelectCountChanged reports a
        // selection.
        AppStatus.setFlagTwo(true);
        if (shelfAdapter != null && shelfAdapter.getDataSize() > 0) {
            clShelfTop.setVisibility(View.GONE);
            clShelfEdit.setVisibility(View.VISIBLE);
            clRemove.setVisibility(View.VISIBLE);
            tvRemove.setEnabled(false);
            shelfAdapter.setEditMode(true);
            refreshLayout.setEnableRefresh(false);
        } else {
            ToastUtils.show(R.string.library_is_empty);
        }
    }

    public void showRemoveDialog() {
        String content = "";
        // Chooses the prompt from the selection size and the shelf size. With 2 or fewer items,
        // one selected gives the single-item text and anything else gives the all text. With more
        // items, one selected gives single, fewer than all gives the selected text, and all gives
        // the all text. For example, 5 items with 3 selected shows the selected text, and with 5
        // selected the all text.
        if (shelfAdapter.getDataSize() <= 2) {
            if (shelfAdapter.getSelectedCount() == 1) {
                content = getString(R.string.delete_from_shelf_one);
            } else {
                content = getString(R.string.delete_from_shelf_all);
            }
        } else {
            if (shelfAdapter.getSelectedCount() == 1) {
                content = getString(R.string.delete_from_shelf_one);
            } else if (shelfAdapter.getSelectedCount() < shelfAdapter.getDataSize()) {
                content = getString(R.string.delete_from_shelf_selected);
            } else {
                content = getString(R.string.delete_from_shelf_all);
            }
        }
        // The cancel button's click handler does nothing; only the delete button calls
        // onConfirmRemove.
        removeDialog = new MyCustomDialog.Builder(getContext(), R.style.translate_no_tittle_dialog)
                .setContentResId(R.layout.dialog_library_remove)
                .setText(R.id.tv_title, content)
                .setText(R.id.tv_left, getString(R.string.app_cancel))
                .setText(R.id.tv_understand, getString(R.string.delete))
                .setViewClick(R.id.tv_left, (btn, dia) -> {
                })
                .setViewClick(R.id.tv_understand, (btn, dia) -> {
                    onConfirmRemove(btn, dia);
                })
                .setWidth(305).setHeight(0)
                .build();
        ToastUtils.showDialog(removeDialog);
    }

    @Override
    public void onDataEmpty() {
        // Restores the non-edit layout after removal. The toast is chosen from the selected ids
        // before removeSelected runs, so it reflects what was removed: more than one id gives the
        // plural text, otherwise the single text.
        clShelfTop.setVisibility(View.VISIBLE);
        clShelfEdit.setVisibility(View.GONE);
        clRemove.setVisibility(View.GONE);
        tvRemove.setEnabled(false);
        refreshLayout.setEnableRefresh(true);
        if (shelfAdapter.getSelectedIds().size() > 1) {
            ToastUtils.show(R.string.removed_n_novel_success);
        } else {
            ToastUtils.show(R.string.removed_1_novel_success);
        }
        if (shelfAdapter != null) {
            shelfAdapter.removeSelected();
        }
    }

}
