/*
 * Shows the author's dashboard: a header with profile stats and a paged list of the author's
 * books. Data is requested through the presenter and comes back through the view-contract
 * callbacks. initViews sets things up in a fixed order, and setAuthorList is where pages arrive.
 * setAuthorList uses pageIndex as an item offset to choose between replacing and appending rows,
 * and to decide when to show the end-of-list footer. Pull-to-refresh and the novel-modified event
 * reset the shared paging state, and only a full page advances it.
 */
package com.teltavik.manga.page.author.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import app.common.Navigator;
import app.common.ActivityStack2;
import app.common.FontSpan;
import app.image.ImageLoader;
import app.common.SpUtils;
import app.common.DeviceUtils;
import app.mvp.ErrorViewHelper;
import com.teltavik.manga.base.widgets.DialogAuthorTipView;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.author.contract.AuthorWritingPresenterContract;
import com.teltavik.manga.page.author.contract.AuthorWritingViewContract;
import com.teltavik.manga.page.author.model.bean.AuthorBook;
import com.teltavik.manga.page.newauthor.bean.AuthorProfile;
import com.teltavik.manga.page.author.presenter.AuthorWritingPresenter;
import com.teltavik.manga.page.author.ui.AuthorWritingAdapter;
import app.main.feature.account.ui.dialog.VerifyEmailDialog;
import com.teltavik.manga.page.mine.bean.IncomeRule;
import com.teltavik.manga.page.novel.BookDetailActivity;
import com.teltavik.manga.page.newauthor.ui.activity.AuthorComputerActivity;
import com.teltavik.manga.page.newauthor.ui.activity.AuthorInboxActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own refresh and load-more listener, so both gestures call back into
 * onRefresh and onLoadMore below.
 */
