/*
 * Shows a list of recommended books during onboarding, then hands off to MainActivity. initViews
 * sets up the list adapter, whose callbacks add a book to the library, open the reader or detail
 * page, or skip ahead; it then runs the preference check. If isPreferencePageOpen is true (its
 * default), a PreferenceFragment dialog is shown, and its listener continues to
 * showFirstRecommendPage, which moves to MainActivity only when isFirstRecommendPageOpen is false.
 * Adding to the library goes through the presenter, which reports back through addToLibrarySuccess
 * using the remembered row position. Back presses are swallowed, so the screen is left through
 * skip, discover-more or the preference check.
 */
package com.teltavik.manga.page.discover;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.BarHide;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.discover.bean.DiscoverItemBean;
import com.teltavik.manga.page.discover.mvp.RecommendPresenter;
import com.teltavik.manga.page.main.MainActivity;
import com.teltavik.manga.page.main.preferences.PreferenceFragment;
import com.teltavik.manga.page.novel.BookDetailActivity;
import com.teltavik.manga.page.novel.ReadBookActivity;

import com.gyf.immersionbar.ImmersionBar;
import analytics.EventLogger;
import app.common.Navigator;
import app.common.SpUtils;
import app.discover.adapter.DiscoverRecommendAdapter;
import app.discover.contract.PageView;
import app.discover.contract.RecommendView2;
import app.mvp.ErrorViewHelper;

import java.util.List;

public class RecommendActivity extends BaseMvpActivity<PageView> implements RecommendView2 {
    @BindView(R.id.empty_error_view)
    public EmptyErrorView emptyErrorView;
    /**
     * Created in initViews; every adapter callback and refreshRecommendData rely on it being
     * present.
     */
    public DiscoverRecommendAdapter recommendAdapter;
    /**
     * Created in initViews and applied again on each resume.
     */
    public ImmersionBar immersionBar;

    /**
     * pending position to be selected
     */
    public int pendingPosition;

