/*
 * Shows a discover page: a pull-to-refresh list whose first row is a DiscoverHeadView for banners
 * and whose other rows are column sections from a ColumnAdapter. initView builds the list and
 * starts an automatic refresh; each refresh or retry calls showCount(200) on the
 * BaseDiscoverPresenter made in createPresenter. The DiscoverHomeView callbacks then fill the
 * header, set the columns, patch one column, or show the empty/error view. A scroll listener tells
 * a SlideBottomListener activity whether the list is scrolled past one screen height.
 */
package com.teltavik.manga.page.discover;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpFragment;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.discover.bean.DiscoverBannerBean;
import com.teltavik.manga.page.discover.bean.DiscoverColumnBean;
import com.teltavik.manga.page.discover.bean.DiscoverColumnMultiItem;
import com.teltavik.manga.page.discover.mvp.BaseDiscoverPresenter;
import com.teltavik.manga.page.discover.widget.DiscoverHeadView;
import com.teltavik.manga.page.main.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.blankj.utilcode.util.ScreenUtils;
import app.discover.adapter.ColumnAdapter;
import app.discover.contract.BookCountView;
import app.discover.contract.DiscoverHomeView;
import app.mvp.ErrorViewHelper;
import e.w.b.h.h.flag.ImageTag;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChildDiscoverFragment extends BaseMvpFragment<BookCountView>
    implements DiscoverHomeView,OnRefreshListener
{
    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.empty_error_view)
    public EmptyErrorView emptyErrorView;
    @BindView(R.id.ll_content)
    public ConstraintLayout ll_content;

    /**
     * Implemented by a host activity that wants the past-threshold flag; the fragment checks
     * instanceof before each call, so other activities are skipped.
     */
    public interface SlideBottomListener {
        void setSlideBottom(boolean isBottom);
    }

    public LinearLayoutManager linearLayoutManager;
    public ColumnAdapter adapter;
    public boolean hasSentEvent = false;
    public DiscoverHeadView headView;
    /**
     * Screen height in pixels, set in initView; scroll offsets at or beyond it count as past the
     * first screen.
     */
    public float scrollThreshold;

    /**
     * A row's grid span is read from the DiscoverColumnMultiItem at that data position; the layout
     * manager and view type arguments are not used.
     */
    private int getSpanSize2(GridLayoutManager layoutManager, int viewType, int position2) {
        DiscoverColumnMultiItem discoverColumnMultiItem = (DiscoverColumnMultiItem) adapter.getData().get(position2);
        return discoverColumnMultiItem.getSpanSize();
    }

    @Override
    public void showBanners(List<DiscoverBannerBean> bannerBean) {
        headView.setBannerData(bannerBean);
    }

    @Override
    public void showColumns(List<DiscoverColumnBean.Column> columns) {
        // Hides the error view before setting the new columns so a previous failure does not stay
        // over the content.
        hideEmptyErrorView();
        headView.showLoading();
        adapter.setColumns(columns);
    }

    @Override
    public void showColumnDetail(DiscoverColumnBean.ColumnDetails details) {
        // Visits every row whose details match by place code and name and copies the new offset,
        // books, topics, genres and banners into that existing object, so all matching rows are
        // updated, not just the first.
        for (int i = 0; i < adapter.getData().size(); i++) {
            DiscoverColumnBean.ColumnDetails detail = adapter.getItem(i).getColumnDetails();
            if (detail.getPlaceCode().equals(details.getPlaceCode()) &&
                    detail.getName().equals(details.getName())) {
                detail.setOffset(details.getOffset());
                detail.setBookInfoItems(details.getBookInfoItems());
                detail.setTopicList(details.getTopicList());
                detail.setGenresList(details.getGenresList());
                detail.setBannerBeans(details.getBannerBeans());
                // Adapter position is data index plus one because the header view added in
                // initView holds position 0; for example, data index 2 is refreshed at adapter
                // position 3.
                adapter.notifyItemChanged(i + 1);
            }
        }
    }

    @Override
    public void initView(View root) {
        initRefreshLayout();
        scrollThreshold = ScreenUtils.getScreenHeight();
        adapter = new ColumnAdapter();
        adapter.setGridSpanSizeLookup((gridLayoutManager, viewType, position2) -> getSpanSize2(gridLayoutManager, viewType, position2));
        headView = new DiscoverHeadView(requireContext());
        adapter.addHeaderView(headView);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // With no item animator, notifyItemChanged in showColumnDetail redraws a row without the
        // default change animation.
        recyclerView.setItemAnimator(null);
        // Without the refresh layout the fragment neither starts the first load nor adds the
        // scroll listener.
        if (mRefreshLayout==null){
            return;
        }
        // autoRefresh triggers onRefresh, which makes the first data request.
        mRefreshLayout.autoRefresh();
        addScrollListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_child_discover;
    }

    /**
     * Retry from the error view's action button: shows the loading state in the error view, then
     * requests data with the same argument as a pull refresh.
     */
    private void onRetryClick(View v) {
        showLoadingDialog();
        presenter.showCount(200);
    }

    @Override
    public boolean isLazy() {
        return true;
    }


    @Override
    public BookCountView createPresenter() {
        return new BaseDiscoverPresenter(this);
    }

    public final void initRefreshLayout() {
        if (mRefreshLayout==null){
            return;
        }
        //监听刷新事件
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);

    }


    @Override
    public void onPause() {
        super.onPause();
        if (mRefreshLayout == null) {
            return;
        }
        // Ends any running refresh animation when the fragment pauses, so it is not left spinning.
        mRefreshLayout.finishRefresh();
    }

    //刷新listener
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.showCount(200);
    }


    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    public void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked only when the scroll state changes, not on each scroll step; for
                // example, with a 2000 px screen an offset of 2100 reports true and 1500 reports
                // false.
                if (recyclerView.computeVerticalScrollOffset() >= scrollThreshold) {
                    if (ChildDiscoverFragment.this.getActivity() instanceof SlideBottomListener) {
                        ((SlideBottomListener) ChildDiscoverFragment.this.getActivity()).setSlideBottom(true);
                    }
                } else {
                    if (ChildDiscoverFragment.this.getActivity() instanceof SlideBottomListener) {
                        ((SlideBottomListener) ChildDiscoverFragment.this.getActivity()).setSlideBottom(false);
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    @Override
    public void hideEmptyErrorView() {
        if (emptyErrorView != null) {
            emptyErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmptyErrorView(String errorStr, String errorCode) {

        if (emptyErrorView != null) {
            emptyErrorView.setVisibility(View.VISIBLE);
            // Action text and image are set each time before showing, then the button is rebound
            // to retry, replacing any earlier click listener.
            emptyErrorView.setShowActionText();
            emptyErrorView.setActionText(R.string.refresh);
            emptyErrorView.setEmptyImageResource(R.drawable.ic_network_error);
            emptyErrorView.showEmptyView(errorStr, errorCode);
            emptyErrorView.getBtnAction().setOnClickListener(v -> onRetryClick(v));
        }
    }

    @Override
    public void showLoadingDialog() {
        if (emptyErrorView != null) {
            emptyErrorView.setVisibility(View.VISIBLE);
            emptyErrorView.showEmptyView("", "2");
        }
    }

    @Override
    public void showLoadError() {
        if (mRefreshLayout==null){
            return;
        }
        mRefreshLayout.finishRefresh();
        showEmptyErrorView(Utils.getApp().getString(R.string.txt_net_is_error), "1");
        // Asks the host, cast to MainActivity, to detach its recommend view after a load failure.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).detachRecommendView();
        }
    }

    @Override
    public void showEmptyView() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        showEmptyErrorView(Utils.getApp().getString(R.string.txt_net_is_error), "1");
    }

    @Override
    public void hideEmptyView() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // ImageTag is posted at most once per fragment instance; if the activity or ll_content is
        // not available yet, the flag stays false and a later call tries again.
        if (!hasSentEvent) {
            if (getActivity() != null && ll_content != null) {
                EventBus.getDefault().post(new ImageTag());
                hasSentEvent = true;
            }
        }
    }

    @Override
    public EmptyErrorView getErrorView() {
        // Error-view lookup, removal and messages go through ErrorViewHelper instead of the bound
        // emptyErrorView.
        return ErrorViewHelper.findErrorView(this);
    }

    @Override
    public void hideLoadingDialog() {
        ErrorViewHelper.removeErrorView(this);
    }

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
