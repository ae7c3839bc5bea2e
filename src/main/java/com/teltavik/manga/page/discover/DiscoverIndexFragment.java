/*
 * Shows one discover tab's sectioned book list in a RecyclerView under pull-to-refresh, and may
 * pop up a recommendation dialog. The tab id passed to newInstance is read back in createPresenter
 * and goes to both the presenter and the adapter. The adapter is built with typeId in initView, so
 * createPresenter must run before initView for the adapter to see the argument. Data returns
 * through showCategoryItems, onLoadMoreSuccess and showRecommend. The fragment registers on
 * EventBus in initView and unregisters in onDestroy, so a sticky FlagHolder event can close the
 * dialog.
 */
package com.teltavik.manga.page.discover;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpFragment;
import com.teltavik.manga.base.widgets.DialogRecommendView;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.discover.bean.CategoryTagBean;
import com.teltavik.manga.page.discover.bean.DiscoverIndexBean;
import com.teltavik.manga.page.discover.bean.DiscoverItemBean;
import com.teltavik.manga.page.discover.mvp.DiscoverIndexPresenter;
import com.teltavik.manga.page.novel.BookDetailActivity;
import com.teltavik.manga.page.novel.bean.HomeRecommendData;
import com.teltavik.manga.page.novel.bean.RootRecommendBean;
import com.teltavik.manga.page.novel.bean.SecondRecommendBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.common.Navigator;
import app.discover.adapter.DiscoverAdapter;
import app.discover.contract.CategoryView;
import app.discover.contract.HomeView;
import e.w.b.h.h.flag.FlagHolder;
import app.mvp.ErrorViewHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现装修首页
 */