    private void onRetryClick(View actionView) {
        // Puts the error view into its loading state before the presenter's hideLoading call.
        showLoadingDialog();
        mPresenter.hideLoading();
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_recommend);
    }

    @Override
    public PageView createPresenter() {
        return new RecommendPresenter(this);
    }

    public final void showFirstRecommendPage() {
        // Defaults to true when unset, so on a first run the user stays on this screen; only a
        // stored false moves on to MainActivity.
        boolean isFirstRecommendPage = SpUtils.getBoolean("isFirstRecommendPageOpen", true);
        String message = "showFirstRecommendPage: " + isFirstRecommendPage;
        if (!isFirstRecommendPage) {
            startMainActivity();
        }
    }

    public final void showPreferencePage() {
        // Also defaults to true; when true, the dialog is shown and its listener, once invoked,
        // runs the first-recommend check; otherwise that check runs at once.
        boolean isPreferencePage = SpUtils.getBoolean("isPreferencePageOpen", true);
        String message = "showPreferencePage: " + isPreferencePage;
        if (isPreferencePage) {
            PreferenceFragment preferenceFragment = new PreferenceFragment();
            preferenceFragment.show(getSupportFragmentManager(), "przeferenceFragment");
            preferenceFragment.setListener(() -> showFirstRecommendPage());
        } else {
            showFirstRecommendPage();
        }
    }

    public final void startMainActivity() {
        // Missing extras default to false and 0; finish removes this screen, so backing out of
        // MainActivity does not return here.
        MainActivity.start(this, getIntent().getBooleanExtra("is_register", false), getIntent().getIntExtra("award_bonus", 0));
        finish();
    }

    @Override
    public void addToLibrarySuccess() {
        // Marks the row stored by onAddLibraryClick; the field holds one position, the most
        // recently tapped.
        recommendAdapter.updateLibraryState(pendingPosition, true);
    }

    @Override
    public void hideEmptyErrorView() {
        // Clears the loading state first, then hides the whole view; both steps return early once
        // the view is null.
        hideLoadingDialog();
        if (emptyErrorView == null) {
            return;
        }
        emptyErrorView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingDialog() {
        if (emptyErrorView == null) {
            return;
        }
        emptyErrorView.setVisibilityGone();
    }

    @Override
    public void initViews() {
        immersionBar = ImmersionBar.with(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recommendAdapter = new DiscoverRecommendAdapter();
        recommendAdapter.setListener(new DiscoverRecommendAdapter.OnItemActionListener() {
            @Override
            public void onAddLibraryClick(DiscoverItemBean bookBean, int pos) {
                // Stored before the presenter call so addToLibrarySuccess knows which row to
                // update; for example, tapping row 4 and then receiving success marks row 4 as in
                // the library.
                pendingPosition = pos;
                mPresenter.showPage(bookBean.getBookId());
                EventLogger.logEventWithFlag("recommend_click", "addBook");
            }

            @Override
            public void onStartReadClick(DiscoverItemBean bookBean, int pos) {
                EventLogger.logEventWithFlag("recommend_click", "reading");
                ReadBookActivity.start(RecommendActivity.this, bookBean.getBookId(), 1);
            }

            @Override
            public void onCoverClick(DiscoverItemBean bookBean, int pos) {
                Bundle bundle = new Bundle();
                bundle.putInt("book_id", bookBean.getBookId());
                // Launched from the application context, with the book id in a bundle under
                // book_id.
                Navigator.launch(Utils.getApp(), BookDetailActivity.class, bundle);
                EventLogger.logEventWithFlag("recommend_click", "enterWork");
            }

            @Override
            public void onHeaderClick() {
                EventLogger.logEventWithFlag("recommend_click", "skip");
                // Skip and discover-more both end onboarding the same way.
                startMainAndFinish(RecommendActivity.this);
            }

            @Override
            public void onDiscoverMoreClick() {
                EventLogger.logEventWithFlag("recommend_click", "discoverMore");
                startMainAndFinish(RecommendActivity.this);
            }
        });
        recyclerView.setAdapter(recommendAdapter);
        // Runs after the list and adapter are in place, so a jump to MainActivity or the dialog
        // happens on a fully built screen.
        showPreferencePage();
    }

    public static void startMainAndFinish(RecommendActivity activity) {
        activity.startMainActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (immersionBar != null) {
            // Hides the status and navigation bars on every resume; the null check covers a resume
            // before initViews has built the bar helper.
            immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
            immersionBar.init();
        }
    }

    /**
     * Empty and without a super call, so the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void refreshRecommendData(List<DiscoverItemBean> items) {
        // Replaces the adapter's whole list with the presenter's items.
        recommendAdapter.setItems(items);
    }

    @Override
    public void showEmptyErrorView(String title, String desc) {
        // The loading state is cleared before the empty or error content is shown.
        hideLoadingDialog();
        if (emptyErrorView == null) {
            return;
        }
        emptyErrorView.setVisibility(View.VISIBLE);
        emptyErrorView.showEmptyView(title, desc);
        // The retry listener is replaced on each call, so only one handler is attached.
        emptyErrorView.getBtnAction().setOnClickListener(v -> {
            RecommendActivity.this.onRetryClick(v);
        });
    }

    @Override
    public void showLoadingDialog() {
        if (emptyErrorView == null) {
            return;
        }
        emptyErrorView.setVisibility(View.VISIBLE);
        emptyErrorView.showEmptyView("", "2");
    }

    @Override
    public EmptyErrorView getErrorView() {
        // Unlike the fragment, the error view is looked up through ErrorViewHelper rather than
        // returned from the bound field.
        return ErrorViewHelper.findErrorView(RecommendActivity.this);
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
    public void showMessage(String message, int type) {
        ErrorViewHelper.showErrorUnlessIgnored(this, message, type);
    }

}
