/*
 * Shows a paged list of specials under a title taken from the "Special" extra. initView sets the
 * title, creates the adapter and registers the refresh listeners. It then triggers autoRefresh,
 * which reaches onRefresh and loads the first page from offset 0. onLoadMore appends further
 * pages, and both paths share pageSize and offset. A page shorter than pageSize resets offset to
 * 0, turns off load-more and tells the adapter there is no more data.
 */
package com.teltavik.manga.page.discover.readinglist;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltavik.manga.R;
import com.teltavik.manga.base.BaseNoStatusBarActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import com.teltavik.manga.base.widgets.NoChangeItemAnimator;
import shared.reader.app.page.discover.readinglist.SpecialAdapter;
import app.navigation.rx.RxUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SpecialListActivity extends BaseNoStatusBarActivity
        implements OnRefreshListener,
        OnLoadMoreListener {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public String special;
    public SpecialAdapter adapter;
    public int pageSize = 20;
    public int offset;

    /**
     * The extra key "Special" must match the one initView reads.
     */
    public static void start(Context context, String special) {
        Intent intent = new Intent(context, SpecialListActivity.class);
        intent.putExtra("Special", special);
        context.startActivity(intent);
    }

    public final void initAdapter() {
        adapter = new SpecialAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new NoChangeItemAnimator());
    }

    public final void initRefreshLayout() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Used by onLoadMore to append a page; the adapter receives the end-of-data flag with the
     * items.
     */
    private void handleFirstPage(List bookInfos) throws Exception {
        boolean noMoreData = false;
        if (bookInfos.size() < pageSize) {
            offset = 0;
            noMoreData = true;
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            offset += pageSize;
        }
        adapter.appendData(bookInfos, noMoreData);
    }

    @Override
    public void initView() {
        // If the extra is absent, the title is set to null.
        if (getIntent() != null) {
            special = getIntent().getStringExtra("Special");
            tvTitle.setText(special);
        }
        initAdapter();
        initRefreshLayout();
        // Must come after initRefreshLayout, because the refresh listener registered there is what
        // loads the first page.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reading_list;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ApiManager.getInstance().getService().getSpecialList(pageSize, offset)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .as(RxUtils.wrapRequest(this))
                .subscribe(this::handleFirstPage, throwable -> {
                    refreshLayout.finishLoadMore();
                }, () -> {
                    refreshLayout.finishLoadMore();
                });
    }

    /**
     * Replaces the adapter data; a full page turns load-more back on, since an earlier short page
     * may have turned it off.
     */
    private void handleRefreshResult(List bookInfos) throws Exception {
        boolean noMoreData = false;
        if (bookInfos.size() < pageSize) {
            offset = 0;
            mRefreshLayout.setEnableLoadMore(false);
            noMoreData = true;
        } else {
            mRefreshLayout.setEnableLoadMore(true);
            offset += pageSize;
        }
        adapter.setData(bookInfos, noMoreData);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting first makes a refresh always fetch page one; for example, with offset at 40 it
        // requests 0 and then sets offset to 20 after a full page.
        offset = 0;
        ApiManager.getInstance().getService().getSpecialList(pageSize, offset)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .as(RxUtils.wrapRequest(this))
                .subscribe(this::handleRefreshResult, throwable -> {
                    refreshLayout.finishRefresh();
                }, () -> {
                    refreshLayout.finishRefresh();
                });
    }

    /**
     * The back button closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onReportClick(View view) {
        finish();
    }
}
