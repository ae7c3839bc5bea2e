/*
 * Genre browser made of a tab list of genres and a ViewPager with one GenresIndexFragment per
 * genre, in the same order. GenresTabPresenter delivers the genre list to showGenres, which fills
 * the tab adapter using the remembered currentCid and builds the pages. Tapping a tab or calling
 * selectGenre moves both the tab highlight and the pager to the same position. A wish button opens
 * a ReportDialog whose text goes to presenter.submitFeedback, and the dialog closes on
 * onFeedbackSuccess. isLoading stops the loading overlay from being reapplied while it is already
 * shown.
 */
package com.teltavik.manga.page.genres;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpFragment;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.genres.bean.GenresTagBean;
import com.teltavik.manga.page.genres.mvp.GenresTabPresenter;

import com.gyf.immersionbar.ImmersionBar;
import com.teltavik.common.utils.ToastUtils;
import app.passcard.history.FragmentsAdapter;
import analytics.EventLogger;
import app.core.main.page.discover.adapter.GenresTabAdapter;
import app.discover.contract2.GenresPresenter;
import app.discover.contract2.GenresView;
import app.mvp.ErrorViewHelper;
import app.core.main.page.report.dialog.ReportDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 分类
 */
public class GenresTabFragment extends BaseMvpFragment<GenresPresenter> implements GenresView {

    @BindView(R.id.ll_content)
    public View llContent;
    @BindView(R.id.tab_recycler)
    public RecyclerView mTabRecycler;
    @BindView(R.id.vp_container)
    public ViewPager mVPContainer;
    @BindView(R.id.empty_error_view)
    public EmptyErrorView emptyErrorView;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    /**
     * Id of the selected genre; it can be set before the views exist and is handed to the tab
     * adapter when the genre list arrives.
     */
    public int currentCid;
    public GenresTabAdapter tabAdapter;
    /**
     * Set by showLoadingDialog and cleared by both hideLoadingDialog and hideEmptyErrorView.
     */
    public boolean isLoading;
    /**
     * Created on first use and reused for later openings.
     */
    public ReportDialog reportDialog;

    /**
     * 选中列表
     */
    private void onTabSelected(int position, GenresTagBean data) {
        currentCid = data.getCid();
        tabAdapter.setSelectedPosition(position);
        // The tab index doubles as the page index because showGenres builds the pages in list
        // order.
        mVPContainer.setCurrentItem(position);
        EventLogger.logEventWithFlag("genres_click", data.getName());
    }

    @Override
    public void showGenres(List<GenresTagBean> data) {
        if (tabAdapter != null) {
            // Passing currentCid lets a genre chosen earlier through selectGenre be marked; the
            // adapter's selected position is then read back to scroll the tabs and pick the page.
            tabAdapter.setData(currentCid, data);
        }
        if (mTabRecycler != null) {
            mTabRecycler.scrollToPosition(tabAdapter.getSelectedPosition());
        }

        List<Fragment> fragments = new ArrayList<>();
        // One page per genre, built from its cid, name and type, so page i always belongs to tab
        // i.
        for (int i = 0; i < data.size(); i++) {
            GenresTagBean bean = data.get(i);
            fragments.add(GenresIndexFragment.newInstance(bean.getCid(), bean.getName(), bean.getType()));
        }
        FragmentsAdapter adapter = new FragmentsAdapter(getChildFragmentManager(), fragments);
        mVPContainer.setAdapter(adapter);
        // With the limit equal to the page count, every page stays alive once created, so swiping
        // away does not discard a genre's loaded list.
        mVPContainer.setOffscreenPageLimit(fragments.size());
        mVPContainer.setCurrentItem(tabAdapter.getSelectedPosition());
    }