public class DiscoverIndexFragment extends BaseMvpFragment<CategoryView> implements HomeView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.empty_error_view)
    public EmptyErrorView emptyErrorView;

    /**
     * Stays 0 when the fragment has no arguments.
     */
    public int typeId;
    public DiscoverAdapter adapter;

    /**
     * 推荐弹窗
     */
    public DialogRecommendView recommendDialog;
    /**
     * showRecommend appends one root node per recommended book to this list on each call, and the
     * dialog is given the whole list.
     */
    public List<BaseNode> recommendList = new ArrayList<>();

    /**
     * The index is stored under "type_id", the key that createPresenter reads back.
     */
    public static DiscoverIndexFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("type_id", index);
        DiscoverIndexFragment fragment = new DiscoverIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discover_index;
    }

    @Override
    public void initView(View view) {
        // EventBus throws when an already registered subscriber registers again, so repeated
        // initView calls are guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DiscoverAdapter(typeId);
        recyclerView.setAdapter(adapter);

        adapter.setOnSectionClickListener(new DiscoverAdapter.SectionClickListener() {
            @Override
            public void onSectionTitleClick(int position, DiscoverIndexBean.ItemsBeanXX.ItemsBeanX section) {
                Bundle bundle = new Bundle();
                bundle.putString("title", section.getTypeName());
                // Whether the section sits in the adapter's first row decides the "is_show_scan"
                // extra for the list page.
                bundle.putBoolean("is_show_scan", adapter.isFirstRow(position));
                bundle.putInt("discover_type_Id", typeId);
                bundle.putInt("discover_section_Id", section.getTypeId());
                Navigator.launch(getContext(), DiscoverListActivity.class, bundle);
            }

            @Override
            public void onBookClick(int position, int index, DiscoverItemBean item) {
                Bundle bundle = new Bundle();
                bundle.putInt("book_id", item.getBookId());
                // Launched with the application context rather than the fragment's own context.
                Navigator.launch(Utils.getApp(), BookDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        presenter.refreshData();
        // The dialog is created here, and showRecommendDialog later checks it for null before
        // using it.
        recommendDialog = new DialogRecommendView(getActivity());
    }

    @Override
    public void hideRefresh() {
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public EmptyErrorView getErrorView() {
        return emptyErrorView;
    }

    @Override
    public void showEmptyErrorView(String title, String content) {
        if (null != emptyErrorView) {
            emptyErrorView.setVisibility(View.VISIBLE);
            emptyErrorView.showEmptyView(title, content);
            emptyErrorView.getBtnAction().setOnClickListener(this::onRetryClick);
        }
    }

    /**
     * Retry issues the same presenter call as pull-to-refresh.
     */
    private void onRetryClick(View view) {
        showLoadingDialog();
        presenter.loadMoreData();
    }

    @Override
    public void showLoadingDialog() {
        if (null != emptyErrorView) {
            emptyErrorView.setVisibility(View.VISIBLE);
            emptyErrorView.showEmptyView("", "2");
        }
    }

    @Override
    public CategoryView createPresenter() {
        if (getArguments() != null) {
            // typeId is set here from the "type_id" argument, before the presenter is created with
            // it.
            typeId = getArguments().getInt("type_id");
        }
        return new DiscoverIndexPresenter(this, typeId);
    }

    @Override
    public void showCategoryItems(DiscoverIndexBean.ItemsBeanXX items, List<CategoryTagBean> headerTags) {
        if (null != adapter) {
            adapter.setData(items, headerTags);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh calls presenter.loadMoreData, while the load-more gesture below passes
        // the adapter's current section type to presenter.setTabPosition.
        presenter.loadMoreData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        presenter.setTabPosition(adapter.getSectionType());
    }

    @Override
    public void onLoadMoreSuccess(List<DiscoverItemBean> beans, boolean hasData) {
        if (null != adapter && null != mRefreshLayout) {
            adapter.appendItems(beans);
            // When hasData is false, the footer switches to its no-more-data state and stops
            // offering load-more.
            if (hasData) {
                mRefreshLayout.finishLoadMore();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * 首页推荐
     */
    @Override
    public void showRecommend(HomeRecommendData data) {
        if (null != data && null != data.getItems() && data.getItems().size() > 0) {
            List<HomeRecommendData.ItemsBean> items = data.getItems();
            // Each book becomes a root node (id, cover, flag) holding a single child node (name,
            // chapter, types, progress). Only the first book's root is marked expanded. After the
            // reverse, books A, B, C end up ordered C, B, A, with A expanded and last.
            for (int i = 0; i < items.size(); i++) {
                HomeRecommendData.ItemsBean itemBean = items.get(i);

                List<BaseNode> secondData = new ArrayList<>();

                SecondRecommendBean secondRecommendBean = new SecondRecommendBean();
                secondRecommendBean.setBookId(itemBean.getBookId());
                secondRecommendBean.setBookName(itemBean.getBookName());
                secondRecommendBean.setChapter(itemBean.getChapter());
                secondRecommendBean.setRecommend(itemBean.isIsRecommend());
                secondRecommendBean.setTypes(itemBean.getTypes());
                secondRecommendBean.setProgress(itemBean.getProgress());
                secondData.add(secondRecommendBean);

                RootRecommendBean rootRecommendBean = new RootRecommendBean();
                rootRecommendBean.setBookId(itemBean.getBookId());
                rootRecommendBean.setCover(itemBean.getCover());
                rootRecommendBean.setRecommend(itemBean.isIsRecommend());
                rootRecommendBean.setSecondRecommendBeanData(secondData);
                rootRecommendBean.setExpanded(i == 0);

                recommendList.add(rootRecommendBean);
            }
            Collections.reverse(recommendList);

            // The Handler is tied to the calling thread's looper, and the dialog opens 500 ms
            // later. onDestroy nulls recommendDialog, so the delayed call does nothing if the
            // fragment is gone by then.
            new Handler().postDelayed(this::showRecommendDialog, 500);
        }
    }

    private void showRecommendDialog() {
        if (recommendDialog != null) {
            recommendDialog.setRecommendInfo(recommendList).show();
        }
    }

    /**
     * Because the subscription is sticky, a FlagHolder posted before registration is still
     * delivered when register runs. It is handled on the main thread, and only a true flag closes
     * the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void closeRecommendView(FlagHolder holder) {
        if (holder.flag) {
            recommendDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and released first, and then EventBus is unregistered so no
        // later FlagHolder reaches this fragment.
        if (null != recommendDialog) {
            recommendDialog.dismiss();
            recommendDialog = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showMessage(String msg) {
        ErrorViewHelper.showErrorToast(this, msg);
    }

    @Override
    public void showMessage(String msg, int code) {
        ErrorViewHelper.showErrorUnlessIgnored(this, msg, code);
    }

    @Override
    public void showMessage(int msgRes) {
        ErrorViewHelper.showErrorCode(this, msgRes);
    }

    @Override
    public void hideLoadingDialog() {
        ErrorViewHelper.removeErrorView(this);
    }

    @Override
    public void hideEmptyErrorView() {
        ErrorViewHelper.hideErrorView(this);
    }
}
