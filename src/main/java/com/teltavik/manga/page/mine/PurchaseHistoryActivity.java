/*
 * Lists PurchaseHistoryBean records in a RecyclerView inside a SmartRefreshLayout. Pull-to-refresh
 * and load-more call the presenter's refresh and loadMore. Their results come back through
 * onRefreshSuccess and onLoadMoreSuccess, which replace or extend the adapter's data. The
 * EmptyErrorView serves as the loading indicator, the empty-list view and the error view, and its
 * action button retries with a refresh.
 */
package com.teltavik.manga.page.mine;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.mine.adapter.PurchaseHistoryAdapter;
import com.teltavik.manga.page.mine.bean.PurchaseHistoryBean;
import com.teltavik.manga.page.mine.contract.IPurchaseHistoryPresenter;
import com.teltavik.manga.page.mine.contract.IPurchaseHistoryView;
import com.teltavik.manga.page.mine.mvp.PurchaseHistoryPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class PurchaseHistoryActivity extends BaseMvpActivity<IPurchaseHistoryPresenter> implements IPurchaseHistoryView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.empty_error_view)
    public EmptyErrorView emptyErrorView;

    /**
     * Created in initViews; the success callbacks return early while it is still null.
     */
    public PurchaseHistoryAdapter adapter;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_purchase_history);
    }

    @Override
    public IPurchaseHistoryPresenter createPresenter() {
        return new PurchaseHistoryPresenter(this);
    }

    @Override
    public EmptyErrorView getErrorView() {
        return emptyErrorView;
    }

    @Override
    public void initViews() {
        super.initViews();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        adapter = new PurchaseHistoryAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Puts the empty view into its loading state, then asks again for the first page.
     */
    private void retryLoading(View view) {
        // 重新加载
        showLoadingDialog();
        mPresenter.refresh();
    }

    @Override
    public void onRefreshSuccess(List<PurchaseHistoryBean> data, boolean isFull) {
        // Results that arrive before the views and the adapter exist are dropped.
        if (null == mRefreshLayout || null == adapter) return;

        if (null != data && data.size() > 0) {
            hideEmptyErrorView();
            // A non-empty page replaces the adapter's data and hides the empty/error view.
            adapter.setData(data, isFull);
        } else {
            // 没有购买记录
            showEmptyHisToryView();
        }
        mRefreshLayout.finishRefresh();
        // 全部加载完毕，禁用加载更多
        if (!isFull) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.refresh();
    }

    @Override
    public void onLoadMoreSuccess(List<PurchaseHistoryBean> list, boolean isFull) {
        if (null == mRefreshLayout || null == adapter) return;
        // A null list adds nothing but still ends the load-more state.
        if (null != list) {
            adapter.addData(list, isFull);
        }
        // isFull true leaves load-more open for another page; false marks the end.
        if (isFull) {
            mRefreshLayout.finishLoadMore();
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.loadMore();
    }

    @Override
    public void showLoadingDialog() {
        // Loading is shown inside emptyErrorView with code "2" and no message, rather than in a
        // dialog.
        if (null != emptyErrorView) {
            emptyErrorView.setVisibility(View.VISIBLE);
            emptyErrorView.showEmptyView("", "2");
        }
    }

    @Override
    public void showEmptyErrorView(String errorMessage, String errorCode) {
        if (null == emptyErrorView) return;
        emptyErrorView.setVisibility(View.VISIBLE);
        emptyErrorView.showEmptyView(errorMessage, errorCode);
        // The error view gets a retry button wired to retryLoading; the no-records view sets no
        // listener.
        emptyErrorView.getBtnAction().setOnClickListener(this::retryLoading);
    }

    // 无购买记录
    public void showEmptyHisToryView() {
        if (null == emptyErrorView) return;
        emptyErrorView.setVisibility(View.VISIBLE);
        emptyErrorView.setEmptyImageResource(R.drawable.ic_no_list);
        emptyErrorView.showEmptyView(getString(R.string.no_purchase_records), "0");
    }
}