    @Override
    public void initView(View v) {
        int statusBarHeight = ImmersionBar.getStatusBarHeight(getActivity());
        // Top padding of the status bar height keeps the content below the status bar.
        llContent.setPadding(0, statusBarHeight, 0, 0);

        mTabRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        tabAdapter = new GenresTabAdapter();
        mTabRecycler.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener((position, data) -> onTabSelected(position, data));

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    @Override
    public EmptyErrorView getErrorView() {
        return emptyErrorView;
    }

    @Override
    public void hideEmptyErrorView() {
        // Hiding the overlay also ends the loading state, so a later showLoadingDialog can show it
        // again.
        isLoading = false;
        if (getErrorView() == null) {
            return;
        }
        getErrorView().setVisibility(View.GONE);
    }

    @Override
    public GenresPresenter createPresenter() {
        return new GenresTabPresenter(this);
    }

    @Override
    public void showEmptyErrorView(String title, String type) {
        if (emptyErrorView != null) {
            emptyErrorView.setVisibility(View.VISIBLE);
            emptyErrorView.showEmptyView(title, type);
            emptyErrorView.getBtnAction().setOnClickListener(v -> onRetryClick(v));
        }
    }

    @Override
    public void showLoadingDialog() {
        // While isLoading is true, repeated calls do nothing until hideLoadingDialog or
        // hideEmptyErrorView resets the flag.
        if (emptyErrorView != null && !isLoading) {
            emptyErrorView.setVisibility(View.VISIBLE);
            emptyErrorView.showEmptyView("", "2");
            isLoading = true;
        }
    }

    /**
     * 点击重试
     */
    private void onRetryClick(View button) {
        // Retry shows the loading overlay and then asks the presenter for the genre list again.
        showLoadingDialog();
        presenter.loadGenres();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_genres_tab;
    }

    @Override
    public void hideLoadingDialog() {
        // Only the flag is cleared here; the overlay's visibility is changed through
        // showEmptyErrorView and hideEmptyErrorView.
        isLoading = false;
    }

    @Override
    public void showMessage(int message) {
        ErrorViewHelper.showErrorCode(this, message);
    }

    @Override
    public void showMessage(String message) {
        ErrorViewHelper.showErrorToast(this, message);
    }

    @Override
    public void showMessage(String message, int code) {
        ErrorViewHelper.showErrorUnlessIgnored(this, message, code);
    }

    /**
     * 点击求书
     */
    @OnClick(R.id.tv_wish)
    public void onReportClick(View view) {
        // Reached through the debounced listener that the binding class attaches to tv_wish.
        showReportDialog();
    }

    /**
     * 选中某个分类
     */
    public void selectGenre(int cid) {
        // The id is stored first so the selection still takes effect when this runs before the
        // views are bound, as it does from GenresActivity.onCreate.
        this.currentCid = cid;
        if (tabAdapter != null) {
            tabAdapter.setSelectedCid(cid);
        }
        if (mTabRecycler != null) {
            mTabRecycler.scrollToPosition(tabAdapter.getSelectedPosition());
        }
        if (mVPContainer != null) {
            mVPContainer.setCurrentItem(tabAdapter.getSelectedPosition());
        }
    }

    /**
     * 显示反馈弹窗
     */
    public void showReportDialog() {
        if (reportDialog == null) {
            reportDialog = new ReportDialog(getContext());
            reportDialog.setOnSubmitListener(content -> submitFeedback(content));
        }
        ToastUtils.showDialog(reportDialog);
    }

    /**
     * 提交反馈
     */
    private void submitFeedback(String content) {
        // TextUtils.isEmpty is true for null as well as "", so either case shows a toast and
        // nothing is submitted.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(R.string.content_can_not_be_empty);
            return;
        }
        presenter.submitFeedback(content);
    }

    @Override
    public void onFeedbackSuccess() {
        // The dialog stays open until the presenter reports success; the null check covers a
        // success callback arriving when no dialog was ever opened.
        if (reportDialog != null) {
            reportDialog.dismiss();
        }
    }
}