@SuppressLint("NonConstantResourceId")
public class AuthorWritingActivity extends BaseMvpActivity<AuthorWritingPresenterContract> implements AuthorWritingViewContract, OnRefreshListener,
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    @BindView(R.id.empty_error_view)
    public EmptyErrorView emptyErrorView;
    public AppCompatImageView headImage;
    public AppCompatTextView penName;
    public AppCompatTextView authorIdText;
    public AppCompatTextView readersText;
    public AppCompatTextView incomeText;
    public AppCompatTextView cashOutText;
    public AppCompatImageView tipIcon;
    public ConstraintLayout nameLayout;
    public LinearLayoutCompat createLayout;
    /**
     * Read from the become_author extra in initData. When true, leaving this screen also closes
     * BecomeAnAuthorActivity and AuthorInformationActivity.
     */
    public boolean becomeAuthor;
    /**
     * Handed to the adapter at construction. Rows from the server reach the adapter through
     * setNewInstance and addData in setAuthorList, not through this field.
     */
    public List<AuthorBook.ItemsBean> authorItems;

    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.rvList)
    public SwipeRecyclerView rvList;
    public AuthorWritingAdapter adapter;
    /**
     * Requested page size. A response shorter than this is taken as the last page.
     */
    public int pageSize = 10;
    // offset of the next page to load
    public int pageIndex = 0;
    @BindView(R.id.tvCreate)
    public AppCompatTextView tvCreate;
    /**
     * End-of-list marker, inflated once and then added or removed by setAuthorList.
     */
    public View footerView;
    public DialogAuthorTipView authorTipDialog;

    @BindView(R.id.vMessageRedDot)
    public View vMessageRedDot;
    @BindView(R.id.vPcRedDot)
    public View vPcRedDot;

    public View headerView;

    public VerifyEmailDialog verifyDialog;

    /**
     * Reads authorTipDialog at click time, not when this field is built, so it shows the dialog
     * that initData creates later.
     */
    public final View.OnClickListener tipIconClickListener = view -> authorTipDialog.show();

    public final View.OnClickListener nameClickListener = this::onBecomeAuthorClick;

    public final View.OnClickListener createLayoutClickListener = this::onCreateBookClick;

    /**
     * Opens the book center for the tapped row's book id, where position is the adapter item index
     * passed by the click callback.
     */
    private void openBookCenter(com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int position) {
        AuthorBook.ItemsBean bean = this.adapter.getItem(position);
        startActivity(new Intent(this, BookCenterActivity.class).putExtra("BookCenterActivity.BOOK_ID", bean.getBookId()));
    }

    /**
     * Starts the author information screen flagged as part of becoming an author.
     */
    private void onBecomeAuthorClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_become_author", true);
        Navigator.launch(this, AuthorInformationActivity.class, bundle);
    }

    private void onCreateBookClick(View view) {
        startActivity(new Intent(this, CreateBookActivity.class).putExtra("CreateBookActivity.mode", 0));
    }

    private void onCancelVerifyClick(View view) {
        verifyDialog.dismiss();
    }

    /**
     * Asks the presenter to send the verification, then closes the dialog.
     */
    private void onVerifyNowClick(View view) {
        mPresenter.verifyEmail();
        verifyDialog.dismiss();
    }

    /**
     * Shows the loading state and reloads the same page offset that failed, so paging continues
     * where it stopped.
     */
    private void onRetryClick(View view) {
        showLoadingDialog();
        mPresenter.loadBooks(pageSize, pageIndex);
    }

    /**
     * Inflated with rvList as layout parent but not attached, so setAuthorList can add or remove
     * it later. The null check keeps a single instance.
     */
    public final void initFooterView() {
        if (footerView == null) {
            footerView = getLayoutInflater().inflate(R.layout.layout_common_recycler_end, rvList, false);
        }

    }

    /**
     * Must run after initAdapter, because the header is added to adapter. The lookups fill the
     * header fields that setAuthorList and setAuthorProfile write to later.
     */
    public final void initHeaderView() {
        if (headerView == null) {
            headerView = getLayoutInflater().inflate(R.layout.activity_author_writing_top, rvList, false);
        }
        headImage = headerView.findViewById(R.id.ivHead);
        penName = headerView.findViewById(R.id.penName);
        authorIdText = headerView.findViewById(R.id.tvId);
        readersText = headerView.findViewById(R.id.tvReaders);
        incomeText = headerView.findViewById(R.id.tvIncome);
        cashOutText = headerView.findViewById(R.id.tvCashOut);
        tipIcon = headerView.findViewById(R.id.ivTip);
        nameLayout = headerView.findViewById(R.id.clName);
        createLayout = headerView.findViewById(R.id.llCreate);

        adapter.addHeaderView(headerView);

        tipIcon.setOnClickListener(tipIconClickListener);
        nameLayout.setOnClickListener(nameClickListener);
        createLayout.setOnClickListener(createLayoutClickListener);
    }

    public final void initAdapter() {
        adapter = new AuthorWritingAdapter(authorItems);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter BaseQuickAdapter, View view, int i) -> {
            AuthorBook.ItemsBean bean = (AuthorBook.ItemsBean) BaseQuickAdapter.getItem(i);
            Bundle bundle = new Bundle();
            bundle.putInt("book_id", bean.getBookId());
            Navigator.launch(Utils.getApp(), BookDetailActivity.class, bundle);
        });
        adapter.setOnItemClickListener(this::openBookCenter);
    }

    public final void initRefresh() {
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);
    }

    /**
     * The launching intent must carry extras, because getExtras is dereferenced; become_author
     * defaults to false when it is missing from them. Requests the first page at offset 0 and
     * refreshes. Also creates the tip dialog used by tipIconClickListener and setIncomeRule.
     */
    public final void initData() {
        becomeAuthor = getIntent().getExtras().getBoolean("become_author");
        mPresenter.start();
        mPresenter.loadBooks(pageSize, pageIndex);
        mPresenter.refresh();
        authorTipDialog = new DialogAuthorTipView(this);
    }

    /**
     * On the first run the dot is shown and the flag is stored as false, so it appears only once.
     * Later, the dot shows only when DeviceUtils.isNewerVersion returns true for the stored
     * config_version against "1.6.5" and config_update is nonzero; every other case hides it.
     */
    public final void updatePcRedDot() {
        if (SPUtils.getInstance().getBoolean("is_first_pc_started", true)) {
            vPcRedDot.setVisibility(View.VISIBLE);
            SPUtils.getInstance().put("is_first_pc_started", false);
        } else if (DeviceUtils.isNewerVersion(SpUtils.getString("config_version",""), "1.6.5")) {
            if (SpUtils.getInt("config_update",0) != 0) {
                vPcRedDot.setVisibility(View.VISIBLE);
            } else {
                vPcRedDot.setVisibility(View.GONE);
            }
        } else {
            vPcRedDot.setVisibility(View.GONE);
        }
    }

    /**
     * With an email, the prompt gets the email appended, and both spans run from total length
     * minus email length to the end. For example, an 11-character email after the 62-character
     * prompt is styled over 62..73. Without an email, the plain prompt is used. The dialog is kept
     * in verifyDialog so both button handlers can dismiss it.
     */
    public final void showVerifyEmailDialog(AuthorProfile profile) {
        if (profile.emailVerify == 0) {
            CharSequence msg = "Please verify your email address so that we can contact you.\n\n";

            if (!TextUtils.isEmpty(profile.getEmail())){
                SpannableString spannableString = new SpannableString("Please verify your email address so that we can contact you.\n\n" + profile.getEmail());
                spannableString.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(this, R.color.white)),
                        spannableString.length() - profile.getEmail().length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new FontSpan(ResourcesCompat.getFont(Utils.getApp(), R.font.akrobat_bold)),
                        spannableString.length() - profile.getEmail().length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                msg = spannableString;
            }
            VerifyEmailDialog.Builder builder = new VerifyEmailDialog.Builder(this);
            builder.setTitle("Verify Email Address");
            builder.setMessage(msg);
            builder.setNegativeButton("Cancel", this::onCancelVerifyClick);
            builder.setPositiveButton("Verify Now", this::onVerifyNowClick);
            verifyDialog = builder.create();
            verifyDialog.show();
        }
    }

    /**
     * Matches on the event's string form. Resetting pageIndex to 0 inline makes the next
     * setAuthorList replace the list rather than append to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNovelModify(Object event) {
        if (TextUtils.equals(event.toString(), "AuthorEvent.EVENT_NOVEL_MODIFY")) {
            mPresenter.loadBooks(pageSize, pageIndex = 0);
        }
    }

    @Override
    public AuthorWritingPresenterContract createPresenter() {
        return new AuthorWritingPresenter(this, 2);
    }

    @Override
    public boolean isSupportEventBus() {
        return true;
    }

    /**
     * Order matters: initData creates authorTipDialog, initAdapter must come before
     * initHeaderView, and initFooterView prepares the footer that setAuthorList adds.
     */
    @Override
    public void initViews() {
        super.initViews();
        initData();
        initAdapter();
        initHeaderView();
        initFooterView();
        initRefresh();
        updatePcRedDot();
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_author_writing);
    }

    @Override
    public EmptyErrorView getErrorView() {
        return emptyErrorView;
    }

    /**
     * Any positive unread count shows the inbox dot; zero or a negative count hides it.
     */
    @Override
    public void refreshNoReadMessageCount(int count) {
        vMessageRedDot.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A null profile is ignored. Income and cash-out show "0" when their double value is zero (for
     * example 0.00 appears as 0) and their own string form otherwise. An unverified email
     * (emailVerify 0) opens the verify dialog.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void setAuthorProfile(AuthorProfile profile) {
        if (profile != null) {
            ImageLoader.load(this, headImage, profile.getAvatar());
            penName.setText(TextUtils.isEmpty(profile.getAuthorRealName()) ? "" : profile.getAuthorRealName());
            authorIdText.setText("Author ID：" + profile.getAuthorId());
            readersText.setText(profile.getTotalReader());
            incomeText.setText(profile.getTotalIncome().doubleValue() == 0.0 ? "0" : String.valueOf(profile.getTotalIncome()));
            cashOutText.setText(profile.getCashOut().doubleValue() != 0.0 ? String.valueOf(profile.getCashOut()) : "0");

            if (profile.emailVerify == 0) {
                showVerifyEmailDialog(profile);
            }
        }
    }

    /**
     * Handles three cases: an empty later page, an empty first page, and a non-empty page. Refresh
     * is finished up front in every case.
     */
    @Override
    public void setAuthorList(AuthorBook authorBook) {
        refresh.finishRefresh();

        List<AuthorBook.ItemsBean> authorItems = authorBook.getItems();
        // An empty page after the first means the previous page was exactly full, so the footer is
        // shown and load-more stops.
        if (pageIndex > 0 && (authorItems == null || authorItems.size() <= 0)) {
            rvList.addFooterView(footerView);
            refresh.finishLoadMoreWithNoMoreData();
        } else if (authorItems == null || authorItems.size() <= 0) {
            refresh.setEnableRefresh(false);
            refresh.setEnableLoadMore(false);
            tvCreate.setVisibility(View.VISIBLE);
            createLayout.setVisibility(View.GONE);
            showEmptyErrorView(getString(R.string.txt_no_author_content), "0");
        } else {
            hideEmptyErrorView();
            createLayout.setVisibility(View.VISIBLE);
            tvCreate.setVisibility(View.GONE);
            rvList.removeFooterView(footerView);
            if (pageIndex == 0) {
                adapter.setNewInstance(authorItems);
            } else {
                adapter.addData(authorItems);
            }
            // Example with pageSize 10: a first page of 10 moves pageIndex to 10. A next page of 4
            // is appended, adds the footer, and leaves pageIndex at 10.
            if (authorItems.size() < pageSize) {
                rvList.addFooterView(footerView);
                refresh.finishLoadMoreWithNoMoreData();
            } else {
                refresh.finishLoadMore();
                pageIndex += authorItems.size();
            }
        }
    }

    @Override
    public void setIncomeRule(List<IncomeRule.ItemsBean> items) {
        authorTipDialog.setData(items);
    }

    /**
     * Type "0" is the empty-list look with the action hidden. Type "1" adds a reload action bound
     * to onRetryClick. Other types only show the text.
     */
    @Override
    public void showEmptyErrorView(String text, String type) {
        if (emptyErrorView != null) {
            emptyErrorView.setVisibility(View.VISIBLE);
            emptyErrorView.showEmptyView(text, type);
            if (type.equals("0")) {
                emptyErrorView.setEmptyImageResource(R.drawable.ic_no_list);
                emptyErrorView.setHintActionText();
            } else if (type.equals("1")) {
                emptyErrorView.setShowActionText();
                emptyErrorView.setActionText(R.string.txt_net_reload);
                emptyErrorView.getBtnAction().setOnClickListener(this::onRetryClick);
            }
        }
    }

    @Override
    public void hideEmptyErrorView() {
        if (emptyErrorView != null)
            emptyErrorView.setVisibility(View.GONE);
    }

    /**
     * Reuses the empty/error view in state "2" as the loading indicator.
     */
    @Override
    public void showLoadingDialog() {
        if (emptyErrorView != null) {
            emptyErrorView.setVisibility(View.VISIBLE);
            emptyErrorView.showEmptyView("", "2");
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (emptyErrorView != null) {
            emptyErrorView.setVisibilityGone();
        }
    }


    @Override
    public void showMessage(String message) {
        ErrorViewHelper.showErrorToast(this, message);
    }

    @Override
    public void showMessage(String message, int type) {
        ErrorViewHelper.showErrorUnlessIgnored(this, message, type);
    }

    @Override
    public void showMessage(int stringRes) {
        ErrorViewHelper.showErrorCode(this, stringRes);
    }

    /**
     * Restores paging to the first page and re-enables refresh, which setAuthorList turns off when
     * the author has no books.
     */
    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        pageSize = 10;
        pageIndex = 0;
        refresh.setEnableRefresh(true);
        mPresenter.loadBooks(pageSize, pageIndex);
    }

    /**
     * Requests the next page at the offset that setAuthorList advanced after the last full page.
     */
    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        mPresenter.loadBooks(pageSize, pageIndex);
    }

    /**
     * When reached through the become-author flow, also closes those screens so that going back
     * does not return to them.
     */
    @OnClick(R.id.ivBack)
    public void onBackClick(View view) {
        if (becomeAuthor) {
            ActivityStack2.getInstance().finishActivity(BecomeAnAuthorActivity.class);
            ActivityStack2.getInstance().finishActivity(AuthorInformationActivity.class);
        }
        finish();
    }

    @OnClick(R.id.clMessage)
    public void onMessageClick(View view) {
        Navigator.start(this, AuthorInboxActivity.class);
    }

    @OnClick(R.id.clPc)
    public void onPcClick(View view) {
        Navigator.start(this, AuthorComputerActivity.class);
    }

    /**
     * Does the same stack cleanup as onBackClick, after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (becomeAuthor) {
            ActivityStack2.getInstance().finishActivity(BecomeAnAuthorActivity.class);
            ActivityStack2.getInstance().finishActivity(AuthorInformationActivity.class);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Asks the presenter to refresh each time the activity comes back after being stopped.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        mPresenter.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.resume();
    }

    /**
     * Launches the same create-book screen in mode 0 as the header's create layout; this button is
     * visible only in the empty-list state.
     */
    @OnClick(R.id.tvCreate)
    public void onTvCreateClick(View view) {
        startActivity(new Intent(this, CreateBookActivity.class).putExtra("CreateBookActivity.mode", 0));
    }
}
